package app.billing;

import app.model2.SpeakerFilter;
import app.model2.Manufacturer;

import com.ralderia.classes.OptionalValue;


import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Repository for working with manufacturers.
 * Abstracts the database or server implementations.
 */
public interface ManufacturerRepository
{
    /** load all manufacturers in batches from the server into the database */
    Single<Boolean> hasMore(long projectId);

    /** load a single manufacturer */
    Single<OptionalValue<Manufacturer>> loadPage(long projectId, int page);

    /** signal that more items are available and emit the given id */
    void markSeen(long sequenceId);

    /** emits the ids of stored manufacturers */
    Observable<Long> observeTotal();

    Observable<Boolean> observeHasMore();

    Single<List<Manufacturer>> queryManufacturers(SpeakerFilter filter, ProjectSortField field, SortOrder order, long page, long limit);
    Single<List<Manufacturer>> searchManufacturers(String title, ProjectSortField field, SortOrder order, long page, long limit);
}
