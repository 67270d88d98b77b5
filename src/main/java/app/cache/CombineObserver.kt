/*
 * Base for an observable that watches a CombiningCache and emits combined values of type EL. On
 * construction it takes a random id and registers itself with the cache, and each side holds the
 * other only through a weak reference. Load progress goes through a BehaviorSubject that starts at
 * None, and errors go through a PublishSubject. Subclasses override the no-op hooks to react to
 * key, entity and clear events.
 */
package app.cache;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

abstract class CombineObserver<K : Comparable<K>, E : KeyedEntity<K>, EL : Any>(
    holder: CombiningCache<K, E>
) : Observable<EL>() {
    val observerId: String
    val lock = ReentrantLock()
    val holder: WeakReference<CombiningCache<K, E>>
    val state: BehaviorSubject<CombineObserver.LoadState> = BehaviorSubject.createDefault(CombineObserver.LoadState.None)
    val errors: PublishSubject<Throwable> = PublishSubject.create()

    var subscriptions: CompositeDisposable
        private set
    open fun onKeysChanged(keys: Set<K>) {}

    open fun onCleared() {}

    /**
     * Wraps the entity in a one-entry map under its own key, so a subclass that overrides only
     * updateEntities also handles single updates.
     */
    open fun updateEntity(entity: E, operation: EntityOperation) {
        updateEntities(mapOf(entity.key to entity), operation)
    }

    open fun updateEntities(entities: Map<K, E>, operation: EntityOperation) {}

    open fun updateEntitiesByOperation(entities: Map<K, E?>, ops: Map<K, EntityOperation?>) {}

    enum class LoadState {
        None,
        FirstLoading,
        Loading;
        /**
         * None is the only state that reports false.
         */
        val isLoading: Boolean
            get() = this == FirstLoading || this == Loading
    }

    init {
        observerId = UUID.randomUUID().toString()
        subscriptions = CompositeDisposable()
        this.holder = WeakReference<CombiningCache<K, E>>(holder)
        // Runs after the fields above are assigned, so the cache receives an observer with its id,
        // state and subjects already set.
        holder.addObserver(this)
    }
}
