/*
 * Tracks one entity by key for an observer. The latest value goes out through entitySubject
 * wrapped in Optional2, and a separate state subject reports Initializing, Ready or Deleted. When
 * a change batch holds the key, the entity is either stored and marked Ready, or, for deletes and
 * clears, marked Deleted with the last value kept. A key change does the same as a delete.
 */
package app.cache;


import java.util.Map;
import java.util.Set;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import kotlin.collections.CollectionsKt;


public class SingleEntityCache<K extends Comparable<? super K>,  E extends KeyedEntity<K>, Extra> extends CombineObserver<K, E, Optional2<E>> {
    public enum State {
        Initializing,
        Ready,
        NotFound,
        Deleted
    }

    private final Scheduler queue;
    private K key;
    private Extra extra;
    private final BehaviorSubject<Optional2<E>> entitySubject;
    private final BehaviorSubject<State> state;

    public SingleEntityCache(CombiningCache<K, E> holder, Scheduler queue, K key, Extra extra)  {
        super(holder);
        this.queue = queue;
        this.key = key;
        // createDefault makes subscribers see Initializing before any data arrives.
        this.state = BehaviorSubject.createDefault(State.Initializing);
        this.entitySubject = BehaviorSubject.create();
        this.extra = extra;
    }

    @Override
    public void updateEntities(Map<K, ? extends E> entities, EntityOperation operation) {
        // Maps without this key are ignored, even for Clear.
        E entity = entities.get(getKey());
        if (entity != null) {
            switch (operation) {
                case Delete:
                case Clear:
                    onCleared();
                    break;
                case None:
                case Insert:
                case Update:
                    // Stores the value before switching to Ready, so an observer that reads
                    // getEntity() on Ready already sees the new value.
                    setEntity(entity);
                    state.onNext(State.Ready);
                    break;
                default:
                    // No action needed
            }
        }
    }


    @Override
    public void updateEntitiesByOperation(Map<K, ? extends E> entities, Map<K, ? extends EntityOperation> operations) {
        E entity = entities.get(this.getKey());
        EntityOperation operation = operations.get(this.getKey());
        // Both maps must hold the key; otherwise the batch is ignored.
        if (entity != null && operation != null) {
            switch(operation) {
                case Delete:
                case Clear:
                    this.onCleared();
                    break;
                case None:
                case Insert:
                case Update:
                    this.setEntity((E)entity);
                    this.state.onNext(State.Ready);
            }
        }
    }

    public final E getEntity() {
        Optional2 res = (Optional2)entitySubject.getValue();
        // Null before the first setEntity; afterwards the unwrapped value, which may itself be
        // null.
        return res == null ? null : (E)res.getValue();
    }

    public K getKey() {
        return key;
    }


    protected final BehaviorSubject<Optional2<E>> getEntitySubject() {
        return entitySubject;
    }

    public final BehaviorSubject<State> getState2() {
        return state;
    }


    protected final void setEntity(E entity) {
        entitySubject.onNext(new Optional2<>(entity));
    }

    @Override
    protected void subscribeActual(Observer<? super Optional2<E>> observer) {
        entitySubject.subscribe(observer);
    }

    @Override
    public void onCleared() {
        // Only the state changes; getEntity() still returns the last value.
        state.onNext(State.Deleted);
    }

    @Override
    public void onKeysChanged(Set<? extends K> keys) {
        if (CollectionsKt.contains(keys, getKey())) {
            onCleared();
        }
    }
}
