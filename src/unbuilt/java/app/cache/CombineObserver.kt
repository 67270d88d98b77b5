package app.cache;

import e.a.a.b.e_2;
import e.a.a.j.b_2;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

abstract class CombineObserver<K : Comparable<K>, E : KeyedEntity<K>, EL : Any>(
    holder: CombiningCache<K, E>
) : e_2<EL>() {
    val observerId: String
    val lock = ReentrantLock()
    /**
     * Held weakly, so an observer does not keep its cache reachable.
     */
    val holder: WeakReference<CombiningCache<K, E>>
    /**
     * Starts as None until a load begins.
     */
    val stateSubject: e.a.a.j.a_2<CombineObserver.LoadState> = e.a.a.j.a_2.u0(CombineObserver.LoadState.None)
    val errorSubject: b_2<Throwable> = b_2.t0()

    var subscriptions: e.a.a.c.a_2
        private set
    open fun onKeysChanged(keys: Set<K>) {}

    open fun onCleared() {}

    open fun updateEntity(entity: E, operation: EntityOperation) {
        // Wraps the single entity in a one-entry map keyed by its own key.
        updateEntities(mapOf(entity.key to entity), operation)
    }

    open fun updateEntities(entities: Map<K, E>, operation: EntityOperation) {}

    open fun updateEntitiesByOperation(entities: Map<K, E?>, ops: Map<K, EntityOperation?>) {}

    enum class LoadState {
        None,
        FirstLoading,
        Loading;
        /**
         * True for both FirstLoading and Loading; only None counts as not loading.
         */
        val isLoading: Boolean
            get() = this == FirstLoading || this == Loading
    }

    init {
        observerId = UUID.randomUUID().toString()
        subscriptions = e.a.a.c.a_2()
        this.holder = WeakReference<CombiningCache<K, E>>(holder)
        // Runs in the base constructor, so subclass properties are not yet set when the cache
        // receives this.
        holder.addObserver(this)
    }
}
