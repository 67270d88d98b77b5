/*
 * Stores and loads SpeakerProjects either in a local database or through ProjectApiClient. When
 * offline mode is on and the user is premium, reads and writes go to the DAOs and changes are
 * queued for sync through TaskQueue; otherwise the API is called directly. Local writes follow one
 * pattern: a Single.create runs the DAO call on the scheduler, then performSync sets the row's
 * sync status and fires hasChanges and lastChange. syncRemote goes one step further and enqueues
 * the project under PROJECT_DISPATCHER, whose handler the constructor registers with this class as
 * its SyncSource. Paged imports request 500 rows at a time until a page comes back empty.
 */
package app.billing;

import app.model.SpeakerParams;
import app.model.SpeakerParamsExt;
import app.model.SpeakerRating;
import app.model2.RatingStats;
import app.model2.SpeakerProject;
import app.model2.SpeakerSettings;
import app.model2.SyncStatus;
import app.network.api.ProjectApiClient;
import app.sync.retry.SyncMode;
import app.sync.retry.SyncRequestHandler;
import app.util.PreferenceStore;

import com.ralderia.classes.MapReader;
import com.ralderia.classes.OptionalValue;
import com.ralderia.classes.TextHelper;
import com.ralderia.classes.tuples.Tuple2;
import com.ralderia.model.dao.DatabaseDAO;
import com.ralderia.model.dao.ProjectDao;
import com.ralderia.model.dao.ProjectStatDao;
import com.ralderia.model.dao.SpeakerDao;


