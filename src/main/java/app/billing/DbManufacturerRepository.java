/*
 * Serves manufacturer lists and single records from either the local database or the remote API.
 * The database is used only when offline mode is enabled and the user is premium. hasMore pulls
 * the server list in batches of 500 and stores each batch through the manufacturer DAO. It emits
 * every stored id on the total stream and reports on the has-more stream whether any batch
 * arrived. markSeen pushes onto the same two subjects, so subscribers of observeTotal and
 * observeHasMore see values from both sources mixed together.
 */
package app.billing;


import app.model2.SpeakerFilter;
import app.model2.Manufacturer;
import app.network.api.ListApiClient;

import com.ralderia.classes.MapReader;
import com.ralderia.classes.OptionalValue;
import com.ralderia.classes.TextHelper;
import com.ralderia.model.dao.DatabaseDAO;
import com.ralderia.model.dao.GenericDaoBase;
import com.ralderia.model.dao.ManufacturerDaoBase;


import java.util.List;
import java.util.Map;
import androidx.sqlite.db.SimpleSQLiteQuery;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Loads/saves manufacturers from(to) db/remote
 * It warms up the database when hasMore() method is triggered
 */
public class DbManufacturerRepository implements ManufacturerRepository
{
    private ListApiClient api;
    private ManufacturerDaoBase manufacturerDao;

    private GenericDaoBase dbDao;
    private BillingController billing;
    private Scheduler scheduler;
    /**
     * A hot subject: subscribers get only values pushed after they subscribe, and nothing is
     * replayed.
     */
    private PublishSubject<Boolean> hasMoreSubject = PublishSubject.create();
    /**
     * Receives one id per stored manufacturer, plus the non-zero ids passed to markSeen.
     */
    private PublishSubject<Long> totalSubject = PublishSubject.create();
    private SettingsStore connectivity;

    public DbManufacturerRepository(Scheduler scheduler, ListApiClient api, DatabaseDAO db, SettingsStore connectivity, BillingController billing) {
        this.scheduler = scheduler;
        this.api = api;

        // Both DAOs come from the same database object: manufacturerDao is used only for inserting
        // fetched batches, dbDao only for the offline reads.
        manufacturerDao = db.getNoteDao();
        dbDao = db.getSpeakerDao();

        this.connectivity = connectivity;
        this.billing = billing;
    }

    /**
     * Fetches one page from the API, turns each raw map into an entity through MapReader, and
     * stores the collected list. The Single yields whether the page had any rows; observeOn moves
     * the conversion and the insert onto the injected scheduler.
     */
    private Single<Boolean> fetchBatch(long pid, long offset, long limit) {
        return api.getListByProject(pid, offset, limit)
            .toObservable()
            .flatMap(Observable::fromIterable)
            .observeOn(scheduler)
            .map(MapReader::new)
            .map(app.model.Manufacturer::new)
            .toList((int)limit)
            .map(this::storeBatch);
    }

    private Boolean storeBatch(List<app.model.Manufacturer> batch) {
        for (final app.model.Manufacturer m : batch) {
            // Ids are emitted before the insert runs, so they reach the total stream even if
            // insertAll then throws.
            totalSubject.onNext(m.id);
        }
        manufacturerDao.insertAll(batch);
        // An empty page yields false, which is the value that stops the loop in hasMore.
        return !batch.isEmpty();
    }

    private ObservableSource<Boolean> fetchBatchAt(long pid, Integer batchSize) {
        // The batch index times 500 gives the row offset: index 0 reads rows 0 to 499, and index 3
        // starts at 1500; the largest index, 999, gives 499500, well within int range.
        return fetchBatch(pid, batchSize*500, 500).toObservable();
    }

    private Boolean checkNonEmpty(List<Boolean> result) {
        // The list only holds the true values that passed takeWhile, so it is empty exactly when
        // the very first batch came back empty.
        hasMoreSubject.onNext(!result.isEmpty());
        return !result.isEmpty();
    }

    /**
     * concatMap issues one request at a time in index order, and takeWhile stops further requests
     * as soon as a batch yields false. An error from any batch fails the whole Single, and in that
     * case nothing is pushed to the has-more stream.
     */
    @Override
    public Single<Boolean> hasMore(long projectId) {
        // fetches up to 1000 batches, stopping at the first empty one
        return Observable.range(0, 1000)
            .concatMap(idx -> fetchBatchAt(projectId, idx))
            .takeWhile(in -> in)
            .toList()
            .map(this::checkNonEmpty);
    }

