/*
 * Serves speaker (driver) data, choosing a local SQL query or a remote API call on each request,
 * and bulk-downloads speakers into the local table page by page. refreshSpeakers drives fetchPage,
 * fetchSpeakers and saveSpeakers in sequence. Each saved driver id is pushed on lastId and the
 * overall result on hasMore, which observeCount and observeDirty expose. speakerList keeps the
 * recently used list and replays its latest value to RxRecentlySpeakers subscribers. The
 * constructor stores the instance in DataRepository's cloudSync field, so that field is only set
 * once a repository exists.
 */
package app.billing;

import api.client.DataRepository;
import app.model.DriverSpec;
import app.model2.Driver;
import app.model2.SpeakerFilter;
import app.network.api.ProductClient;

import com.ralderia.classes.MapReader;
import com.ralderia.classes.OptionalValue;
import com.ralderia.classes.TextHelper;
import com.ralderia.model.dao.DatabaseDAO;
import com.ralderia.model.dao.EntityDao;
import com.ralderia.model.dao.SpeakerLookupDao;


import java.util.ArrayList;
import java.util.List;
import androidx.sqlite.db.SimpleSQLiteQuery;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Speaker data comes from the local database when connectivity.isOfflineEnabled() and session.isPremium() are both true,
 * and from remoteApi otherwise.
 */
public class SpeakerRepository implements ProjectDataSource {

    private Scheduler scheduler;

    private ProductClient remoteApi;

    private SettingsStore connectivity;

    private BillingController session;

    private SpeakerLookupDao rawDao;

    private EntityDao speakerDao;

    /**
     * PublishSubject: a subscriber sees only values pushed after it subscribes.
     */
    private PublishSubject<Boolean> hasMore = PublishSubject.create();

    /**
     * Receives every downloaded driver id and every non-zero id passed to removeSpeaker.
     */
    private PublishSubject<Long> lastId = PublishSubject.create();

    /**
     * BehaviorSubject, so a new subscriber immediately gets the current list; the empty default is
     * replaced in the constructor.
     */
    private BehaviorSubject<List<Driver>> speakerList = BehaviorSubject.createDefault(new ArrayList<>());

    private CompositeDisposable disposables = new CompositeDisposable();

    public SpeakerRepository(Scheduler scheduler,
                             ProductClient remoteApi,
                             DatabaseDAO dao,
                             SettingsStore connectivity,
                             BillingController session) {
        this.scheduler = scheduler;
        this.remoteApi = remoteApi;
        // Inserts of downloaded speakers go to speakerDao, while all reads go to rawDao.
        this.speakerDao = dao.getAlarmDao();
        this.rawDao = dao.getUserDao();
        this.connectivity = connectivity;
        this.session = session;
        DataRepository.getInstance().cloudSync = this;
        // speakerList starts with the recently used speakers, so RxRecentlySpeakers has content
        // before any syncRecentlyUsed call.
        speakerList.onNext(DataRepository.getInstance().getRecentlySpeakers());
    }

    /**
     * Downloads one range, turns each raw item into a DriverSpec on the scheduler, collects them
     * (limit is only a capacity hint) and saves them. The Single's value is true when the range
     * was non-empty.
     */
    private Single<Boolean> fetchSpeakers(long manufId, long start, long limit) {
        return remoteApi.observeRange(manufId, start, limit).toObservable()
                .flatMap(Observable::fromIterable)
                .observeOn(scheduler)
                .map(MapReader::new)
                .map(DriverSpec::new)
                .toList((int) limit)
                .map(this::saveSpeakers);
    }

    private ObservableSource<Boolean> fetchPage(long manufId, Integer page) {
        // The page index becomes an offset of 500 rows per page, e.g. page 2 asks for 500 items
        // starting at offset 1000.
        return fetchSpeakers(manufId, page * 500, 500L).toObservable();
    }

    /**
     * Ids are pushed before insertAll runs. Returning false for an empty list is what ends the
     * page loop in refreshSpeakers.
     */
    private Boolean saveSpeakers(List<DriverSpec> drivers) {
        for (DriverSpec spec : drivers) {
            lastId.onNext(spec.driverId);
        }
        speakerDao.insertAll(drivers);

        return !drivers.isEmpty();
    }

    /**
     * signal holds only the true results that passed takeWhile, so it is empty only when the very
     * first page was empty.
     */
    private Boolean updateHasMore(List<Boolean> signal) {
        hasMore.onNext(!signal.isEmpty());
        return !signal.isEmpty();
    }

    @Override
    public Single<Boolean> refreshSpeakers(long manufId) {
        // Requests at most 1000 pages. concatMap fetches them one at a time in order, and
        // takeWhile stops at the first empty page. Example: pages 0 and 1 are full and page 2 is
        // empty, so the list is [true, true] and hasMore gets true.
        return Observable.range(0, 1000)
                .concatMap(page -> fetchPage(manufId, page))
                .takeWhile(x -> x)
                .toList()
                .map(this::updateHasMore);
    }

    @Override
    public Single<OptionalValue<Driver>> loadSpeaker(long driverId, int realRate) {
        // Both flags must be true for the local database to be used; otherwise the remote API
        // answers.
        if (connectivity.isOfflineEnabled() && session.isPremium()) {

            return rawDao.observeById(driverId)
                    .subscribeOn(scheduler)
                    .map(x -> x.getValue() == null ? OptionalValue.of(null) : OptionalValue.of(new Driver(x.getValue())));

        }

        // Remote path; realRate is only forwarded to the API.
        return remoteApi.observePage(driverId, realRate)
                .map(MapReader::new)
                .map(Driver::new)
                .map(OptionalValue::of);
    }

