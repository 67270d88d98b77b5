/*
 * Holds an ordered list of keyed entities for one observer and publishes a new copy of that list
 * through a BehaviorSubject after each change. Change notifications arrive through updateEntities,
 * updateEntitiesByOperation, onKeysChanged and onCleared. Deletes and replacements are applied in
 * place. Inserts, and updates in Reload mode, go through refresh instead. List changes run under
 * the lock from getLock(). Paging state (position, pageSize, extra) is kept here for subclasses,
 * which reset it with resetForRefresh and advance it with setPosition.
 */
package app.cache;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


public class ListCache<K extends Comparable<? super K>, E extends KeyedEntity<K>, Extra> extends CombineObserver<K, E, List<? extends E>>  {
    public enum RefreshMode {
        Update,
        Reload
    }

    private final Scheduler queue;
    private Extra extra;
    /**
     * Index of the last merged page. It starts at -1, so the next page to request, position + 1,
     * is page 0.
     */
    private int position;
    private int pageSize;
    private List<E> entities;
    /**
     * Starts as Update. In Reload mode, an Update notification causes a refresh instead of an
     * in-place replace.
     */
    private RefreshMode refreshMode;
    private final BehaviorSubject<List<E>> entitySubject;

    public ListCache(CombiningCache<K, E> holder, Scheduler queue, int pageSize, Extra extra)  {
        super(holder);
        this.queue = queue;
        this.entitySubject = BehaviorSubject.create();
        this.extra = extra;
        this.position = -1;
        this.pageSize = pageSize;
        this.entities = new ArrayList<>();
        this.refreshMode = RefreshMode.Update;
    }

    public void refresh(boolean resetCache, Extra extra) {

    }

    /**
     * Fills defaults from mask bits before calling refresh: bit 1 forces resetCache to false and
     * bit 2 forces extra to null. With mask 1, as used below, the given extra is kept. A non-null
     * marker is rejected.
     */
    public static void refresh$default(ListCache cache, boolean resetCache, Object extra, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: refresh");
        } else {
            if ((mask & 1) != 0) {
                resetCache = false;
            }

            if ((mask & 2) != 0) {
                extra = null;
            }

            cache.refresh(resetCache, extra);
        }
    }

    @Override
    public void updateEntities(Map<K, ? extends E> entities, EntityOperation operation) {
        getLock().lock();
        try {
            // Only None, Delete, Clear, and Update outside Reload mode are patched in place. An
            // Insert may bring keys the list doesn't hold yet.
            if (operation != EntityOperation.Insert && (this.refreshMode != RefreshMode.Reload || operation != EntityOperation.Update)) {
                if (operation == EntityOperation.Clear) {
                    this.onCleared();
                } else {
                    // Iterates a snapshot because removeEntity changes this.entities during the
                    // loop. Map entries whose keys aren't already listed are ignored.
                    for (E entity : CollectionsKt.toList(this.entities)) {
                        E current = entities.get(entity.getKey());
                        if (current != null) {
                            switch (operation) {
                                case Delete:
                                    this.removeEntity(current.getKey());
                                    break;
                                case Update:
                                    this.replaceEntity(current);
                                default:
                                    // No action needed
                            }
                        }
                    }
                }
            } else {
                // Inserts, and updates in reload mode, trigger a full refresh
                ListCache.refresh$default(this, false, this.extra, 1, null);
            }
        } finally {
            getLock().unlock();
        }
    }

    @Override
    public void updateEntitiesByOperation(Map<K, ? extends E> entities, Map<K, ? extends EntityOperation> operations) {
        getLock().lock();
        try {
            // One Insert anywhere in the batch reloads everything and skips the rest. For example,
            // {a: Delete, b: Insert} causes one refresh and does not remove a.
            if (operations.values().contains(EntityOperation.Insert) || (this.refreshMode == RefreshMode.Reload && operations.values().contains(EntityOperation.Update))) {
                ListCache.refresh$default(this, false, this.extra, 1, null);
            } else {
                for (E current : CollectionsKt.toList(this.getEntities())) {
                    E entity = entities.get(current.getKey());
                    // An entity is patched only when both maps hold its key.
                    EntityOperation operation = operations.get(current.getKey());

                    if (entity != null && operation != null) {
                        switch (operation) {
                            case Delete:
                                this.removeEntity(entity.getKey());
                                break;
                            case Update:
                                this.replaceEntity(entity);
                            default:
                                //not supported updates for other operations (e.g. Insert)
                        }
                    }
                }
            }
        } finally {
            getLock().unlock();
        }
    }

    /**
     * A null extra keeps the current one. Any page size other than 999999 clears the list at once.
     * With 999999, the list is kept unless resetCache is true.
     */
    public void resetForRefresh(boolean resetCache, Extra extra) {
        this.extra = extra==null ? this.extra : extra;
        this.position = -1;
        if (pageSize!=999999 || resetCache) {
            setEntities(CollectionsKt.emptyList());
        }
    }

    public final List<E> getEntities() {
        return this.entities;
    }

    public final Extra getExtra() {
        return this.extra;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final Scheduler getQueue() {
        return this.queue;
    }

    protected final List<E> entitiesView()
    {
        return this.entities;
    }

    public void removeEntity(K key)  {
        getLock().lock();
        try {
            EntityListKt.removeByKey(this.entities, key);
            // Emits a new mutable copy, so later in-place changes to the backing list don't alter
            // values already delivered.
            this.entitySubject.onNext((List)CollectionsKt.toMutableList(this.entities));
        } finally {
            getLock().unlock();
        }
    }

    public final void setEntities(List<? extends E> entities)  {
        getLock().lock();
        try {
            this.entities = (List)CollectionsKt.toMutableList(entities);
            this.entitySubject.onNext((List)CollectionsKt.toMutableList(this.entities));
        } finally {
            getLock().unlock();
        }
    }

    public final void replaceEntity(E entity) {
        getLock().lock();
        try {
            // Linear scan for the first item with the same key. For example, [a, b, c] with a new
            // b becomes [a, b', c] and is emitted once. If no key matches, nothing changes or is
            // emitted.
            int idx = -1;

            int i = 0;
            for (E item : this.entities) {
                if (Intrinsics.areEqual(item.getKey(), entity.getKey())) {
                    idx = i;
                    break;
                }
                i++;
            }
            if (idx != -1) {
                this.entities.set(idx, entity);
                this.entitySubject.onNext((List)CollectionsKt.toMutableList(this.entities));
            }
        } finally {
            getLock().unlock();
        }
    }

    protected final void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void subscribeActual(Observer<? super List<? extends E>> observer)  {
        // Nothing reaches a subscriber before the first emission. After that, each new subscriber
        // gets the latest list at once.
        this.entitySubject.subscribe(observer);
    }

    @Override
    public void onCleared() {
        this.setEntities(CollectionsKt.emptyList());
    }

    @Override
    public void onKeysChanged(Set<? extends K> keys) {
        getLock().lock();
        try {
            // Each matching key is removed separately, so n matches give n emissions.
            for (E entity : CollectionsKt.toList(this.entities)) {
                if (keys.contains(entity.getKey())) this.removeEntity(entity.getKey());
            }
        } finally {
            getLock().unlock();
        }
    }
}