import java.util.Arrays;
import java.util.List;
import java.util.Map;
import androidx.sqlite.db.SimpleSQLiteQuery;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class ProjectRepository implements VideoRepository, SyncRequestHandler.SyncSource {
    /**
     * Emits true whenever a project changes and is exposed by observeVideoCount. updateHasItems
     * also uses it to report whether an import found any items.
     */
    private PublishSubject<Boolean> hasChanges = PublishSubject.create();
    /**
     * Carries the id and uuid of each changed row. cacheProject emits here without touching
     * hasChanges.
     */
    private PublishSubject<Tuple2<Long, String>> lastChange = PublishSubject.create();

    private Scheduler scheduler;
    private PreferenceStore prefs;
    private ProjectApiClient api;
    private ProjectDao projectDao;
    private SpeakerDao queryDao;
    private ProjectStatDao statDao;
    private ProjectDataSource localSource;
    private TaskQueue dispatcher;
    private SettingsStore settingsStore;
    private BillingController userSession;

    private CompositeDisposable disposables = new CompositeDisposable();

    public ProjectRepository(Scheduler scheduler, PreferenceStore prefs, ProjectApiClient api, DatabaseDAO dao, ProjectDataSource local, TaskQueue sync, SettingsStore settings, BillingController userSession) {
        this.scheduler = scheduler;
        this.prefs = prefs;
        this.api = api;
        this.projectDao = dao.getSessionDao();
        this.queryDao = dao.getTagDao();
        this.statDao = dao.getReminderDao();
        this.localSource = local;
        this.dispatcher = sync;
        this.settingsStore = settings;
        this.userSession = userSession;

        // Registered under the same name that syncProject enqueues to, so queued work for projects
        // reaches this handler.
        sync.registerHandler(SyncDispatcherName, new SyncRequestHandler(this, api));
    }

    /**
     * Builds a SpeakerProject from stored params, attaches its speaker when speakerId is nonzero,
     * then looks up a label for each graph's speaker and writes the labels back as graph titles.
     * concatMap keeps the labels in graph order, so r.get(i) belongs to graph i. For example,
     * graphs whose speakers are 0, a found id and a missing id get titles "", "manufName name" and
     * "".
     */
    private Single<OptionalValue<SpeakerProject>> loadProject(SpeakerParamsExt params) {
        SpeakerProject result = new SpeakerProject(params);
        long speakerId = params.speakerId;
        return (speakerId == 0
                ? Single.just(OptionalValue.of(result))
                : localSource.loadSpeaker(speakerId, 0).map(new ProjectMapper(result)).map(OptionalValue::of))
                .toObservable().flatMap(p -> Observable.fromIterable(p.getValue().getGraphs()))
                .concatMap(graph -> projectLabel(graph))
                .toList()
                .map(r -> {
                    for (int i = 0; i < result.getGraphs().size(); ++i)
                        result.getGraphs().get(i).setTitle(r.get(i));
                    return OptionalValue.of(result);
                });
    }

    /**
     * Gives the manufacturer name and model name joined by a space, or "" when the graph has no
     * speaker id or the speaker is not found.
     */
    private ObservableSource<String> projectLabel(SpeakerSettings p) {
        return p.getSpeakerId() != 0 ? localSource.loadSpeaker(p.getSpeakerId(), 0).map(r ->
            r.hasValue() ? (r.getValue().getManufName() + " " + r.getValue().getName()) : ""
        ).toObservable() : Observable.just("");
    }

    private final String SyncDispatcherName = "PROJECT_DISPATCHER";
    private final String IdGeneratorPreferenceKey = "PROJECT_GEN_ID_KEY";

    private void notifyChanged(long id, String uuid) {
        this.hasChanges.onNext(true);
        this.lastChange.onNext(new Tuple2<>(id, uuid));
    }

    private void notifyChangedStats(long projectId, Object param) {
        this.notifyChanged(projectId, "");
    }

    private void notifyChangedSharing(long projectId, Boolean _boolean) {
        this.notifyChanged(projectId, "");
    }

    private void notifyAfterUpdate(SpeakerProject project, Boolean r) {
        this.notifyChanged(project.getId(), project.getUuid());
    }

    /**
     * A missing local row produces OptionalValue.of(null) instead of an error.
     */
    private SingleSource loadProjectOrEmpty(OptionalValue<SpeakerParamsExt> local) {
        return local.hasValue()
                ? loadProject(local.getValue())
                : Single.just(OptionalValue.of(null));
    }

    private void notifyOnSuccess(SpeakerProject p, Boolean r) {
        this.notifyChanged(p.getId(), p.getUuid());
    }

    private void saveLocal(SpeakerParams local, SingleEmitter e) {
        this.projectDao.insert(local);
        e.onSuccess(true);
    }

    private void insertLocal(SpeakerParams local, SingleEmitter e) {
        this.projectDao.insert(local);
        e.onSuccess(true);
    }

    /**
     * Runs after the local insert and queues the new project with SyncMode.None.
     */
    private SingleSource syncAfterCreate(SpeakerProject newProject, Boolean created) {
        return this.syncRemote(newProject.getId(), newProject.getUuid(), SyncMode.None);
    }

    /**
     * Non-negative record ids are deleted by id. Negative ones, which createProject assigns
     * offline, are deleted by uuid. Either way the project is then marked Sync and queued. With no
     * local row nothing is deleted and the result is true.
     */
    private SingleSource removeRemote(SpeakerProject project, OptionalValue<SpeakerParamsExt> local) {
        if (local.hasValue())
        {
            if (local.getValue().recordId >= 0)
                this.projectDao.deleteById(local.getValue().recordId);
            else
                this.projectDao.deleteByName(local.getValue().uuid);
            return this.syncRemote(project.getId(), project.getUuid(), SyncMode.None);
        }
        return Single.just(true);
    }

    private SingleSource syncProject(long projectId, String uuid, SyncMode mode, Boolean changed) {
        return this.dispatcher.enqueue(this.SyncDispatcherName, projectId, uuid, mode.value);
    }

    private SingleSource markDone(long projectId, String uuid, Boolean r) {
        return this.performSync(projectId, uuid, SyncStatus.Done);
    }

    /**
     * Overwrites the local row's fields from the project's map, inserts it again and queues it
     * with SyncMode.None. With no local row the result is just true.
     */
    private SingleSource updateProject(SpeakerProject project, OptionalValue<SpeakerParamsExt> local) {
        if (local.hasValue()) {
            local.getValue().loadFrom(new MapReader(project.toMap()));
            this.projectDao.insert(local.getValue());
            return this.syncRemote(project.getId(), project.getUuid(), SyncMode.None);
        }
        return Single.just(true);
    }

    private SingleSource markParamsDone(SpeakerParams params, Boolean r) {
        return this.performSync(params.recordId, params.uuid, SyncStatus.Done);
    }

    private SingleSource syncWithStatus(SpeakerParams params, SyncStatus status, Boolean r) {
        return this.performSync(params.recordId, params.uuid, status);
    }

    private ObservableSource<OptionalValue<SpeakerProject>> loadProjectOnce(SpeakerParamsExt local) {
        return loadProject(local).toObservable();
    }

    private void renameLocal(String newName, SpeakerParams params, SingleEmitter e) {
        this.projectDao.updateByName(newName, params.recordId, params.uuid);
        e.onSuccess(true);
    }

    /**
     * Copies the server-assigned id and uuid onto the project so that later calls address the
     * remote record.
     */
    private Boolean applyCreateResult(SpeakerProject newProject, MapReader result) {
        newProject.setId(result.getLong("id"));
        newProject.setUuid(result.getString("uuid"));
        this.notifyChanged(newProject.getId(), newProject.getUuid());
        return Boolean.TRUE;
    }

    /**
     * A non-negative projectId inserts the whole row again. A negative one only updates the dates,
     * user, version and uuid of the row with params.recordId.
     */
    private void saveOrDelete(long projectId, SpeakerParams params, SingleEmitter e) {
        if (projectId >= 0)
            this.projectDao.insert(params);
        else
            this.projectDao.updateDates(params.recordId, params.dateAdded, params.dateEdited, params.userId, params.version, params.uuid);
        e.onSuccess(true);
    }

    /**
     * Writes the status code first, then notifies, so observers that reload see the new status.
     */
    private void updateStatus(SyncStatus newStatus, long projectId, String uuid, SingleEmitter e) {
        this.projectDao.updateStatus(newStatus.code, projectId, uuid);
        this.notifyChanged(projectId, uuid);
        e.onSuccess(true);
    }

    /**
     * Page n maps to offset n*500; for example, page 2 requests rows 1000 to 1499.
     */
    private ObservableSource<Boolean> fetchProjectPage(long userId, Integer page) {
        return fetchProjects(userId, page * 500, 500).toObservable();
    }

    private Boolean storeStats(List<SpeakerRating> items) {
        this.statDao.insertAll(items);
        // An empty page returns false, which observeVideo's takeWhile uses to stop paging.
        return !items.isEmpty();
    }

    /**
     * Each returned map becomes a SpeakerParams and goes through cacheOrCreate, which yields one
     * true per item. The collected list is therefore empty, and the result false, only for an
     * empty page. The limit is passed to toList as a capacity hint.
     */
    private Single<Boolean> fetchHandles(long userId, long offset, long limit) {
        return this.api.getPageBySpeaker(userId, offset, limit)
                .toObservable().flatMap(Observable::fromIterable).observeOn(this.scheduler)
                .map(MapReader::new).map(SpeakerParams::new)
                .flatMap(params -> this.cacheOrCreate(userId, params))
                .toList((int)limit).map(items -> !items.isEmpty());
    }

    private Single<Boolean> fetchProjects(long userId, long offset, long limit) {
        return this.api.getPage(userId, offset, limit)
                .toObservable().flatMap(Observable::fromIterable).observeOn(this.scheduler)
                .map(MapReader::new).map(SpeakerRating::new)
                .toList((int)limit).map(items -> storeStats(items));
    }

    private ObservableSource<Boolean> fetchHandlesPage(long userId, Integer page) {
        return fetchHandles(userId, page * 500, 500).toObservable();
    }

    private ObservableSource<Boolean> cacheOrCreate(long userId, SpeakerParams params) {
        return cacheProject(params, userId == 0);
    }

    /**
     * When create is false, a row that exists locally is overwritten only if its status is Done,
     * so rows with pending local changes keep them. lastChange is emitted in both branches.
     */
    private Observable<Boolean> cacheProject(SpeakerParams params, boolean create) {
        if (!create) {
            SpeakerParams existing = this.projectDao.findById(params.recordId);
            if (existing == null || existing.status == SyncStatus.Done.code)
                this.projectDao.insert(params);
        } else
            this.projectDao.insert(params);
        this.lastChange.onNext(new Tuple2<>(params.recordId,  params.uuid));
        return Observable.just(true);
    }

    /**
     * Works in two steps, in this order: mark the row Sync, which also notifies, then hand it to
     * the dispatcher with the given mode.
     */
    private Single<Boolean> syncRemote(long projectId, String uuid, SyncMode mode) {
        return this.performSync(projectId, uuid, SyncStatus.Sync)
                .flatMap(changed -> this.syncProject(projectId, uuid, mode, changed));
    }

    private Single<Boolean> performSync(long projectId, String uuid, SyncStatus newStatus) {
        // Deferred until subscription and run on the repository scheduler, so the DAO write
        // happens there rather than on the caller's thread.
        return Single.<Boolean>create(e -> this.updateStatus(newStatus, projectId, uuid, e))
                .subscribeOn(this.scheduler);
    }

    @Override
    public Observable<Boolean> observeVideoCount() {
        return this.hasChanges;
    }

    @Override
    public Single<Boolean> hasVideo(long userId) {
        // Fetches up to 1000 pages of 500, one after another, and stops at the first empty page.
        // With 730 items, pages 0 and 1 give true and page 2 gives false, so the list is [true,
        // true] and the result is true. With no items the list is empty, hasChanges receives false
        // and the result is false.
        return Observable.range(0, 1000).concatMap(a -> fetchHandlesPage(userId, a))
                .takeWhile(b -> b).toList().map(l -> this.updateHasItems(l));
    }

    private Boolean updateHasItems(List<Boolean> l) {
        this.hasChanges.onNext(!l.isEmpty());
        return !l.isEmpty();
    }

    @Override
    public void clearVideo(long projectId) {
        // The call's result and any error are discarded; the subscription is only kept in
        // disposables.
        disposables.add(api.getCount(projectId).subscribe(
                r -> {
                }, (error) -> {
                }
        ));
    }

    @Override
    public Single<Boolean> observeVideo(long userId) {
        // Pages exactly like hasVideo, but each page's ratings go to statDao, and hasChanges is
        // not touched.
        return Observable.range(0, 1000).concatMap(a -> fetchProjectPage(userId, a))
                .takeWhile(b -> b).toList().map(l -> !l.isEmpty());
    }

    @Override
    public Single<OptionalValue<SpeakerProject>> findVideo(long projectId, String uuid, boolean f) {
        // Reads locally only when all three hold: offline mode, premium and f.
        return settingsStore.isOfflineEnabled() && userSession.isPremium() && f
                ? queryDao.observeById(projectId, uuid).subscribeOn(scheduler).flatMap(this::loadProjectOrEmpty)
                : api.getRemove(projectId).map((r) -> {
                    // The reply nests the project under "project". "graphs", and "speaker" when
                    // present, are merged into that map before SpeakerProject parses it.
                    Map<String, Object> p = (Map<String, Object>) r.get("project");
                    p.put("graphs", r.get("graphs"));
                    if (r.get("speaker") != null) p.put("speaker", r.get("speaker"));
                    return p;
                }).map(SpeakerProject::new).map(OptionalValue::of);
    }

    @Override
    public Single<List<SpeakerProject>> queryVideoPage(long userId, long offset, long limit) {
        // Requests userInfo and sorts newest first by dateAdd, with offset and limit passed as
        // given.
        return this.api.getFiltered(userId, 0, 1, Arrays.asList("userInfo"), ProjectSortField.DateAdd.column, SortOrder.Desc.keyword, offset, limit)
                .toObservable().flatMap(Observable::fromIterable).map(SpeakerProject::new).toList((int)limit);
    }

    @Override
    public Single<OptionalValue<SpeakerParams>> fetchList(long projectId, String uuid) {
        return this.queryDao.observeById(projectId, uuid)
                .subscribeOn(this.scheduler)
                .map(p -> OptionalValue.of(p.getValue()));
    }

    @Override
    public Single<Boolean> fetchSingle(SpeakerParams params) {
        // Inserts params locally, then marks that row Done, which notifies observers but queues
        // nothing.
        return Single.<Boolean>create(e->this.insertLocal(params, e))
                .subscribeOn(this.scheduler)
                .flatMap(b -> this.markParamsDone(params, b));
    }

    @Override
    public Single<Boolean> updateSync(long projectId, String uuid, SpeakerParams params) {
        // Saves through saveOrDelete, then marks the row Done by projectId and uuid without
        // queueing.
        return Single.<Boolean>create(e->this.saveOrDelete(projectId, params, e))
                .subscribeOn(this.scheduler)
                .flatMap(b -> this.markDone(projectId, uuid, b));
    }

    @Override
    public Single<Boolean> saveSync(SpeakerParams params, SyncStatus status, String newName) {
        // Renames the local row, then sets the caller-chosen status, which notifies without
        // queueing.
        return Single.<Boolean>create(e->this.renameLocal(newName, params, e))
                .subscribeOn(this.scheduler)
                .flatMap(b -> this.syncWithStatus(params, status, b));
    }

    @Override
    public Single<Boolean> saveVideo(SpeakerProject project) {
        return this.syncRemote(project.getId(), project.getUuid(), SyncMode.ForceUpdate);
    }

    @Override
    public Single<Boolean> likeVideo(SpeakerProject project) {
        return this.syncRemote(project.getId(), project.getUuid(), SyncMode.Get);
    }

    @Override
    public Single<Boolean> unlikeVideo(SpeakerProject project) {
        // An id of 0 means the project was never created, so it goes through createProject. Any
        // other id, including a negative offline id, is saved.
        return project.getId() == 0 ? this.createProject(project) : this.saveProject(project);
    }

    @Override
    public Single<List<SpeakerProject>> queryVideos(ProjectSortField sort, SortOrder order, long offset, long limit) {
        if (this.settingsStore.isOfflineEnabled() && this.userSession.isPremium()) {
            // Column and order keyword come from ProjectSortField and SortOrder. SQLite's LIMIT
            // offset,limit with offset 40 and limit 20 returns rows 41 to 60. ifnull turns a
            // missing stat row into zero counts, and deleted projects are excluded.
            String sql = TextHelper.formatUs("SELECT P.*, ifnull(PS.posRates,0) AS posRates, ifnull(PS.negRates,0) AS negRates, ifnull(PS.viewCount,0) AS viewCount, ifnull(PS.chooseCount,0) AS chooseCount FROM DBProject AS P LEFT JOIN DBProjectStat AS PS ON PS.projectId=P.id WHERE P.deleted=0 ORDER BY P.%s %s LIMIT %d,%d", sort.column, order.keyword, offset, limit);
            return this.queryDao.observeAll(new SimpleSQLiteQuery(sql))
                    .subscribeOn(this.scheduler).toObservable().flatMap(Observable::fromIterable)
                    .concatMap(this::loadProjectOnce).map(OptionalValue::getValue)
                    .toList((int)limit);
        } else
            return this.api.getFiltered(0L, -1, -1, null, sort.column, order.keyword, offset, limit)
                    .toObservable().flatMap(Observable::fromIterable).map(SpeakerProject::new).toList((int)limit);
    }

    @Override
    public Single<RatingStats> getVideoStats(long projectId, long userId) {
        // Takes the "stat" map from the reply, builds RatingStats from it and notifies observers
        // after success.
        return this.api.getRate(projectId, userId)
                .map(r -> (Map<String, Object>) r.get("stat")).map(MapReader::new)
                .map(RatingStats::new).doOnSuccess(p -> this.notifyChangedStats(projectId, p));
    }

    @Override
    public void removeVideo(long projectId) {
        // Fire-and-forget: both the response and any error are ignored.
        this.disposables.add(this.api.getById(projectId).subscribe(res -> {
        }, error -> {
        }));
    }

    @Override
    public Single<Boolean> saveVideoTitle(long projectId, long userId, String title) {
        // Any successful reply counts as true; observers are notified afterwards with the uuid
        // left empty.
        return this.api.getSharing(projectId, userId, title).map(p -> true).doOnSuccess(b -> this.notifyChangedSharing(projectId, b));
    }

    @Override
    public Single<Boolean> hideVideo(SpeakerProject project) {
        // Offline premium users remove the row locally and queue the change. Otherwise the project
        // is archived through the API and observers are notified on success.
        if (this.settingsStore.isOfflineEnabled() && this.userSession.isPremium()) {
            return this.queryDao.observeById(project.getId(), project.getUuid())
                    .subscribeOn(this.scheduler)
                    .flatMap(local -> this.removeRemote(project, local));
        } else
            return this.api.getArchive(project.getId()).map(r -> true).doOnSuccess(t -> this.notifyOnSuccess(project, t));
    }

    @Override
    public Single<Boolean> showVideo(SpeakerProject project) {
        // Marks the row Sync and queues it with SyncMode.CreateNew.
        return this.syncRemote(project.getId(), project.getUuid(), SyncMode.CreateNew);
    }

    public Single<Boolean> createProject(SpeakerProject project) {
        if (this.settingsStore.isOfflineEnabled() && this.userSession.isPremium()) {
            // Offline projects get negative local ids, counting down from -1
            long id = this.prefs.getLongOrDefault(IdGeneratorPreferenceKey, -1);
            // The next id is saved before the row is built, so the next call gets the next lower
            // id (-2 after -1) even if this save later fails.
            this.prefs.putLong2(IdGeneratorPreferenceKey, id - 1);

            SpeakerParams p = new SpeakerParams(new MapReader(project.toMap()));
            p.recordId = id;
            // A fresh uuid identifies the row before the server assigns an id; removeRemote
            // deletes negative-id rows by this uuid.
            p.uuid = this.dispatcher.newUuid();
            project.setId(p.recordId);
            project.setUuid(p.uuid);

            return Single.<Boolean>create(e -> this.saveLocal(p, e))
                    .subscribeOn(this.scheduler)
                    .flatMap(l -> this.syncAfterCreate(project, l));
        } else
            return this.api.getSearch(project.toMap())
                    .map(MapReader::new)
                    .map(result -> this.applyCreateResult(project, result));
    }

    public Single<Boolean> saveProject(SpeakerProject project) {
        // Offline premium users update the local row and queue it. Otherwise the project is
        // updated through the API and observers are notified with its id and uuid.
        return this.settingsStore.isOfflineEnabled() && this.userSession.isPremium()
                ? this.queryDao.observeById(project.getId(), project.getUuid())
                    .subscribeOn(this.scheduler)
                    .flatMap(p -> this.updateProject(project, p))
                : this.api.getUpdate(project.getId(), project.toMap())
                    .map(r -> true).doOnSuccess(r -> this.notifyAfterUpdate(project, r));
    }
}
