/*
 * Stores favorites as SyncRecord rows and syncs them with the server through ItemApiClient. Each
 * public read and write picks its path per call: when featureFlags.isOfflineEnabled() and
 * offlineMode.isPremium() both hold, it works on favoriteDao; otherwise it calls remoteApi
 * directly. Local writes end in persistFavorite, which saves the Sync status, notifies both
 * subjects, then enqueues the record on the "FAVORITE_DISPATCHER" queue served by a
 * RemoteRequestHandler built over this object. fetchRecord, storeRecord and sendRecord are the
 * RemoteSource side of that handler. Paged refreshes request 500 records per page until a page
 * comes back empty.
 */
package app.billing;

import api.client.ApiError;
import app.model.Favorite;
import app.model.SyncRecord;
import app.model2.Driver;
import app.model2.ItemKind;
import app.model2.Manufacturer;
import app.model2.SyncStatus;
import app.network.api.ItemApiClient;
import app.sync.retry.RemoteRequestHandler;
import app.util.ApiException;
import app.util.PreferenceStore;

import com.ralderia.classes.MapReader;
import com.ralderia.classes.OptionalValue;
import com.ralderia.classes.tuples.Tuple2;
import com.ralderia.model.dao.DatabaseDAO;
import com.ralderia.model.dao.EventDao;
import com.ralderia.model.dao.FavoriteStatBaseDao;


