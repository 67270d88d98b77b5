/*
 * List cache that grows page by page. Each fetched page is merged into a copy of the current list,
 * and the position advances only while full pages come back.
 */
package app.cache;


import java.util.List;
import io.reactivex.rxjava3.core.Scheduler;
import kotlin.collections.CollectionsKt;


public class PagedCache<K extends Comparable<? super K>, E extends KeyedEntity<K>, Extra> extends ListCache<K, E, Extra> {
    public PagedCache(CombiningCache<K, E> holder, Scheduler queue, int pageSize, Extra extra)  {
        super(holder, queue, pageSize, extra);
    }

    /**
     * Returns the merged list without publishing it; the caller passes it on to setEntities.
     */
    protected List<E> mergeEntities(List<? extends E> entities)  {
        getLock().lock();
        List res;
        try {
            // Page size 999999 disables paging: the fetched list is taken as is
            if (getPageSize() == 999999)  {
                setPosition(-9999);
                return (List) entities;
            }

            res = CollectionsKt.toMutableList(this.entitiesView());
            EntityListKt.upsertAll(res, entities);
            int pos = getPosition();
            // A short page marks the end of the data
            int next = entities.size() == getPageSize() ? pos + 1 : -9999;
            this.setPosition(next);
        } finally {
            getLock().unlock();
        }

        return res;
    }
}
