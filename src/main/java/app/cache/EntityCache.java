/*
 * Keeps keyed entities in a map shared with CombiningCache and reports each change to weakly held
 * CombineObserver instances while holding the shared lock. Changes arrive either as ready entities
 * (applyOperation, applyOperations, applyEntityOperations) or as keys (applyKeyOperation,
 * applyKeysOperation, applyKeysOperations). For keys, the matching fetcher loads the entities, the
 * result is observed on the cache's queue, and it passes through loadEntity or loadEntities
 * without being stored before the entity form stores and reports it. In the single-operation
 * methods, Delete and Clear only notify observers through notifyKeysRemoved and notifyCleared.
 * loadEntity and loadEntities fold entities through every registered CombineSource with
 * combineLatest and keep only the first result. createSourceForKey hands out a per-entity source,
 * built from the cached entity when one exists and otherwise from the entity fetcher, which must
 * be set first.
 */
package app.cache;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

/**
 * K must be comparable and E carries its own key through getKey; CollectionExtra is an opaque
 * value passed unchanged to every source this cache creates.
 */
public class EntityCache<K extends Comparable<? super K>, E extends KeyedEntity<K>, CollectionExtra> extends CombiningCache<K, E> {
    /**
     * Loads one entity by key, wrapped in Optional2; applyKeyOperation silently skips its fetch
     * when this is unset, while createSourceForKey and createCachedSource throw.
     */
    private Function1<? super LoadParams<K, E, ?, CollectionExtra>, ? extends Single<Optional2<E>>> entityFetcher;
    /**
     * Loads entities for a list of keys; when unset, applyKeysOperation and applyKeysOperations
     * only deliver their Delete and Clear notifications.
     */
    private Function1<? super KeyParams<K, ?, CollectionExtra>, ? extends Single<List<E>>> keysFetcher;
    private Function1<? super PageParams<K, ?, CollectionExtra>, ? extends Single<List<E>>> batchFetcher;
    /**
     * Handed unchanged to each SingleObservableCollection built by createCachedSource and
     * createFetchingSource, and readable through getExtra.
     */
    private CollectionExtra extra;
    /**
     * Combine steps folded in list order by loadEntity and loadEntities; each holds its observable
     * sources and a combine function whose Pair result carries the new entity as its first
     * element.
     */
    private final List<CombineSource<E>> mappers;

    /**
     * extra is stored as given, null included; with the mappers list still empty, loadEntity and
     * loadEntities emit their input unchanged.
     */
    public EntityCache(Scheduler queue, CollectionExtra extra) {
        super(queue);
        Intrinsics.checkNotNullParameter(queue, "queue");
        this.extra = extra;
        mappers = new ArrayList<>();
    }

    /**
     * Used by the default branch of loadEntities; maps each entity through the combine function
     * with one latest value, keeping list order and size.
     */
    private static final List mapListVariadic(CombineSource combineSource, List list, Object arg1) throws Throwable {
        Intrinsics.checkNotNullParameter(combineSource, "$ms");
        Intrinsics.checkNotNullExpressionValue(list, "es");
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (KeyedEntity entity : (List<KeyedEntity>) list) {
            result.add((KeyedEntity) ((Pair) combineSource.getCombine().apply(entity, new Object[]{arg1})).getFirst());
        }
        return result;
    }

