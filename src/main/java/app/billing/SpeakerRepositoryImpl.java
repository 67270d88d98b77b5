/*
 * Caches speaker records locally by paging them from RecordApiClient, and serves one SpeakerFilter
 * either from the local tables or straight from the server. Each refresh fetches 500 records per
 * page in sequence until a page is empty. Page-A records become ThieleSmallParams rows in
 * speakerDao, and page-B records become FilterSetting rows in manufacturerDao. getSpeaker takes
 * the local path only when featureFlags.isOfflineEnabled() and networkState.isPremium() both hold,
 * joining the stored params with their filter enums.
 */
package app.billing;

import app.model.FilterSetting;
import app.model.ThieleSmallParams;
import app.model2.SpeakerFilter;
import app.network.api.RecordApiClient;

import com.ralderia.classes.MapReader;
import com.ralderia.classes.OptionalValue;
import com.ralderia.model.dao.DatabaseDAO;
import com.ralderia.model.dao.FavoriteMetaDao;
import com.ralderia.model.dao.FilterEnumDaoBase;


import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.List;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class SpeakerRepositoryImpl implements SpeakerRepository2
{

    /**
     * Hot stream that receives whether a refreshManufacturers run fetched anything.
     */
    private PublishSubject<Boolean> changesSubject = PublishSubject.create();
    /**
     * Receives the manufId of each params record as pages are stored.
     */
    private PublishSubject<Long> speakerIdUpdates = PublishSubject.create();

    private Scheduler ioScheduler;
    private RecordApiClient remoteApi;
    private FavoriteMetaDao speakerDao;
    private FilterEnumDaoBase manufacturerDao;
    private SettingsStore featureFlags;
    private BillingController networkState;

    public SpeakerRepositoryImpl(Scheduler ioScheduler,
                                 RecordApiClient remoteApi,
                                 DatabaseDAO databaseDAO,
                                 SettingsStore featureFlags,
                                 BillingController networkState)
    {
        this.ioScheduler = ioScheduler;
        this.remoteApi = remoteApi;
        speakerDao = databaseDAO.getContactDao();
        manufacturerDao = databaseDAO.getPlaceDao();
        this.featureFlags = featureFlags;
        this.networkState = networkState;
    }

    /**
     * toList's argument only sizes the list; the page is stored in one insertAll into
     * manufacturerDao.
     */
    private Single<Boolean> fetchSpeakerPage(long entityId, long offset, long limit)
    {
        return remoteApi
            .getPageB(entityId, offset, limit)
            .toObservable()
            .flatMap(Observable::fromIterable)
            .observeOn(ioScheduler)
            .map(MapReader::new)
            .map(FilterSetting::new)
            .toList((int) limit)
            .map(this::saveSpeakers);
    }

    private Single<Boolean> fetchManufacturerPage(long entityId, long offset, long limit)
    {
        return remoteApi
            .getPageA(entityId, offset, limit)
            .toObservable()
            .flatMap(Observable::fromIterable)
            .observeOn(ioScheduler)
            .map(MapReader::new)
            .map(ThieleSmallParams::new)
            .toList((int) limit)
            .map(this::saveManufacturers);
    }

    /**
     * A missing params row yields an empty OptionalValue instead of an error. Otherwise the enums
     * stored for params.id are paired with it.
     */
    private Single<OptionalValue<SpeakerFilter>> loadSpeakerDetail(ThieleSmallParams params)
    {
        if (params == null)
        {
            return Single.just(OptionalValue.of(null));
        }

        return manufacturerDao
            .getEnumsByFilterId(params.id)
            .subscribeOn(ioScheduler)
            .map(manufacturers ->
                new SpeakerFilter(params, manufacturers))
            .map(OptionalValue::of);
    }

    private Boolean saveSpeakers(List speakers)
    {
        manufacturerDao.insertAll(speakers);
        return !speakers.isEmpty();
    }

    /**
     * The ids are emitted before the insert, so subscribers hear of every record on the page even
     * if the insert then throws.
     */
    private Boolean saveManufacturers(List manufacturers)
    {
        for (ThieleSmallParams
             params : (List<ThieleSmallParams>) manufacturers)
        {
            speakerIdUpdates.onNext(params.manufId);
        }

        speakerDao.insertAll(manufacturers);

        return !manufacturers.isEmpty();
    }

    private SingleSource loadDetailFromResult(
        OptionalValue optionalSpeaker)
    {
        return loadSpeakerDetail((ThieleSmallParams) optionalSpeaker.getValue());
    }

    private ObservableSource<Boolean> loadManufacturerPage(long entityId, Integer page)
    {
        // Page n starts at offset n times 500, e.g. page 2 starts at 1000.
        return fetchManufacturerPage(entityId, page * 500, 500L).toObservable();
    }

    /**
     * items holds one TRUE per nonempty page, so it is empty only when the first page was empty.
     */
    private Boolean markNonEmpty(List items)
    {
        changesSubject.onNext(!items.isEmpty());
        return !items.isEmpty();
    }

    private ObservableSource<Boolean> loadSpeakerPage(long entityId, Integer page)
    {
        return fetchSpeakerPage(entityId, page * 500, 500L).toObservable();
    }

    @Override
    public Single<Boolean> refreshManufacturers(long entityId)
    {
        // Pages 0 to 999 run one after another, and the first empty page stops the loop, capping a
        // run at 500,000 records.
        return Observable
            .range(0, 1000)
            .concatMap(page ->
                loadManufacturerPage(entityId, page))
            .takeWhile(hasItems -> hasItems)
            .toList()
            .map(this::markNonEmpty);
    }

    @Override
    public Single<OptionalValue<SpeakerFilter>> getSpeaker(long entityId)
    {
        if (featureFlags.isOfflineEnabled()
            && networkState.isPremium())
        {
            // observeById gives the params as an OptionalValue, and loadDetailFromResult unwraps
            // it, so an absent row gives an empty result.
            return speakerDao
                .observeById(entityId)
                .subscribeOn(ioScheduler)
                .flatMap(response ->
                    loadDetailFromResult(response));
        }

        // The remote path builds the SpeakerFilter straight from the response map and never reads
        // or writes the tables.
        return remoteApi
            .getRecord(entityId)
            .map(MapReader::new)
            .map(SpeakerFilter::new)
            .map(OptionalValue::of);
    }

    @Override
    public Single<Boolean> refreshSpeakers(long entityId)
    {
        // Same paging as refreshManufacturers but over getPageB, without a changesSubject
        // emission.
        return Observable
            .range(0, 1000)
            .concatMap(page ->
                loadSpeakerPage(entityId, page))
            .takeWhile(hasItems -> hasItems)
            .toList()
            .map(items -> !items.isEmpty());
    }

}
