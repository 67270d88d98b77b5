package app.cache;

import e.a.a.b.g_2;
import e.a.a.b.h_2;
import e.a.a.j.a_2;

import java.util.Map;
import java.util.Set;

import kotlin.c0.m;

/**
 * Tracks a single entity by key. It publishes the value through entitySubject and its lifecycle
 * through state, which starts at Initializing.
 */
public class SingleEntityCache<K extends Comparable<? super K>,  E extends KeyedEntity<K>, Extra> extends CombineObserver<K, E, Optional2<E>> {
    public enum State {
        Initializing,
        Ready,
        NotFound,
        Deleted
    }

    private final h_2 queue;
    private K key;
    private Extra extra;
    private final a_2<Optional2<E>> entitySubject;
    private final a_2<State> state;

    public SingleEntityCache(CombiningCache<K, E> holder, h_2 queue, K key, Extra extra)  {
        super(holder);
        this.queue = queue;
        this.key = key;
        this.state = a_2.u0(State.Initializing);
        this.entitySubject = a_2.t0();
        this.extra = extra;
    }

    @Override
    public void updateEntities(Map<K, ? extends E> entities, EntityOperation operation) {
        // Only a change for this key matters. If the map has no entity for the key, even Clear is
        // ignored.
        E entity = entities.get(getKey());
        if (entity != null) {
            switch (operation) {
                case Delete:
                case Clear:
                    // Delete and Clear only set Deleted. The last published entity stays, so
                    // getEntity still returns it.
                    onCleared();
                    break;
                case None:
                case Insert:
                case Update:
                    setEntity(entity);
                    // The state is set only after the entity, so Ready always follows a published
                    // value.
                    state.e(State.Ready);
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
        // Both the entity and its operation must be present. A key found in only one map is
        // ignored.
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
                    this.state.e(State.Ready);
            }
        }
    }

    public final E getEntity() {
        Optional2 res = (Optional2)entitySubject.v0();
        return res == null ? null : (E)res.getValue();
    }

    public K getKey() {
        return key;
    }


    protected final a_2<Optional2<E>> getEntitySubject() {
        return entitySubject;
    }

    public final a_2<State> getState2() {
        return state;
    }


    protected final void setEntity(E entity) {
        entitySubject.e(new Optional2<>(entity));
    }

    @Override
    protected void g0(g_2<? super Optional2<E>> observer) {
        entitySubject.a(observer);
    }

    @Override
    public void onCleared() {
        state.e(State.Deleted);
    }

    @Override
    public void onKeysChanged(Set<? extends K> keys) {
        if (m.M(keys, getKey())) {
            onCleared();
        }
    }
}
