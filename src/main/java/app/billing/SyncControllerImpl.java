/*
 * Coordinates incremental offline synchronization. sync asks the server for its time, fetches the
 * tags changed since the stored OFFLINE_SYNC_TIME, runs the repository update for each listed tag,
 * and then stores the server time as the new sync point. syncEntities chains eight steps strictly
 * in order, and each active step announces itself on the stage subject. The constructor registers
 * a task handler, runs sync whenever the event bus emits code 1001, and runs syncAll right away
 * when DB_VERSION_INT isn't 11 and offline mode is on. The volatile syncing flag blocks sync while
 * that startup run is in progress.
 */
package app.billing;

import app.sync.retry.RecordFetchHandler;
import app.network.api.CategoryClient;
import app.storage.EventBus;
import com.ralderia.classes.MapReader;
import app.util.PreferenceStore;


import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class SyncControllerImpl implements SyncController {

    private PreferenceStore prefs;

    private CategoryClient syncRepo;

    ManufacturerRepository manufSync;

    ProjectDataSource speakerSync;

    SpeakerRepository2 filterSync;

    FavoriteRepository favoriteSync;

    VideoRepository projectSync;

    SettingsStore connectivity;

    BillingController session;

    private TaskQueue taskQueue;

    /**
     * PublishSubject: subscribers see only stages emitted after they subscribe.
     */
    private PublishSubject<SyncStage> stage = PublishSubject.create();

    private CompositeDisposable disposables = new CompositeDisposable();

    private volatile boolean syncing = false;

    public SyncControllerImpl(PreferenceStore prefs,
                              CategoryClient syncRepo,
                              ManufacturerRepository manufSync,
                              ProjectDataSource speakerSync,
                              SpeakerRepository2 filterSync,
                              FavoriteRepository favoriteSync,
                              VideoRepository projectSync,
                              SettingsStore connectivity,
                              TaskQueue taskQueue,
                              BillingController session,
                              EventBus eventBus) {
        this.prefs = prefs;
        this.syncRepo = syncRepo;
        this.manufSync = manufSync;
        this.speakerSync = speakerSync;
        this.filterSync = filterSync;
        this.favoriteSync = favoriteSync;
        this.projectSync = projectSync;
        this.connectivity = connectivity;
        this.taskQueue = taskQueue;
        this.session = session;

        // Tasks queued under the "SYNC_DISPATCHER" label are run by this handler.
        taskQueue.registerHandler("SYNC_DISPATCHER", new RecordFetchHandler(this));

        // onSyncTask turns any sync error into TRUE, so one failed sync doesn't terminate this
        // event subscription.
        disposables.add(eventBus.getEventSubject()
                .filter(item -> item.getCode() == 1001)
                .flatMap(this::onSyncTask)
                .subscribe(ignored -> {}, ignored -> {}));

        // A missing value reads as 1, so a first run counts as outdated and triggers a full resync
        // when offline mode is on.
        if (prefs.getIntOrDefault("DB_VERSION_INT", 1) != 11
                && connectivity.isOfflineEnabled()) {

            syncing = true;
            // On success the version is written as 11. On error only the flag is cleared, so the
            // next construction tries again.
            disposables.add(syncAll().subscribe(result -> onSyncComplete(prefs, result), ignored -> { syncing = false; }));
        } else {
            // With offline mode off, the version is marked current without syncing.
            prefs.putInt2("DB_VERSION_INT", 11);
        }
    }

    private ObservableSource onSyncTask(EventBus.Event signal) {
        return sync(false)
                .toObservable()
                .onErrorReturnItem(Boolean.TRUE);
    }

    private void onSyncComplete(PreferenceStore prefs, Boolean result) {
        syncing = false;
        prefs.putInt2("DB_VERSION_INT", 11);
    }

    private Single<Boolean> runSync(boolean force) {
        // The force flag is sent as 1 or 0; the response content is not used.
        return syncRepo.observeCategory(force ? 1 : 0)
                .map(x -> onSyncResult(force, x));
    }

    private Boolean onSyncResult(boolean force,
                                 Map<String, Object> result) {
        // Pushes the force flag into the offline-enabled subject: syncAll pushes false, a forced
        // sync pushes true.
        connectivity.observeOfflineEnabled().onNext(force);
        return true;
    }

    @Override
    public Single<Boolean> sync(boolean force) {
        // Returns true with no work when the user isn't premium, a sync is running, or offline
        // mode is off and force isn't set. Example: offline off, force true, premium and idle
        // proceeds.
        if ((!connectivity.isOfflineEnabled() && !force) ||
                !session.isPremium() || syncing) {
            return Single.just(true);
        }

        // After syncAll this is 0, so the next sync asks for every change since time 0.
        final long checkTime = prefs.getLong("OFFLINE_SYNC_TIME");

        return syncRepo.observeCategories()
                .map(MapReader::new)
                .map(x -> x.getLong("serverTime"))
                .flatMap(x -> serverTimeStep(checkTime, x))
                .flatMap(x -> syncAllIfNeeded(force, x));
    }

    @Override
    public Single<Boolean> syncAll() {
        // Only the stored time is reset here and runSync(false) is called; the step chain runs on
        // the next sync.
        prefs.putLong2("OFFLINE_SYNC_TIME", 0L);
        return runSync(false);
    }

    @Override
    public Observable<SyncStage> stageStream() {
        return stage;
    }

    public Single<Boolean> checkServerTime(long sinceTime, long serverTime) {
        // The server time is saved only after the whole step chain succeeds. An error keeps the
        // old time, so the same changes are requested again next time.
        return syncRepo.observeTags(sinceTime)
                .flatMap(x -> syncFavoritesStep(sinceTime, x))
                .doOnSuccess(x -> saveSyncTime(serverTime, x));
    }

    public Single<Boolean> syncEntities(long sinceTime, List<String> tags) {
        // Each step ignores the previous Boolean and runs only after it completes; an error in any
        // step skips all the later ones.
        return syncManufacturers(sinceTime, tags)
                .flatMap(x -> speakersStep(sinceTime, tags, x))
                .flatMap(x -> filtersEnumsStep(sinceTime, tags, x))
                .flatMap(x -> filtersStep(sinceTime, tags, x))
                .flatMap(x -> favoriteStatsStep(sinceTime, tags, x))
                .flatMap(x -> favoritesStep(sinceTime, tags, x))
                .flatMap(x -> projectStatsStep(sinceTime, tags, x))
                .flatMap(x -> projectsStep(sinceTime, tags, x));

    }

    public Single<Boolean> syncManufacturers(long sinceTime, List<String> tags) {
        // Each syncX method follows this pattern: if its tag is listed, emit the stage and return
        // the repository's Single; otherwise succeed with true at once.
        if (tags.contains("manufacturers")) {
            stage.onNext(SyncStage.Manufs);
            return manufSync.hasMore(sinceTime);
        } else {
            return Single.just(true);
        }
    }

    public Single<Boolean> syncSpeakers(long sinceTime, List<String> tags) {
        if (tags.contains("speakers")) {
            stage.onNext(SyncStage.Speakers);
            return speakerSync.refreshSpeakers(sinceTime);
        } else {
            return Single.just(true);
        }
    }

    public Single<Boolean> syncFilterEnums(long sinceTime, List<String> tags) {
        if (tags.contains("filters-enums")) {
            // Both filter steps emit Filters, so a subscriber can see Filters twice in a row;
            // Favorites and Projects repeat in the same way.
            stage.onNext(SyncStage.Filters);
            return filterSync.refreshSpeakers(sinceTime);
        } else {
            return Single.just(true);
        }
    }

    public Single<Boolean> syncFilters(long sinceTime, List<String> tags) {
        if (tags.contains("filters")) {
            stage.onNext(SyncStage.Filters);
            return filterSync.refreshManufacturers(sinceTime);
        } else {
            return Single.just(true);
        }
    }

    public Single<Boolean> syncFavoriteStats(long sinceTime, List<String> tags) {
        if (tags.contains("favorites-stat")) {
            stage.onNext(SyncStage.Favorites);
            return favoriteSync.fetchAllFavorites(sinceTime);
        } else {
            return Single.just(true);
        }
    }

    public Single<Boolean> syncFavorites(long sinceTime, List<String> tags) {
        if (tags.contains("favorites")) {
            stage.onNext(SyncStage.Favorites);
            return favoriteSync.refreshFavorites(sinceTime);
        } else {
            return Single.just(true);
        }
    }

    public Single<Boolean> syncProjectStats(long sinceTime, List<String> tags) {
        if (tags.contains("projects-stat")) {
            stage.onNext(SyncStage.Projects);
            return projectSync.observeVideo(sinceTime);
        } else {
            return Single.just(true);
        }
    }

    public Single<Boolean> syncProjects(long sinceTime, List<String> tags) {
        if (tags.contains("projects")) {
            stage.onNext(SyncStage.Projects);
            return projectSync.hasVideo(sinceTime);
        } else {
            return Single.just(true);
        }
    }

    /**
     * The Boolean result of the chain is not used; only the timestamp is stored.
     */
    private void saveSyncTime(long timestamp,
                              Boolean ignored) {
        prefs.putLong2("OFFLINE_SYNC_TIME", timestamp);
    }

    private SingleSource<Boolean> serverTimeStep(long sinceTime, Long x) {
        return checkServerTime(sinceTime, x);
    }

    private SingleSource<Boolean> syncFavoritesStep(long sinceTime, List<String> x) {
        return syncEntities(sinceTime, x);
    }

    private SingleSource<Boolean> syncAllIfNeeded(boolean force, Boolean x) {
        // Only a forced sync follows the step chain with runSync(true).
        return force ? runSync(true) : Single.just(true);
    }

    private SingleSource<Boolean> speakersStep(long sinceTime, List<String> tags, Boolean x) {
        return syncSpeakers(sinceTime, tags);
    }

    private SingleSource<Boolean> filtersEnumsStep(long sinceTime, List<String> tags, Boolean x) {
        return syncFilterEnums(sinceTime, tags);
    }

    private SingleSource<Boolean> filtersStep(long sinceTime, List<String> tags, Boolean x) {
        return syncFilters(sinceTime, tags);
    }

    private SingleSource<Boolean> favoriteStatsStep(long sinceTime, List<String> tags, Boolean x) {
        return syncFavoriteStats(sinceTime, tags);
    }

    private SingleSource<Boolean> favoritesStep(long sinceTime, List<String> tags, Boolean x) {
        return syncFavorites(sinceTime, tags);
    }

    private SingleSource<Boolean> projectStatsStep(long sinceTime, List<String> tags, Boolean x) {
        return syncProjectStats(sinceTime, tags);
    }

    private SingleSource<Boolean> projectsStep(long sinceTime, List<String> tags, Boolean x) {
        return syncProjects(sinceTime, tags);
    }
}
