/*
 * Connects an EntityCache to a DataSource: setDataSource installs fetchers that load source items
 * by key, by key list or as a batch, each mapped to cached entities through the entity factory,
 * and subscribes to source updates. Update batches are handled on the cache's queue, split into
 * key-only, relation-based and entity-carrying updates and applied in that order. The entity
 * factory has to be set before any fetch or entity update runs, since every mapping calls it.
 */
package app.cache;


import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;


public final class EntityRepository<K extends Comparable<? super K>, E extends KeyedEntity<K>, EB extends KeyedSource<K>, CollectionExtra>
        extends EntityCache<K, E, CollectionExtra> {

    /**
     * Used by handleUpdates and by all four fetch function classes to turn a source item into a
     * cached entity.
     */
    private Mapper<K, ? super EB, ? extends E> entityFactory;
    private DataSource<K, EB> dataSource;

    /**
     * At most one is live: it is disposed before a new source subscribes and when the source is
     * cleared, so an old source's updates stop reaching handleUpdates.
     */
    private Disposable updateSubscription;

    // Kotlin default-argument bridge: bit 2 of mask selects the default collection extra
    public EntityRepository(Scheduler queue, Object collectionExtra, int mask, DefaultConstructorMarker marker) {
        this(queue, (CollectionExtra) ((mask & 2) != 0 ? null : collectionExtra));
    }

    public EntityRepository(Scheduler queue, CollectionExtra collectionExtra) {
        super(queue, collectionExtra);
    }

    /**
     * The double cast only changes the static type of the stored mapper; it is unchecked, so the
     * mapper must really accept EB and return E.
     */
    public final Mapper<K, EB, E> getEntityFactory() {
        return (Mapper<K, EB, E>) (Mapper) entityFactory;
    }

    public final void setEntityFactory(Mapper<K, ? super EB, ? extends E> entityFactory) {
        this.entityFactory = entityFactory;
    }

    // region Data Source Updates

    public final void setDataSource(DataSource<K, EB> source) {
        // A null source clears every fetcher and stops update handling; otherwise the single-key
        // and key-list fetchers are installed, and the batch fetcher only for a BatchSource.
        dataSource = source;

        if (source != null) {
            setEntityFetcher(new LoadEntityFunction(source, this));
            setKeysFetcher(new LoadKeysFunction(source, this));
            if (source instanceof BatchSource) {
                setBatchFetcher(new FetchAllFunction(source, this));
            } else {
                setBatchFetcher(null);
            }
            if (updateSubscription != null) {
                updateSubscription.dispose();
            }
            // observeOn(getQueue()) makes handleUpdates run on the cache's scheduler, whatever
            // thread the source publishes on.
            updateSubscription = source.getUpdates().observeOn(getQueue()).subscribe(list -> handleUpdates(list));
            getDisposables().add(updateSubscription);
        } else {
            setEntityFetcher(null);
            setKeysFetcher(null);
            setBatchFetcher(null);
            if (updateSubscription != null) {
                updateSubscription.dispose();
                updateSubscription = null;
            }
        }
    }

    /**
     * An update is key-only with neither entity nor fieldPath, entity-carrying with an entity but
     * no fieldPath, and relation-based whenever fieldPath is set, even if it also carries an
     * entity.
     */
    private void handleUpdates(List<EntityUpdated> updates) {
        List<EntityUpdated> keyUpdates = new ArrayList<>();
        for (EntityUpdated update : updates) {
            if (update.getEntity() == null && update.getFieldPath() == null) {
                keyUpdates.add(update);
            }
        }
        List<EntityUpdated> entityUpdates = new ArrayList<>();
        for (EntityUpdated update : updates) {
            if (update.getEntity() != null && update.getFieldPath() == null) {
                entityUpdates.add(update);
            }
        }
        List<EntityUpdated> indirectUpdates = new ArrayList<>();
        for (EntityUpdated update : updates) {
            if (update.getFieldPath() != null) {
                indirectUpdates.add(update);
            }
        }

        List<K> indirectKeys = new ArrayList<>();
        for (EntityUpdated update : indirectUpdates) {
            // Handle update based on relations: keys of cached entities whose field holds the updated key
            for (E entity : getEntities().values()) {
                // Every cached entity is checked for every relation update, and an entity matched
                // by two updates is added twice.
                Object value = update.getFieldPath().get(entity);
                if (value != null && value.equals(update.getKey())) {
                    indirectKeys.add(entity.getKey());
                }
            }
        }

        System.out.print("Repository requested update: " + updates);
        System.out.print("Total updates: KEYS - " + keyUpdates.size() + "; ENTITIES - " + entityUpdates.size()
                + "; INDIRECT - " + indirectKeys.size());

        // One key update goes through applyKeyOperation, several through applyKeysOperations with
        // keys and operations at matching positions; e.g. updates (k1, o1) and (k2, o2) give [k1,
        // k2] and [o1, o2].
        if (keyUpdates.size() == 1) {
            applyKeyOperation((K) keyUpdates.get(0).getKey(), keyUpdates.get(0).getOperation());
        } else if (keyUpdates.size() > 1) {
            List<K> keys = new ArrayList<>(keyUpdates.size());
            for (EntityUpdated update : keyUpdates) {
                keys.add((K) update.getKey());
            }
            List<EntityOperation> operations = new ArrayList<>(keyUpdates.size());
            for (EntityUpdated update : keyUpdates) {
                operations.add(update.getOperation());
            }
            applyKeysOperations(keys, operations);
        }

        // Related entities get Update whatever operation the triggering update carried.
        if (indirectKeys.size() == 1) {
            applyKeyOperation(indirectKeys.get(0), EntityOperation.Update);
        } else if (indirectKeys.size() > 1) {
            applyKeysOperation(indirectKeys, EntityOperation.Update);
        }

        // Carried data is mapped through the entity factory and applied with each update's own
        // operation, position for position.
        if (entityUpdates.size() > 0) {
            List<EB> entities = new ArrayList<>(entityUpdates.size());
            for (EntityUpdated update : entityUpdates) {
                entities.add((EB) update.getEntity());
            }
            List<E> mappedEntities = new ArrayList<>(entities.size());
            for (EB entity : entities) {
                mappedEntities.add(getEntityFactory().map(entity));
            }
            List<EntityOperation> operations = new ArrayList<>(entityUpdates.size());
            for (EntityUpdated update : entityUpdates) {
                operations.add(update.getOperation());
            }
            applyEntityOperations(mappedEntities, operations);
        }
    }

    //endregion

    // region Paged Fetches

    // Kotlin default-argument bridge: bit 1 of mask selects refreshing = true
    public static ListCache observeList$default(EntityRepository repository, boolean refreshing, Function1 fetch, int mask,
            Object marker) {
        return repository.createPagedFlow((mask & 1) != 0 ? true : refreshing, fetch);
    }

    /**
     * Each call builds a new PagedFetchCache on the repository's queue and extra, with fetch
     * wrapped so source items are mapped to entities before they reach it.
     */
    public final ListCache<K, E, ?> createPagedFlow(boolean refreshing,
            Function1<? super PageParams<K, ?, CollectionExtra>, ? extends Single<List<EB>>> fetch) {
        return new PagedFetchCache<>(this, getQueue(), null, getExtra(), 0, refreshing,
                new FetchEntitiesFunction(fetch, this), 20, null);
    }

    //endregion
}