    @Override
    public Single<OptionalValue<Manufacturer>> loadPage(long projectId, int page) {
        // if we chose to work indirectly via database:
        if (connectivity.isOfflineEnabled() && billing.isPremium()) {
            // In database mode the page argument is not used and the record is looked up by
            // projectId alone; a missing row is wrapped as a null value instead of failing the
            // Single.
            return dbDao.observeById(projectId)
                .subscribeOn(scheduler)
                .map(v -> {
                    if (v.getValue() == null) {
                        return OptionalValue.of(null);
                    } else {
                        return OptionalValue.of(new Manufacturer(v.getValue()));
                    }
                });
        } else {
            // if we chose to work with api:
            final Single<Manufacturer> speaker1 = api.getItemByIdAndCount(projectId, page)
                    .map(MapReader::new)
                    .map(Manufacturer::new);
            // API mode always wraps the Manufacturer built from the response, so it never takes
            // the null branch used for the database.
            return speaker1.map(OptionalValue::of);
        }
    }

    @Override
    public void markSeen(long id) {
        // Always signals true on the has-more stream; an id of 0 is not forwarded to the total
        // stream.
        hasMoreSubject.onNext(true);

        if (id != 0) totalSubject.onNext(id);
    }

    @Override
    public Observable<Long> observeTotal() { return totalSubject; }
    @Override
    public Observable<Boolean> observeHasMore() { return hasMoreSubject; }

    @SuppressWarnings("unchecked")
    @Override
    public Single<List<Manufacturer>> queryManufacturers(SpeakerFilter filter, ProjectSortField field, SortOrder order, long offset, long limit) {
        // Both settings are read on every call, so changing either one switches the source from
        // the next query on.
        if (connectivity.isOfflineEnabled() && billing.isPremium()) {
            String where = filter != null ? filter.toSqlWhere() : null;
            // With a non-empty filter fragment, the query joins speakers, counts the non-deleted
            // ones per manufacturer and keeps only manufacturers with at least one. Without a
            // fragment it lists all non-deleted manufacturers. LIMIT uses SQLite's offset,count
            // form: offset 40 with limit 20 returns rows 41 to 60.
            String sql = !TextHelper.isNullOrEmpty(where) ?
            TextHelper.formatUs("SELECT M.*, COUNT(S.manufId) AS speakersCount FROM DBManufacturer AS M " +
                "LEFT JOIN DBSpeaker AS S ON S.manufId=M.id AND S.deleted=0 AND M.deleted=0 " +
                "AND %s GROUP BY M.id HAVING speakersCount>0 " +
                "ORDER BY M.%s %s LIMIT %d,%d",
                where,
                field.column, order.keyword, offset, limit) :
            TextHelper.formatUs("SELECT * FROM DBManufacturer WHERE deleted=0 ORDER BY %s %s LIMIT %d,%d",
                field.column, order.keyword, offset, limit);

            return dbDao.getByQuery(new SimpleSQLiteQuery(sql))
                .subscribeOn(scheduler)
                .toObservable()
                .flatMap(Observable::fromIterable)
                .map(Manufacturer::new)
                .toList((int)limit);
        } else {
            // API mode sends the filter as a map, or null when there is no filter, together with
            // the column and keyword strings taken from the enums.
            Map<String, Object> filterMap = filter != null ? filter.toMap() : null;
            return api.getSortedList(filterMap, field.column, order.keyword, offset, limit)
                .toObservable()
                .flatMap(Observable::fromIterable)
                .map(MapReader::new)
                .map(Manufacturer::new)
                .toList((int)limit);
        }
    }

    @Override
    public Single<List<Manufacturer>> searchManufacturers(String title, ProjectSortField field, SortOrder order, long offset, long limit) {
        if (connectivity.isOfflineEnabled() && billing.isPremium()) {
            // Only database search replaces a view sort with title ascending; the API branch below
            // keeps the requested field and order.
            if (field == ProjectSortField.view) {
                field = ProjectSortField.Title;
                order = SortOrder.Asc;
            }

            // Sort is passed as a single "column keyword" string, for example the Title column
            // followed by asc.
            return dbDao.getInRange(title, TextHelper.formatUs("%s %s",
                field.column, order.keyword), offset, limit)
                .subscribeOn(scheduler)
                .toObservable()
                .flatMap(Observable::fromIterable)
                .map(Manufacturer::new)
                .toList((int)limit);
        } else {
            return api.getTitledList(title, field.column, order.keyword, offset, limit)
                .toObservable()
                .flatMap(Observable::fromIterable)
                .map(MapReader::new)
                .map(Manufacturer::new)
                .toList((int)limit);
        }
    }
}