import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class FavoriteRepositoryImpl implements FavoriteRepository, RemoteRequestHandler.RemoteSource
{

    /**
     * Hot stream: it emits TRUE on every sync-state write and remote success, and after a
     * refreshFavorites run it emits whether anything was fetched. Subscribers miss earlier events.
     */
    private PublishSubject<Boolean> changesSubject = PublishSubject.create();
    /**
     * Carries the (kind, entity id) of each favorite that is notified or saved from a fetched
     * page.
     */
    private PublishSubject<Tuple2<ItemKind, Long>> favoriteUpdates = PublishSubject.create();

    private Scheduler ioScheduler;
    private PreferenceStore settings;
    private ItemApiClient remoteApi;
    private EventDao favoriteDao;
    private FavoriteStatBaseDao manufacturerDao;
    private ManufacturerRepository manufacturerRepo;
    private ProjectDataSource speakerRepo;
    private TaskQueue favoriteDispatcher;
    private SettingsStore featureFlags;
    private BillingController offlineMode;

    public FavoriteRepositoryImpl(Scheduler ioScheduler,
                                  PreferenceStore settings,
                                  ItemApiClient remoteApi,
                                  DatabaseDAO databaseDAO,
                                  ManufacturerRepository manufacturerRepo,
                                  ProjectDataSource speakerRepo,
                                  TaskQueue favoriteDispatcher,
                                  SettingsStore featureFlags,
                                  BillingController offlineMode)
    {

        this.ioScheduler = ioScheduler;
        this.settings = settings;
        this.remoteApi = remoteApi;

        favoriteDao = databaseDAO.getEventDao();
        manufacturerDao = databaseDAO.getCalendarDao();

        this.manufacturerRepo = manufacturerRepo;
        this.speakerRepo = speakerRepo;
        this.favoriteDispatcher = favoriteDispatcher;
        this.featureFlags = featureFlags;
        this.offlineMode = offlineMode;

        // Registered under the same key that dispatchFavorite enqueues to; the two strings must
        // match for queued records to reach this handler.
        favoriteDispatcher.registerHandler(
            "FAVORITE_DISPATCHER",
            new RemoteRequestHandler(this, remoteApi));
    }

    /**
     * The previous step's result is ignored; the record is queued by its id and uuid.
     */
    private SingleSource dispatchFavorite(
        SyncRecord favorite, Boolean response)
    {
        return favoriteDispatcher.enqueueNow(
            "FAVORITE_DISPATCHER",
            favorite.id,
            favorite.uuid);
    }

    /**
     * Creates a row when none exists for the kind and entity. Otherwise it revives the existing
     * row by stamping dateEdit with now and clearing deleted. Either way the record then goes
     * through persistFavorite.
     */
    private SingleSource saveFavoriteOrUpdate(
        ItemKind entityType, long entityId, OptionalValue optionalFavorite)
    {
        SyncRecord favorite = (SyncRecord) optionalFavorite.getValue();

        if (favorite == null)
        {
            // Locally created favorites get decreasing negative ids until they are synced
            long nextId = settings.getLongOrDefault("FAVORITE_GEN_ID_KEY", -1L);
            // The counter advances before the insert. The default gives the first record id -1 and
            // stores -2 for the next, so ids keep falling and a failed insert still uses one up.
            settings.putLong2("FAVORITE_GEN_ID_KEY", nextId - 1L);

            favorite = new SyncRecord(
                nextId,
                entityType.code,
                entityId,
                favoriteDispatcher.newUuid());

            favoriteDao.insert(favorite);
        }
        else
        {
            favorite.dateEdit = new Date();
            favorite.deleted = 0;

            favoriteDao.update(favorite);
        }

        return persistFavorite(favorite);
    }

    /**
     * Writes the status by id and uuid, then notifies. Single.create turns an exception thrown by
     * the DAO into an error signal instead of TRUE.
     */
    private void applyFavoriteSync(SyncStatus syncStatus, SyncRecord favorite, SingleEmitter e)
    {
        favoriteDao.updateDetails(
            syncStatus.code,
            favorite.id,
            favorite.uuid);

        notifyFavoriteChange(
            ItemKind.fromCode(favorite.entityType),
            favorite.entityId);

        e.onSuccess(Boolean.TRUE);
    }

    /**
     * An absent row means there is nothing to remove, so this yields TRUE without queueing. Rows
     * with a positive id are deleted by id; others, such as the negative ids given to locally
     * created records, are deleted by uuid. The removed record is still passed to persistFavorite,
     * so it is queued.
     */
    private SingleSource removeFavoriteLocal(OptionalValue optionalFavorite)
    {
        if (optionalFavorite.getValue() == null)
        { return Single.just(Boolean.TRUE); }

        if (((SyncRecord) optionalFavorite.getValue()).id > 0L)
        {
            favoriteDao.deleteById(((SyncRecord) optionalFavorite.getValue()).id);
        }
        else
        {
            favoriteDao.deleteByName(((SyncRecord) optionalFavorite.getValue()).uuid);
        }

        return persistFavorite((SyncRecord) optionalFavorite.getValue());
    }

    private void onFavoriteAdded(ItemKind entityType, long entityId, Boolean response)
    {
        notifyFavoriteChange(entityType, entityId);
    }

    /**
     * Same steps as removeFavoriteLocal; addFavorite's local branch reaches it with a row found by
     * kind code alone.
     */
    private SingleSource removeFavoriteRemote(OptionalValue optionalFavorite)
    {
        if (optionalFavorite.getValue() == null)
            return Single.just(Boolean.TRUE);

        if (((SyncRecord) optionalFavorite.getValue()).id > 0L)
        {
            favoriteDao.deleteById(((SyncRecord) optionalFavorite.getValue()).id);
        }
        else
        {
            favoriteDao.deleteByName(((SyncRecord) optionalFavorite.getValue()).uuid);
        }

        return persistFavorite((SyncRecord) optionalFavorite.getValue());
    }

    /**
     * The response is ignored; subscribers always get TRUE.
     */
    private void markSuccess(Boolean success)
    {
        changesSubject.onNext(Boolean.TRUE);
    }

    /**
     * Both keys must be present: a missing list is null, toManufacturerResult then throws, and
     * flatMap turns that into an error.
     */
    private SingleSource parseManufacturerSpeakers(
        Map bodyContent)
    {
        List<Map<String, Object>> manufacturerList =
            (List<Map<String, Object>>) bodyContent.get("manufacturers");

        List<Map<String, Object>> speakerList =
            (List<Map<String, Object>>) bodyContent.get("speakers");

        return toManufacturerResult(manufacturerList, speakerList);
    }

    /**
     * Returns whether the page had rows, which tells the paging loop whether to continue.
     */
    private Boolean saveSpeakerList(List speakers)
    {
        manufacturerDao.insertAll(speakers);
        return !speakers.isEmpty();
    }

    /**
     * A speakerId of 0 selects unconditional inserts in saveFavoriteLocally; any other id keeps
     * pending local rows.
     */
    private ObservableSource<Boolean> toFavoriteUpsert(long entityId, SyncRecord favorite)
    {
        return saveFavoriteLocally(favorite, entityId == 0L);
    }

    private ObservableSource<OptionalValue<Manufacturer>> loadManufacturer(SyncRecord favorite)
    {
        return manufacturerRepo
            .loadPage(favorite.entityId, 0)
            .toObservable();
    }

    /**
     * Parameters arrive as (speakers, manufacturers) and are passed on in buildSpeakerResult's
     * (manufacturers, speakers) order.
     */
    private SingleSource buildManufacturerResult(
        List speakers, List manufacturers)
    {
        return buildSpeakerResult(manufacturers, speakers);
    }

    private ObservableSource<OptionalValue<Driver>> loadSpeaker(SyncRecord favoriteSpeaker)
    {
        return speakerRepo
            .loadSpeaker(favoriteSpeaker.entityId, 0)
            .toObservable();
    }

    /**
     * Page n starts at n times 500, e.g. page 3 asks for records 1500 to 1999.
     */
    private ObservableSource<Boolean> loadFavoritePage(long speakerId, Integer page)
    {
        return fetchFavoritePage(
            speakerId,
            page * 500,
            500L).toObservable();
    }

    /**
     * The enqueue runs only after the Sync status is written and notified; if that write errors,
     * nothing is queued.
     */
    private Single<Boolean> persistFavorite(SyncRecord favorite)
    {
        return persistFavoriteState(favorite, SyncStatus.Sync)
            .flatMap(response ->
                dispatchFavorite(favorite, response));
    }

    /**
     * items holds one TRUE per nonempty page that takeWhile let through, so it is empty only when
     * the first page was empty.
     */
    private Boolean markNonEmpty(List items)
    {
        changesSubject.onNext(!items.isEmpty());
        return !items.isEmpty();
    }

    /**
     * subscribeOn and observeOn keep both the lookup and the DAO writes in saveFavoriteOrUpdate on
     * the io scheduler.
     */
    private Single<Boolean> addFavoriteOnline(ItemKind entityType, long entityId)
    {
        return favoriteDao
            .observeByRange(entityType.code, entityId)
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .flatMap(optionalFavorite ->
                saveFavoriteOrUpdate(entityType, entityId, optionalFavorite));
    }

    private Single<Boolean> persistFavoriteState(SyncRecord favorite, SyncStatus syncStatus)
    {
        // The in-memory status changes at call time, while the database write waits for
        // subscription.
        favorite.syncStatus = syncStatus.code;

        return Single
            .<Boolean>create(e -> applyFavoriteSync(syncStatus, favorite, e))
            .subscribeOn(ioScheduler);
    }

    private ObservableSource<Boolean> loadFavoriteIdPage(long speakerId, Integer page)
    {
        return fetchSpeakerPage(
            speakerId,
            page * 500,
            500L).toObservable();
    }

    /**
     * Converts each map to a Favorite and inserts the whole page in one insertAll; toList's
     * argument only sizes the list.
     */
    private Single<Boolean> fetchSpeakerPage(long speakerId, long offset, long limit)
    {
        return remoteApi
            .getPage(speakerId, offset, limit)
            .toObservable()
            .flatMap(Observable::fromIterable)
            .observeOn(ioScheduler)
            .map(MapReader::new)
            .map(Favorite::new)
            .toList((int) limit)
            .map(this::saveSpeakerList);
    }

    /**
     * Each record is upserted one by one through saveFavoriteLocally, which always emits TRUE. The
     * result is therefore true exactly when the server returned at least one record.
     */
    private Single<Boolean> fetchFavoritePage(long speakerId, long offset, long limit)
    {
        return remoteApi
            .getPageBySpeaker(speakerId, offset, limit)
            .toObservable()
            .flatMap(Observable::fromIterable)
            .observeOn(ioScheduler)
            .map(MapReader::new)
            .map(SyncRecord::new)
            .flatMap(favorite ->
                toFavoriteUpsert(speakerId, favorite))
            .toList((int) limit)
            .map(items -> !items.isEmpty());
    }

    /**
     * With fetchAllFav the record is inserted without checking. Otherwise the insert is skipped
     * when a row for the same type and entity exists with any status but Done, so pending local
     * changes stay. The update event is emitted either way.
     */
    private Observable<Boolean> saveFavoriteLocally(SyncRecord favorite, boolean fetchAllFav)
    {
        if (fetchAllFav != false)
        {
            favoriteDao.insert(favorite);
        }
        else
        {
            SyncRecord existing =
                favoriteDao.findByRange(
                    favorite.entityType,
                    favorite.entityId);

            if (existing == null
                || existing.syncStatus == SyncStatus.Done.code)
            {
                favoriteDao.insert(favorite);
            }
        }

        favoriteUpdates.onNext(
            new Tuple2<>(
                ItemKind.fromCode(favorite.entityType),
                favorite.entityId));

        return Observable.just(Boolean.TRUE);
    }

    /**
     * Records of kinds other than Manufacturer and Speaker are dropped. concatMap resolves one
     * lookup at a time in list order, and lookups that find nothing are filtered out, so the
     * result lists can be shorter than the favorites.
     */
    private Single<Tuple2<List<Manufacturer>, List<Driver>>> splitManufacturersAndSpeakers(
        List<SyncRecord> favorites)
    {
        List<SyncRecord> manufacturerFavorites = new ArrayList();
        List<SyncRecord> speakerFavorites = new ArrayList();

        for (SyncRecord favorite : favorites)
        {
            int type = favorite.entityType;

            if (type == ItemKind.Manufacturer.code)
            {
                manufacturerFavorites.add(favorite);
                continue;
            }

            if (type == ItemKind.Speaker.code)
            {
                speakerFavorites.add(favorite);
            }
        }

        return Observable
            .fromIterable(manufacturerFavorites)
            .concatMap(this::loadManufacturer)
            .filter(option -> option.getValue() != null)
            .map(OptionalValue::getValue)
            .toList(manufacturerFavorites.size())
            .flatMap(manufacturerList ->
                buildManufacturerResult(
                    speakerFavorites,
                    manufacturerList));
    }

    /**
     * Rows with a positive id get a full update. Otherwise only updateNames runs, passing
     * serverKey and matching the row by uuid.
     */
    private void saveFavoriteWithKey(SyncRecord favorite, String serverKey, SingleEmitter e)
    {
        if (favorite.id > 0L)
        {
            favoriteDao.update(favorite);
        }
        else
        {
            favoriteDao.updateNames(serverKey, favorite.uuid);
        }

        e.onSuccess(Boolean.TRUE);
    }

    private Single<Tuple2<List<Manufacturer>, List<Driver>>> buildSpeakerResult(
        List<Manufacturer> manufacturers, List<SyncRecord> speakerFavorites)
    {
        return Observable
            .fromIterable(speakerFavorites)
            .concatMap(this::loadSpeaker)
            .filter(option -> option.getValue() != null)
            .map(OptionalValue::getValue)
            .toList(speakerFavorites.size())
            .map(speakers ->
                new Tuple2<>(manufacturers, speakers));
    }

    /**
     * Each list item holds its model under the "entity" key. The sizes are read up front, so both
     * lists must be non-null.
     */
    private Single<Tuple2<List<Manufacturer>, List<Driver>>> toManufacturerResult(
        List<Map<String, Object>> manufacturerList,
        List<Map<String, Object>> speakerList)
    {
        List<Manufacturer> manufacturers = new ArrayList(manufacturerList.size());
        List<Driver> speakers = new ArrayList(speakerList.size());

        for (Map<String, Object>
             item : manufacturerList)
        {
            manufacturers.add(new Manufacturer(new MapReader((Map) item.get("entity"))));
        }

        for (Map<String, Object>
             item : speakerList)
        {
            speakers.add(new Driver(new MapReader((Map) item.get("entity"))));
        }

        return Single.just(new Tuple2<>(manufacturers, speakers));
    }

    private SingleSource persistFavoriteWithState(
        SyncRecord favorite, SyncStatus syncStatus, Boolean response)
    {
        return persistFavoriteState(favorite, syncStatus);
    }

    /**
     * Every notification goes to both subjects: TRUE to the change stream, and the kind and id to
     * the update stream.
     */
    private void notifyFavoriteChange(ItemKind kind, long id)
    {
        changesSubject.onNext(Boolean.TRUE);
        favoriteUpdates.onNext(new Tuple2<>(kind, id));
    }

    private void onFavoriteChanged(ItemKind kind, long id, Boolean response)
    {
        notifyFavoriteChange(kind, id);
    }

    /**
     * The branch depends on the entityId argument, not on favorite.id. A positive value updates
     * the whole row; otherwise updateEvent writes the record's id, edit date, user and version
     * onto the row matched by uuid.
     */
    private void saveFavoriteRemote(long favoriteId, SyncRecord favorite, SingleEmitter e)
    {
        if (favoriteId > 0L)
        {
            favoriteDao.update(favorite);
        }
        else
        {
            favoriteDao.updateEvent(
                favorite.id,
                favorite.dateEdit,
                favorite.userId,
                favorite.version,
                favorite.uuid);
        }

        e.onSuccess(Boolean.TRUE);
    }

    private SingleSource<Boolean> checkFavoriteLimit(
        ItemKind kind, long id, Long count)
    {
        // Rejects the addition when more than 20 favorites of this kind exist
        if (count > 20L)
        {
            // For example, a count of 21 fails with a 412 OutOfRange ApiException while 20
            // proceeds; the error also skips the caller's doOnSuccess notification.
            ApiError apiError = new ApiError(412, "", "OutOfRange");
            return Single.error(new ApiException(apiError));
        }

        return addFavoriteOnline(kind, id);
    }

    private SingleSource markFavoriteDone(SyncRecord favorite, Boolean response)
    {
        return persistFavoriteState(
            favorite,
            SyncStatus.Done);
    }

    private void onFavoriteRemoved(ItemKind kind, long id, Boolean response)
    {
        notifyFavoriteChange(kind, id);
    }

    /**
     * Pages 0 to 999 are fetched strictly one after another, and the first empty page stops the
     * loop, capping a run at 500,000 records.
     */
    @Override
    public Single<Boolean> refreshFavorites(long speakerId)
    {
        return Observable
            .range(0, 1000)
            .concatMap(page ->
                loadFavoritePage(speakerId, page))
            .takeWhile(hasItems -> hasItems)
            .toList()
            .map(this::markNonEmpty);
    }

    @Override
    public Single<Boolean> sendRecord(SyncRecord record, SyncStatus syncStatus, String serverKey)
    {
        // payload is set before the local write, so the full update of a positive-id row includes
        // the server key before the status is written.
        record.payload = serverKey;

        return Single
            .<Boolean>create(e -> saveFavoriteWithKey(record, serverKey, e))
            .subscribeOn(ioScheduler)
            .flatMap(response ->
                persistFavoriteWithState(record, syncStatus, response));
    }

    @Override
    public Single<Boolean> fetchAllFavorites(long speakerId)
    {
        // Same paging as refreshFavorites but over getPage, and nothing is emitted on
        // changesSubject.
        return Observable
            .range(0, 1000)
            .concatMap(page ->
                loadFavoriteIdPage(speakerId, page))
            .takeWhile(hasItems -> hasItems)
            .toList()
            .map(items -> !items.isEmpty());
    }

    @Override
    public Single<Boolean> addFavorite(ItemKind favoriteItem)
    {
        // Local branch: finds the row by kind code only, then removes and queues it through
        // removeFavoriteRemote. Remote branch: calls getById, discards the body and emits TRUE on
        // changesSubject.
        if (featureFlags.isOfflineEnabled()
            && offlineMode.isPremium())
        {
            return favoriteDao
                .observeByCode(favoriteItem.code)
                .subscribeOn(ioScheduler)
                .observeOn(ioScheduler)
                .flatMap(this::removeFavoriteRemote);
        }

        return remoteApi
            .getById(favoriteItem.code)
            .map(ignored -> true)
            .doOnSuccess(this::markSuccess);
    }

    @Override
    public Single<Boolean> updateFavorite(ItemKind favoriteItem, long entityId)
    {
        // Local branch: matches the row by kind and entity and removes it through
        // removeFavoriteLocal. Remote branch: notifies both subjects after getByIdAndFlag
        // succeeds.
        if (featureFlags.isOfflineEnabled()
            && offlineMode.isPremium())
        {
            return favoriteDao
                .observeByRange(favoriteItem.code, entityId)
                .subscribeOn(ioScheduler)
                .observeOn(ioScheduler)
                .flatMap(this::removeFavoriteLocal);
        }

        return remoteApi
            .getByIdAndFlag(
                favoriteItem.code,
                entityId)
            .map(ignored -> true)
            .doOnSuccess(response ->
                onFavoriteAdded(favoriteItem, entityId, response));
    }

    @Override
    public Observable<Boolean> observeFavoriteChanges()
    {
        // Returned as is, so callers receive only the events emitted after they subscribe.
        return changesSubject;
    }

    @Override
    public Single<Tuple2<List<Manufacturer>, List<Driver>>> getFavorites()
    {
        // Local branch resolves every stored favorite into models; remote branch builds them from
        // the lists in the response map.
        if (featureFlags.isOfflineEnabled()
            && offlineMode.isPremium())
        {
            return favoriteDao
                .getAll()
                .subscribeOn(ioScheduler)
                .flatMap(rawItems ->
                    splitManufacturersAndSpeakers(rawItems));
        }

        return remoteApi
            .getAll()
            .flatMap(response ->
                parseManufacturerSpeakers(response));
    }

    @Override
    public Observable<Tuple2<ItemKind, Long>> observeFavoriteUpdates()
    {
        return favoriteUpdates;
    }

    @Override
    public Single<OptionalValue<SyncRecord>> fetchRecord(long entityId, String entityType)
    {
        // Looks up by entity id and type string, on the io scheduler.
        return favoriteDao
            .observeByKey(entityId, entityType)
            .subscribeOn(ioScheduler);
    }

    @Override
    public Single<Boolean> storeRecord(long entityId, String entityType, SyncRecord record)
    {
        // The row is written first and only then marked Done.
        return Single
            .<Boolean>create(e -> saveFavoriteRemote(entityId, record, e))
            .subscribeOn(ioScheduler)
            .flatMap(response ->
                markFavoriteDone(record, response));
    }

    @Override
    public Single<Boolean> removeFavorite(ItemKind favoriteItem, long entityId)
    {
        // Local branch: counts rows of this kind and, unless checkFavoriteLimit rejects, saves or
        // revives the favorite through addFavoriteOnline. Both branches notify both subjects on
        // success.
        if (featureFlags.isOfflineEnabled()
            && offlineMode.isPremium())
        {
            return favoriteDao
                .observeCount(favoriteItem.code)
                .subscribeOn(ioScheduler)
                .flatMap(count ->
                    checkFavoriteLimit(
                        favoriteItem,
                        entityId,
                        count))
                .doOnSuccess(response ->
                    onFavoriteRemoved(favoriteItem, entityId, response));
        }

        return remoteApi
            .getByIdAndOwner(
                favoriteItem.code,
                entityId)
            .map(ignored -> true)
            .doOnSuccess(response ->
                onFavoriteChanged(favoriteItem, entityId, response));
    }

}