    @Override
    public void removeSpeaker(long lastId) {
        // Pushes true on the stream returned by observeDirty on every call.
        hasMore.onNext(true);

        // An id of 0 is treated as no id and is not pushed on lastId.
        if (lastId != 0) {
            this.lastId.onNext(lastId);
        }
    }

    @Override
    public void syncRecentlyUsed(List<Driver> speakers) {
        // Replaces the whole recent list; subscribers of RxRecentlySpeakers receive it at once.
        speakerList.onNext(speakers);
    }

    @Override
    public Single<List<Driver>> querySpeakers(long manufId, SpeakerFilter filter,
                                           ProjectSortField sort,
                                           SortOrder order,
                                           long lastId, long limit) {
        if (connectivity.isOfflineEnabled() && session.isPremium()) {

            // The conditions are joined with AND, and S.deleted=0 is always added last, so the
            // WHERE clause is never empty.
            List<String> conditions = new ArrayList<>(3);
            String where;

            // A manufId of 0 means no manufacturer restriction.
            if (manufId != 0) {
                conditions.add(TextHelper.formatUs("S.manufId=%d", manufId));
            }

            where = filter != null ? filter.toSqlWhere() : null;

            // A null filter or an empty filter clause adds no condition.
            if (!TextHelper.isNullOrEmpty(where)) {
                conditions.add(where);
            }

            conditions.add("S.deleted=0");

            where = TextHelper.formatUs("SELECT S.*,M.name AS manufName FROM DBSpeaker AS S INNER JOIN DBManufacturer AS M ON S.manufId=M.id WHERE %s ORDER BY S.diam ASC, S.%s %s LIMIT %d,%d",
                    TextHelper.joinObjects(" AND ", conditions),
                    sort.column, order.keyword, lastId, limit);

            // Rows are ordered by diameter first, then by the requested column. lastId is used as
            // the row offset of LIMIT, e.g. lastId 40 and limit 20 return rows 41 to 60. The
            // filter clause, sort column and order keyword are inserted as text.
            return rawDao.observeSpeakers(new SimpleSQLiteQuery(where))
                    .subscribeOn(scheduler)
                    .toObservable()
                    .flatMap(Observable::fromIterable)
                    .map(Driver::new)
                    .toList((int) limit);
        }

        // Remote path: the filter is sent as a map, or null when absent.
        return remoteApi.observeFiltered(manufId, filter != null ? filter.toMap() : null,
                1, sort.column, order.keyword, lastId, limit)
                .toObservable()
                .flatMap(Observable::fromIterable)
                .map(MapReader::new)
                .map(Driver::new)
                .toList((int) limit);
    }

    @Override
    public Single<List<Driver>> searchSpeakers(long manufId, String name,
                                                  ProjectSortField sort,
                                                  SortOrder order,
                                                  long lastId, long limit) {
        // Mirrors querySpeakers: the remote API is used unless offline mode and premium are both
        // on.
        if (!connectivity.isOfflineEnabled() || !session.isPremium()) {
            return remoteApi.observeSearch(manufId, name,
                    sort.column, order.keyword,
                    lastId, limit)
                    .toObservable()
                    .flatMap(Observable::fromIterable)
                    .map(MapReader::new)
                    .map(Driver::new)
                    .toList((int) limit);
        }

        // Offline, sorting by views falls back to title ascending
        if (sort == ProjectSortField.view) {
            sort = ProjectSortField.Title;
            order = SortOrder.Asc;
        }

        // The name is passed as a bound argument of the LIKE pattern
        final String sql = TextHelper.formatUs(
                "SELECT S.*,M.name AS manufName FROM DBSpeaker AS S INNER JOIN DBManufacturer AS M ON S.manufId=M.id WHERE %s "
                        + "S.name LIKE '%%' || ? || '%%' "
                        + "AND S.deleted=0 "
                        + "ORDER BY S.%s %s LIMIT %d,%d",
                (manufId == 0 ? "" : TextHelper.formatUs("S.manufId=%d AND ", manufId)),
                sort.column, order.keyword,
                lastId, limit
        );

        // With manufId 7 the clause reads "WHERE S.manufId=7 AND S.name LIKE ..."; with 0 it reads
        // "WHERE S.name LIKE ...". A null name is bound as the literal text "null".
        return rawDao.observeSpeakers(new SimpleSQLiteQuery(sql, new Object[]{name != null ? name : "null"}))
                .subscribeOn(scheduler)
                .toObservable()
                .flatMap(Observable::fromIterable)
                .map(Driver::new)
                .toList((int) limit);
    }

    @Override
    public Single<Double> computeSize(int lastId, int limit) {
        // Reads the averageSDV field of the remote response as a double.
        return remoteApi.observeIndexed(lastId, limit)
                .map(MapReader::new)
                .map(x -> x.getDouble("averageSDV"));
    }

    @Override
    public Observable<Boolean> observeDirty() {
        return hasMore;
    }

    @Override
    public void selectSpeaker(Driver driver) {
        // The speaker is recorded in the recent list and the review queue before the remote call.
        // The call's result and any error are both ignored.
        DataRepository.getInstance().recordRecentlyUsed(driver);
        DataRepository.getInstance().addToWaitReview(driver);
        disposables.add(syncSpeaker(driver).subscribe(ignored -> {}, ignored -> {}));
    }

    @Override
    public Observable<Long> observeCount() {
        return lastId;
    }

    @Override
    public Observable<List<Driver>> RxRecentlySpeakers() {
        return speakerList;
    }

    public Single<Boolean> syncSpeaker(Driver driver) {
        // Any successful response maps to true; errors pass through to the subscriber.
        return remoteApi.observeById(driver.getId()).map(x -> true);
    }

}