    /**
     * Runs as doOnNext in loadEntities, so the store happens before the Single delivers the list;
     * with updateCache false the list passes through untouched.
     */
    private static final void updateEntitiesIfEnabled(boolean updateCache, EntityCache cache, String source, List list) {
        Intrinsics.checkNotNullParameter(cache, "this$0");
        Intrinsics.checkNotNullParameter(source, "$source");
        if (updateCache) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            cache.putEntities(source, list);
        }
    }

    /**
     * flatMap step of applyKeyOperation: a present value is enriched by loadEntity with
     * updateCache false, so the fetched entity is not stored here; applyOperationToEntity stores
     * it afterwards.
     */
    private static final SingleSource resolveFetchedEntity(EntityCache cache, Optional2 optional) {
        Intrinsics.checkNotNullParameter(cache, "this$0");
        return optional.getValue() == null ? Single.just(null) : cache.loadEntity("", (KeyedEntity) optional.getValue(), false).map(entity -> identityEntity((KeyedEntity) entity));
    }

    /**
     * Success handler of applyKeyOperation; a null entity is skipped, otherwise applyOperation
     * stores it and notifies observers.
     */
    private static final void applyOperationToEntity(EntityCache cache, EntityOperation operation, KeyedEntity entity) {
        Intrinsics.checkNotNullParameter(cache, "this$0");
        Intrinsics.checkNotNullParameter(operation, "$operation");
        if (entity != null) {
            cache.applyOperation(entity, operation);
        }
    }

    /**
     * flatMap step of applyKeysOperation: enriches the fetched list with updateCache false,
     * leaving the store to applyOperationToEntities.
     */
    private static final SingleSource resolveFetchedEntities(EntityCache cache, List list) {
        Intrinsics.checkNotNullParameter(cache, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        return cache.loadEntities("", list, false).map(entities -> identityEntities((List) entities));
    }

    /**
     * Success handler of applyKeysOperation; every fetched entity gets the same operation through
     * one applyOperations call.
     */
    private static final void applyOperationToEntities(EntityCache cache, EntityOperation operation, List list) {
        Intrinsics.checkNotNullParameter(cache, "this$0");
        Intrinsics.checkNotNullParameter(operation, "$operation");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        cache.applyOperations(list, operation);
    }

    /**
     * flatMap step of applyKeysOperations; same enrichment as resolveFetchedEntities, again
     * without storing.
     */
    private static final SingleSource resolveFetchedBatch(EntityCache cache, List list) {
        Intrinsics.checkNotNullParameter(cache, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        return cache.loadEntities("", list, false).map(entities -> identityBatch((List) entities));
    }

    /**
     * Success handler of applyKeysOperations: the fetched entities are paired with the non-Delete
     * operations by position, so the fetcher's list must follow the order of the kept keys.
     */
    private static final void applyMixedOperations(EntityCache cache, List otherOperations, List list) {
        Intrinsics.checkNotNullParameter(cache, "this$0");
        Intrinsics.checkNotNullParameter(otherOperations, "$otherOpers");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        cache.applyEntityOperations(list, otherOperations);
    }

    // Fills in the default arguments of createSourceForKey selected by the bits of mask.
    public static SingleEntityCache observeEntity(EntityCache cache, Comparable key, boolean refreshing, boolean resetCache, int mask, Object marker) {
        // A non-null marker is refused, so only the plain call shape is supported.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createSingle");
        }
        // Bit 1 replaces key with null, bit 2 forces refreshing to true, bit 4 forces resetCache
        // to false; e.g. mask 6 keeps the key and gives refreshing true and resetCache false,
        // while mask 0 passes all three as given.
        return cache.createSourceForKey((mask & 1) != 0 ? null : key, (mask & 2) != 0 ? true : refreshing, (mask & 4) != 0 ? false : resetCache);
    }

    /**
     * Combine step for a mapper with one source: passes the entity and that source's latest value,
     * keeps the Pair's first element and drops the second.
     */
    private static final KeyedEntity applyOne(CombineSource combineSource, KeyedEntity entity, Object arg1) throws Throwable {
        Intrinsics.checkNotNullParameter(combineSource, "$ms");
        return (KeyedEntity) ((Pair) combineSource.getCombine().apply(entity, new Object[]{arg1})).getFirst();
    }

    /**
     * Same as applyOne with two latest values in source order; applyThree to applySix only widen
     * the argument array.
     */
    private static final KeyedEntity applyTwo(CombineSource combineSource, KeyedEntity entity, Object arg1, Object arg2) throws Throwable {
        Intrinsics.checkNotNullParameter(combineSource, "$ms");
        return (KeyedEntity) ((Pair) combineSource.getCombine().apply(entity, new Object[]{arg1, arg2})).getFirst();
    }

    private static final KeyedEntity applyThree(CombineSource combineSource, KeyedEntity entity, Object arg1, Object arg2, Object arg3) throws Throwable {
        Intrinsics.checkNotNullParameter(combineSource, "$ms");
        return (KeyedEntity) ((Pair) combineSource.getCombine().apply(entity, new Object[]{arg1, arg2, arg3})).getFirst();
    }

    private static final KeyedEntity applyFour(CombineSource combineSource, KeyedEntity entity, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        Intrinsics.checkNotNullParameter(combineSource, "$ms");
        return (KeyedEntity) ((Pair) combineSource.getCombine().apply(entity, new Object[]{arg1, arg2, arg3, arg4})).getFirst();
    }

    private static final KeyedEntity applyFive(CombineSource combineSource, KeyedEntity entity, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) throws Throwable {
        Intrinsics.checkNotNullParameter(combineSource, "$ms");
        return (KeyedEntity) ((Pair) combineSource.getCombine().apply(entity, new Object[]{arg1, arg2, arg3, arg4, arg5})).getFirst();
    }

    private static final KeyedEntity applySix(CombineSource combineSource, KeyedEntity entity, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) throws Throwable {
        Intrinsics.checkNotNullParameter(combineSource, "$ms");
        return (KeyedEntity) ((Pair) combineSource.getCombine().apply(entity, new Object[]{arg1, arg2, arg3, arg4, arg5, arg6})).getFirst();
    }

    /**
     * Default-branch counterpart of applyOne, receiving the value of the first source only.
     */
    private static final KeyedEntity applyVariadic(CombineSource combineSource, KeyedEntity entity, Object arg1) throws Throwable {
        Intrinsics.checkNotNullParameter(combineSource, "$ms");
        return (KeyedEntity) ((Pair) combineSource.getCombine().apply(entity, new Object[]{arg1})).getFirst();
    }

    /**
     * doOnNext step of loadEntity: with updateCache true the first combined entity goes to
     * putEntity under the given source name before the Single emits it.
     */
    private static final void updateEntityIfEnabled(boolean updateCache, EntityCache cache, String source, KeyedEntity entity) {
        Intrinsics.checkNotNullParameter(cache, "this$0");
        Intrinsics.checkNotNullParameter(source, "$source");
        if (updateCache) {
            Intrinsics.checkNotNullExpressionValue(entity, "it");
            cache.putEntity(source, entity);
        }
    }

    /**
     * Maps every entity of the list through the combine function with the same latest value,
     * keeping order and size; an empty list yields an empty list and the function is never called.
     */
    private static final List mapListOne(CombineSource combineSource, List list, Object arg1) throws Throwable {
        Intrinsics.checkNotNullParameter(combineSource, "$ms");
        Intrinsics.checkNotNullExpressionValue(list, "es");
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (KeyedEntity entity : (List<KeyedEntity>) list) {
            result.add((KeyedEntity) ((Pair) combineSource.getCombine().apply(entity, new Object[]{arg1})).getFirst());
        }
        return result;
    }

    /**
     * Two-value variant of mapListOne; mapListThree to mapListSix follow the same pattern with
     * more values.
     */
    private static final List mapListTwo(CombineSource combineSource, List list, Object arg1, Object arg2) throws Throwable {
        Intrinsics.checkNotNullParameter(combineSource, "$ms");
        Intrinsics.checkNotNullExpressionValue(list, "es");
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (KeyedEntity entity : (List<KeyedEntity>) list) {
            result.add((KeyedEntity) ((Pair) combineSource.getCombine().apply(entity, new Object[]{arg1, arg2})).getFirst());
        }
        return result;
    }

    private static final List mapListThree(CombineSource combineSource, List list, Object arg1, Object arg2, Object arg3) throws Throwable {
        Intrinsics.checkNotNullParameter(combineSource, "$ms");
        Intrinsics.checkNotNullExpressionValue(list, "es");
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (KeyedEntity entity : (List<KeyedEntity>) list) {
            result.add((KeyedEntity) ((Pair) combineSource.getCombine().apply(entity, new Object[]{arg1, arg2, arg3})).getFirst());
        }
        return result;
    }

    private static final List mapListFour(CombineSource combineSource, List list, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        Intrinsics.checkNotNullParameter(combineSource, "$ms");
        Intrinsics.checkNotNullExpressionValue(list, "es");
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (KeyedEntity entity : (List<KeyedEntity>) list) {
            result.add((KeyedEntity) ((Pair) combineSource.getCombine().apply(entity, new Object[]{arg1, arg2, arg3, arg4})).getFirst());
        }
        return result;
    }

    private static final List mapListFive(CombineSource combineSource, List list, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) throws Throwable {
        Intrinsics.checkNotNullParameter(combineSource, "$ms");
        Intrinsics.checkNotNullExpressionValue(list, "es");
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (KeyedEntity entity : (List<KeyedEntity>) list) {
            result.add((KeyedEntity) ((Pair) combineSource.getCombine().apply(entity, new Object[]{arg1, arg2, arg3, arg4, arg5})).getFirst());
        }
        return result;
    }

    private static final List mapListSix(CombineSource combineSource, List list, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) throws Throwable {
        Intrinsics.checkNotNullParameter(combineSource, "$ms");
        Intrinsics.checkNotNullExpressionValue(list, "es");
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (KeyedEntity entity : (List<KeyedEntity>) list) {
            result.add((KeyedEntity) ((Pair) combineSource.getCombine().apply(entity, new Object[]{arg1, arg2, arg3, arg4, arg5, arg6})).getFirst());
        }
        return result;
    }

    /**
     * Delete reports the key as removed and Clear reports a clear, both without touching
     * getEntities(); any other operation stores the entity and passes it with the operation to
     * each live observer.
     */
    public void applyOperation(E entity, EntityOperation operation) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(operation, "operation");
        switch (operation) {
            case Delete:
                notifyKeysRemoved(SetsKt.setOf(entity.getKey()));
                break;
            case Clear:
                notifyCleared();
                break;
            default:
                // The put and all observer calls happen under a single hold of the shared lock,
                // released in finally even if an observer throws.
                getLock().lock();
                try {
                    getEntities().put(entity.getKey(), entity);
                    Iterator iterator = getObservers().iterator();
                    while (iterator.hasNext()) {
                        // Observers are held weakly; one that has been collected yields null and
                        // is skipped.
                        CombineObserver observer = (CombineObserver) ((WeakReference) iterator.next()).get();
                        if (observer == null) {
                            continue;
                        }
                        observer.updateEntity(entity, operation);
                    }
                } finally {
                    getLock().unlock();
                }
                break;
        }
    }

    /**
     * Bulk form of applyOperation: Delete gathers the keys into a set, so duplicates collapse into
     * one notifyKeysRemoved call, and Clear notifies once whatever the list holds.
     */
    public void applyOperations(List<? extends E> entities, EntityOperation operation) {
        Intrinsics.checkNotNullParameter(entities, "entities");
        Intrinsics.checkNotNullParameter(operation, "operation");
        switch (operation) {
            case Delete:
                {
                    Collection keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
                    Iterator iterator = entities.iterator();
                    while (iterator.hasNext()) {
                        keys.add(((KeyedEntity) iterator.next()).getKey());
                    }
                    notifyKeysRemoved(CollectionsKt.toSet(keys));
                    break;
                }
            case Clear:
                notifyCleared();
                break;
            default:
                getLock().lock();
                try {
                    // Only entities whose key was already cached go into the map given to
                    // observers; new keys are stored but not reported. E.g. with a cached and b
                    // not, entities [a2, b] store both and report only a -> a2.
                    Map map = new LinkedHashMap<>();
                    for (E entity : entities) {
                        // Checked before the put, so a key repeated in the list is reported from
                        // its second occurrence on, with the later entity winning in both maps.
                        if (getEntities().get(entity.getKey()) != null) {
                            map.put(entity.getKey(), entity);
                        }
                        getEntities().put(entity.getKey(), entity);
                    }
                    Iterator iterator = getObservers().iterator();
                    while (iterator.hasNext()) {
                        CombineObserver observer = (CombineObserver) ((WeakReference) iterator.next()).get();
                        if (observer == null) {
                            continue;
                        }
                        observer.updateEntities(map, operation);
                    }
                } finally {
                    getLock().unlock();
                }
                break;
        }
    }

    public final void setBatchFetcher(Function1<? super PageParams<K, ?, CollectionExtra>, ? extends Single<List<E>>> batchFetcher) {
        this.batchFetcher = batchFetcher;
    }

    // Deleted entities are removed first; the rest are stored and reported with their own operation.
    public void applyEntityOperations(List<? extends E> entities, List<? extends EntityOperation> operations) {
        Intrinsics.checkNotNullParameter(entities, "entities");
        Intrinsics.checkNotNullParameter(operations, "operations");
        // First pass collects entities whose operation at the same index is Delete; operations
        // must have at least as many elements as entities, or get throws.
        ArrayList deleted = new ArrayList<>();
        Iterator<? extends E> iterator = entities.iterator();
        int index = 0;
        int deleteIndex = 0;
        while (true) {
            boolean hasNext = iterator.hasNext();
            int matches = 1;
            if (!hasNext) {
                break;
            }
            Object item = iterator.next();
            int nextIndex = deleteIndex + 1;
            // Guards the int counter against wrapping negative, throwing instead of indexing with
            // a negative value.
            if (deleteIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            KeyedEntity entity = (KeyedEntity) item;
            if (operations.get(deleteIndex) != EntityOperation.Delete) {
                matches = 0;
            }
            if (matches != 0) {
                deleted.add(item);
            }
            deleteIndex = nextIndex;
        }
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(deleted, 10));
        Iterator deletedIterator = deleted.iterator();
        while (deletedIterator.hasNext()) {
            collection.add(((KeyedEntity) deletedIterator.next()).getKey());
        }
        // Deleted keys as a set with duplicates collapsed; e.g. entities [a, b, c] with operations
        // [Delete, Clear, Delete] give {a, c}.
        Set deletedKeys = CollectionsKt.toSet(collection);
        // Second pass keeps the non-Delete entities in input order; in the example above that is
        // [b].
        ArrayList keptItems = new ArrayList<>();
        Iterator<? extends E> keptIterator = entities.iterator();
        int keepIndex = 0;
        while (keptIterator.hasNext()) {
            Object item = keptIterator.next();
            int nextIndex = keepIndex + 1;
            if (keepIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            KeyedEntity entity = (KeyedEntity) item;
            if ((operations.get(keepIndex) != EntityOperation.Delete ? 1 : 0) != 0) {
                keptItems.add(item);
            }
            keepIndex = nextIndex;
        }
        ArrayList keptEntities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keptItems, 10));
        Iterator keptItemsIterator = keptItems.iterator();
        while (keptItemsIterator.hasNext()) {
            keptEntities.add((KeyedEntity) keptItemsIterator.next());
        }
        // Operations filtered the same way, so keptOperations[i] belongs to keptEntities[i] when
        // both input lists have equal length; the example gives [Clear].
        ArrayList keptOperations = new ArrayList<>();
        Iterator<? extends EntityOperation> operationIterator = operations.iterator();
        while (operationIterator.hasNext()) {
            Object operation;
            Object operationItem = operation = operationIterator.next();
            if (((EntityOperation) operation != EntityOperation.Delete ? 1 : 0) != 0) {
                keptOperations.add(operationItem);
            }
        }
        // Searches for any Clear; one or more Clear entries lead to exactly one notifyCleared
        // call.
        Iterator<? extends EntityOperation> clearIterator = operations.iterator();
        Object clearOperation;
        do {
            if (!clearIterator.hasNext()) {
                clearOperation = null;
                break;
            }
            clearOperation = clearIterator.next();
        } while (((EntityOperation) clearOperation == EntityOperation.Clear ? 1 : 0) == 0);
        // The clear is reported first, then removals, then the stores below; Clear entries stay in
        // keptOperations, so their entities are still stored and reported with Clear.
        if (clearOperation != null) {
            notifyCleared();
        }
        // Called even when nothing was deleted, in which case observers receive an empty set.
        notifyKeysRemoved(deletedKeys);
        getLock().lock();
        try {
            // map holds entities replacing an already cached key, map1 holds the operation of
            // every kept key; observers get both in one updateEntitiesByOperation call. In the
            // example with b already cached, map is {b -> b} and map1 is {b -> Clear}.
            Map map = new LinkedHashMap<>();
            Map map1 = new LinkedHashMap<>();
            for (Object item : keptEntities) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                KeyedEntity entity = (KeyedEntity) item;
                if (getEntities().get(entity.getKey()) != null) {
                    map.put(entity.getKey(), entity);
                }
                map1.put(entity.getKey(), keptOperations.get(index));
                ((Map) getEntities()).put(entity.getKey(), entity);
                index = nextIndex;
            }
            Iterator observerIterator = getObservers().iterator();
            while (observerIterator.hasNext()) {
                CombineObserver observer = (CombineObserver) ((WeakReference) observerIterator.next()).get();
                if (observer == null) {
                    continue;
                }
                observer.updateEntitiesByOperation(map, map1);
            }
        } finally {
            getLock().unlock();
        }
    }

    public final void setKeysFetcher(Function1<? super KeyParams<K, ?, CollectionExtra>, ? extends Single<List<E>>> keysFetcher) {
        this.keysFetcher = keysFetcher;
    }

    /**
     * Key form of applyOperation: Delete and Clear notify at once, any other operation fetches the
     * entity through entityFetcher and applies the operation asynchronously, so the call returns
     * before the cache changes.
     */
    public void applyKeyOperation(K key, EntityOperation operation) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(operation, "operation");
        switch (operation) {
            case Delete:
                notifyKeysRemoved(SetsKt.setOf(key));
                break;
            case Clear:
                notifyCleared();
                break;
            default:
                {
                    // Without an entity fetcher a non-Delete, non-Clear operation is dropped.
                    Function1 fetcher = this.entityFetcher;
                    if (fetcher != null) {
                        EntityCache cache = this;
                        // The result is observed on getQueue() and the subscription is added to
                        // getDisposables(); a fetch error ends in ignoreFetchError, leaving cache
                        // and observers unchanged.
                        Disposable disposable = ((Single) fetcher.invoke(new LoadParams<>(false, false, false, key, null, null, null, 119, null))).observeOn(getQueue())
                                .flatMap(optional -> resolveFetchedEntity(cache, (Optional2) optional)).subscribe(entity -> applyOperationToEntity(cache, operation, (KeyedEntity) entity), error -> ignoreFetchError((Throwable) error));
                        getDisposables().add(disposable);
                    }
                    break;
                }
        }
    }

    /**
     * Must be set before createSourceForKey or createCachedSource is called; both throw otherwise.
     */
    public final void setEntityFetcher(Function1<? super LoadParams<K, E, ?, CollectionExtra>, ? extends Single<Optional2<E>>> entityFetcher) {
        this.entityFetcher = entityFetcher;
    }

    /**
     * List form of applyKeyOperation: Delete notifies the keys as a set, Clear notifies once, and
     * any other operation fetches all keys with one keysFetcher call, then applies that operation
     * to every fetched entity through applyOperations.
     */
    public void applyKeysOperation(List<? extends K> keys, EntityOperation operation) {
        Intrinsics.checkNotNullParameter(keys, "keys");
        Intrinsics.checkNotNullParameter(operation, "operation");
        switch (operation) {
            case Delete:
                notifyKeysRemoved(CollectionsKt.toSet(keys));
                break;
            case Clear:
                notifyCleared();
                break;
            default:
                {
                    Function1 fetcher = this.keysFetcher;
                    if (fetcher != null) {
                        EntityCache cache = this;
                        // The subscription is added to getDisposables(); fetch errors are dropped
                        // by ignoreKeysError, and a missing keysFetcher drops the operation.
                        Disposable disposable = ((Single) fetcher.invoke(new KeyParams<>(false, false, false, keys, null, null, 55, null))).observeOn(getQueue())
                                .flatMap(list -> resolveFetchedEntities(cache, (List) list)).subscribe(list -> applyOperationToEntities(cache, operation, (List) list), error -> ignoreKeysError((Throwable) error));
                        getDisposables().add(disposable);
                    }
                    break;
                }
        }
    }

    /**
     * Key form of applyEntityOperations: splits keys by their positional operation, reports Clear
     * and the deleted keys right away, then fetches only the kept keys in one call.
     */
    public void applyKeysOperations(List<? extends K> keys, List<? extends EntityOperation> operations) {
        Intrinsics.checkNotNullParameter(keys, "keys");
        Intrinsics.checkNotNullParameter(operations, "operations");
        // keys and operations are paired by index; an operations list shorter than keys makes get
        // throw.
        ArrayList deleted = new ArrayList<>();
        Iterator<? extends K> iterator = keys.iterator();
        int index = 0;
        while (true) {
            boolean hasNext = iterator.hasNext();
            int matches = 1;
            if (!hasNext) {
                break;
            }
            Object item = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Comparable key = (Comparable) item;
            if (operations.get(index) != EntityOperation.Delete) {
                matches = 0;
            }
            if (matches != 0) {
                deleted.add(item);
            }
            index = nextIndex;
        }
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(deleted, 10));
        Iterator deletedIterator = deleted.iterator();
        while (deletedIterator.hasNext()) {
            collection.add((Comparable) deletedIterator.next());
        }
        Set deletedKeys = CollectionsKt.toSet(collection);
        ArrayList keptItems = new ArrayList<>();
        Iterator<? extends K> keptIterator = keys.iterator();
        int keepIndex = 0;
        while (keptIterator.hasNext()) {
            Object item = keptIterator.next();
            int nextIndex = keepIndex + 1;
            if (keepIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Comparable key = (Comparable) item;
            if ((operations.get(keepIndex) != EntityOperation.Delete ? 1 : 0) != 0) {
                keptItems.add(item);
            }
            keepIndex = nextIndex;
        }
        ArrayList keptKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keptItems, 10));
        Iterator keptItemsIterator = keptItems.iterator();
        while (keptItemsIterator.hasNext()) {
            keptKeys.add((Comparable) keptItemsIterator.next());
        }
        // Non-Delete operations in original order, matching keptKeys one to one; the success
        // handler below captures this list.
        List keptOperations = new ArrayList<>();
        Iterator<? extends EntityOperation> operationIterator = operations.iterator();
        while (operationIterator.hasNext()) {
            Object operation;
            Object operationItem = operation = operationIterator.next();
            if (((EntityOperation) operation != EntityOperation.Delete ? 1 : 0) != 0) {
                keptOperations.add(operationItem);
            }
        }
        Iterator<? extends EntityOperation> clearIterator = operations.iterator();
        Object clearOperation;
        do {
            if (!clearIterator.hasNext()) {
                clearOperation = null;
                break;
            }
            clearOperation = clearIterator.next();
        } while (((EntityOperation) clearOperation == EntityOperation.Clear ? 1 : 0) == 0);
        // These notifications happen synchronously, before the fetch for the kept keys starts.
        if (clearOperation != null) {
            notifyCleared();
        }
        notifyKeysRemoved(deletedKeys);
        // Runs even when keptKeys is empty, so the fetcher may be called with no keys.
        Function1 fetcher = this.keysFetcher;
        if (fetcher != null) {
            EntityCache cache = this;
            // Fetched entities are enriched without storing, then applyEntityOperations stores and
            // reports them with keptOperations; errors go to ignoreBatchError.
            Disposable disposable = ((Single) fetcher.invoke(new KeyParams<>(false, false, false, keptKeys, null, null, 55, null))).observeOn(getQueue())
                    .flatMap(list -> resolveFetchedBatch(cache, (List) list)).subscribe(list -> applyMixedOperations(cache, keptOperations, (List) list), error -> ignoreBatchError((Throwable) error));
            getDisposables().add(disposable);
        }
    }

    /**
     * Calls onCleared on each live observer under the lock; getEntities() itself is not changed
     * here.
     */
    public void notifyCleared() {
        getLock().lock();
        try {
            Iterator iterator = getObservers().iterator();
            while (iterator.hasNext()) {
                CombineObserver observer = (CombineObserver) ((WeakReference) iterator.next()).get();
                if (observer == null) {
                    continue;
                }
                observer.onCleared();
            }
        } finally {
            getLock().unlock();
        }
    }

    /**
     * Same pattern as notifyCleared: the set is passed unchanged to every live observer, and
     * getEntities() is not modified here.
     */
    public void notifyKeysRemoved(Set<? extends K> keys) {
        Intrinsics.checkNotNullParameter(keys, "keys");
        getLock().lock();
        try {
            Iterator iterator = getObservers().iterator();
            while (iterator.hasNext()) {
                CombineObserver observer = (CombineObserver) ((WeakReference) iterator.next()).get();
                if (observer == null) {
                    continue;
                }
                observer.onKeysChanged(keys);
            }
        } finally {
            getLock().unlock();
        }
    }

    /**
     * Builds a source seeded with an already known entity, forwarding resetCache, the queue, extra
     * and the stored entity fetcher.
     */
    public SingleEntityCache<K, E, ?> createCachedSource(E initial, boolean resetCache) {
        Intrinsics.checkNotNullParameter(initial, "initial");
        Function1 fetcher = this.entityFetcher;
        Scheduler queue = getQueue();
        CollectionExtra extra = this.extra;
        Function1 entityFetcher = this.entityFetcher;
        // Throws when no entity fetcher is set, even though an initial entity is supplied.
        Intrinsics.checkNotNull(entityFetcher);
        return new SingleObservableCollection(this, queue, extra, initial, resetCache, entityFetcher);
    }

    /**
     * Builds a source with a key but no initial entity, using the given fetch function rather than
     * the stored one.
     */
    public final SingleEntityCache<K, E, ?> createFetchingSource(K key, boolean refreshing,
            Function1<? super LoadParams<K, E, ?, CollectionExtra>, ? extends Single<Optional2<E>>> fetch) {
        Intrinsics.checkNotNullParameter(fetch, "fetch");
        return new SingleObservableCollection(this, getQueue(), key, null, extra, refreshing, fetch);
    }

    /**
     * Picks the source by current cache content: a cached entity for the key leads to
     * createCachedSource with resetCache, otherwise createFetchingSource with refreshing; each
     * path uses only one of the two flags.
     */
    public final SingleEntityCache<K, E, ?> createSourceForKey(K key, boolean refreshing, boolean resetCache) {
        Function1 fetcher = this.entityFetcher;
        KeyedEntity entity = (KeyedEntity) getEntities().get(key);
        SingleEntityCache source;
        if (entity == null) {
            Function1 entityFetcher = this.entityFetcher;
            // Throws when no entity fetcher is set, before any source is built.
            Intrinsics.checkNotNull(entityFetcher);
            source = createFetchingSource(key, refreshing, entityFetcher);
        } else {
            source = createCachedSource((E) entity, resetCache);
        }
        return source;
    }

    // Combines the entity with each mapper's sources, then optionally stores the first result.
    @Override
    public Single<E> loadEntity(String source, E entity, boolean updateCache) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Starts from a one-item stream; each mapper wraps the current stream with combineLatest
        // over its sources, so every step sees the entity returned by the step before it.
        Observable observable = Observable.just(entity);
        for (CombineSource combineSource : this.mappers) {
            // The source count picks the combineLatest arity; e.g. mappers with one and then three
            // sources give entity -> applyOne(entity, a) -> applyThree(result, b, c, d).
            switch (combineSource.getSources().size()) {
                case 1:
                    observable = Observable.combineLatest(observable, (ObservableSource) combineSource.getSources().get(0), (current, arg1) -> applyOne(combineSource, (KeyedEntity) current, arg1));
                    continue;
                case 2:
                    observable = Observable.combineLatest(observable, (ObservableSource) combineSource.getSources().get(0), (ObservableSource) combineSource.getSources().get(1), (current, arg1, arg2) -> applyTwo(combineSource, (KeyedEntity) current, arg1, arg2));
                    continue;
                case 3:
                    observable = Observable.combineLatest(observable, (ObservableSource) combineSource.getSources().get(0), (ObservableSource) combineSource.getSources().get(1), (ObservableSource) combineSource.getSources().get(2),
                            (current, arg1, arg2, arg3) -> applyThree(combineSource, (KeyedEntity) current, arg1, arg2, arg3));
                    continue;
                case 4:
                    observable = Observable.combineLatest(observable, (ObservableSource) combineSource.getSources().get(0), (ObservableSource) combineSource.getSources().get(1), (ObservableSource) combineSource.getSources().get(2), (ObservableSource) combineSource.getSources().get(3),
                            (current, arg1, arg2, arg3, arg4) -> applyFour(combineSource, (KeyedEntity) current, arg1, arg2, arg3, arg4));
                    continue;
                case 5:
                    observable = Observable.combineLatest(observable, (ObservableSource) combineSource.getSources().get(0), (ObservableSource) combineSource.getSources().get(1), (ObservableSource) combineSource.getSources().get(2), (ObservableSource) combineSource.getSources().get(3),
                            (ObservableSource) combineSource.getSources().get(4), (current, arg1, arg2, arg3, arg4, arg5) -> applyFive(combineSource, (KeyedEntity) current, arg1, arg2, arg3, arg4, arg5));
                    continue;
                case 6:
                    observable = Observable.combineLatest(observable, (ObservableSource) combineSource.getSources().get(0), (ObservableSource) combineSource.getSources().get(1), (ObservableSource) combineSource.getSources().get(2), (ObservableSource) combineSource.getSources().get(3),
                            (ObservableSource) combineSource.getSources().get(4), (ObservableSource) combineSource.getSources().get(5),
                            (current, arg1, arg2, arg3, arg4, arg5, arg6) -> applySix(combineSource, (KeyedEntity) current, arg1, arg2, arg3, arg4, arg5, arg6));
                    continue;
                default:
                    observable = Observable.combineLatest(observable, (ObservableSource) combineSource.getSources().get(0), (current, arg1) -> applyVariadic(combineSource, (KeyedEntity) current, arg1));
                    continue;
            }
        }
        EntityCache cache = this;
        // combineLatest emits only after every source has emitted once; take(1) keeps that first
        // combination, doOnNext stores it when updateCache is true, and firstOrError turns a
        // stream that completes without a value into an error. With no mappers the entity itself
        // is emitted.
        Single single = observable.take(1L).doOnNext(current -> updateEntityIfEnabled(updateCache, cache, source, (KeyedEntity) current)).firstOrError();
        Intrinsics.checkNotNullExpressionValue(single, "obs\n            .take(1)\n            .doOnNext { if (updateChilds) update(source = source, entity = it) }\n            .firstOrError()");
        return single;
    }

    /**
     * Returns the value held in extra, possibly null.
     */
    public final CollectionExtra getExtra() {
        return extra;
    }

    // Combines the entity list with each mapper's sources, then optionally stores the first result.
    @Override
    public Single<List<E>> loadEntities(String source, List<? extends E> entities, boolean updateCache) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(entities, "entities");
        // The whole list is one item, so each mapper's combine function runs over every entity
        // with the same latest source values.
        Observable observable = Observable.just(entities);
        for (CombineSource combineSource : this.mappers) {
            switch (combineSource.getSources().size()) {
                case 1:
                    observable = Observable.combineLatest(observable, (ObservableSource) combineSource.getSources().get(0), (list, arg1) -> mapListOne(combineSource, (List) list, arg1));
                    continue;
                case 2:
                    observable = Observable.combineLatest(observable, (ObservableSource) combineSource.getSources().get(0), (ObservableSource) combineSource.getSources().get(1), (list, arg1, arg2) -> mapListTwo(combineSource, (List) list, arg1, arg2));
                    continue;
                case 3:
                    observable = Observable.combineLatest(observable, (ObservableSource) combineSource.getSources().get(0), (ObservableSource) combineSource.getSources().get(1), (ObservableSource) combineSource.getSources().get(2),
                            (list, arg1, arg2, arg3) -> mapListThree(combineSource, (List) list, arg1, arg2, arg3));
                    continue;
                case 4:
                    observable = Observable.combineLatest(observable, (ObservableSource) combineSource.getSources().get(0), (ObservableSource) combineSource.getSources().get(1), (ObservableSource) combineSource.getSources().get(2), (ObservableSource) combineSource.getSources().get(3),
                            (list, arg1, arg2, arg3, arg4) -> mapListFour(combineSource, (List) list, arg1, arg2, arg3, arg4));
                    continue;
                case 5:
                    observable = Observable.combineLatest(observable, (ObservableSource) combineSource.getSources().get(0), (ObservableSource) combineSource.getSources().get(1), (ObservableSource) combineSource.getSources().get(2), (ObservableSource) combineSource.getSources().get(3),
                            (ObservableSource) combineSource.getSources().get(4), (list, arg1, arg2, arg3, arg4, arg5) -> mapListFive(combineSource, (List) list, arg1, arg2, arg3, arg4, arg5));
                    continue;
                case 6:
                    observable = Observable.combineLatest(observable, (ObservableSource) combineSource.getSources().get(0), (ObservableSource) combineSource.getSources().get(1), (ObservableSource) combineSource.getSources().get(2), (ObservableSource) combineSource.getSources().get(3),
                            (ObservableSource) combineSource.getSources().get(4), (ObservableSource) combineSource.getSources().get(5),
                            (list, arg1, arg2, arg3, arg4, arg5, arg6) -> mapListSix(combineSource, (List) list, arg1, arg2, arg3, arg4, arg5, arg6));
                    continue;
                default:
                    observable = Observable.combineLatest(observable, (ObservableSource) combineSource.getSources().get(0), (list, arg1) -> mapListVariadic(combineSource, (List) list, arg1));
                    continue;
            }
        }
        EntityCache cache = this;
        // Same first-value handling as loadEntity; when updateCache is true the list is stored
        // through putEntities.
        Single single = observable.take(1L).doOnNext(list -> updateEntitiesIfEnabled(updateCache, cache, source, (List) list)).firstOrError();
        Intrinsics.checkNotNullExpressionValue(single, "obs\n            .take(1)\n            .doOnNext { if (updateChilds) update(source = source, entities = it) }\n            .firstOrError()");
        return single;
    }

    /**
     * Pass-through map applied after loadEntity in resolveFetchedEntity.
     */
    private static final KeyedEntity identityEntity(KeyedEntity entity) {
        return entity;
    }

    /**
     * Error handler of applyKeyOperation; the error is discarded and nothing is stored or
     * reported.
     */
    private static final void ignoreFetchError(Throwable error) {}

    /**
     * Pass-through map applied after loadEntities in resolveFetchedEntities.
     */
    private static final List identityEntities(List list) {
        return list;
    }

    /**
     * Error handler of applyKeysOperation; the error is discarded and nothing is stored or
     * reported.
     */
    private static final void ignoreKeysError(Throwable error) {}

    /**
     * Pass-through map applied after loadEntities in resolveFetchedBatch.
     */
    private static final List identityBatch(List list) {
        return list;
    }

    /**
     * Error handler of applyKeysOperations; Clear and Delete notifications already sent stay in
     * effect, while the kept keys are neither stored nor reported.
     */
    private static final void ignoreBatchError(Throwable error) {}
}
