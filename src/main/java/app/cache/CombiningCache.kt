/*
 * Base cache that keeps entities in a map by key and a list of weakly held observers, with both
 * guarded by one ReentrantLock. Puts overwrite any entry with the same key, and loading is left to
 * subclasses as Single results.
 */
package app.cache;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.concurrent.withLock;

abstract class CombiningCache<K : Comparable<K>, E : KeyedEntity<K>>(val queue: Scheduler) {
    protected val lock = ReentrantLock()
    protected val observers: MutableList<WeakReference<CombineObserver<K, E, *>>> = mutableListOf()
    protected val entities: MutableMap<K, E> = mutableMapOf()
    protected val disposables = CompositeDisposable()

    open fun putEntity(source: String, entity: E) {
        lock.withLock {
            // The source argument is ignored, and a later entity with the same key replaces the
            // earlier one.
            entities[entity.key] = entity
        }
    }

    open fun putEntities(source: String, entities: List<E>) {
        lock.withLock {
            // The whole batch runs under one lock, so locked readers never see it half applied;
            // for duplicate keys in the list, the last entity wins.
            for (entity in entities) {
                this.entities[entity.key] = entity
            }
        }
    }

    public abstract fun loadEntity(source: String, entity: E, cached: Boolean = true): Single<E>

    public abstract fun loadEntities(
        source: String,
        entities: List<E>,
        cached: Boolean = true
    ): Single<List<E>>

    public fun addObserver(observer: CombineObserver<K, E, *>) {
        lock.withLock {
            // Registration alone does not keep the observer alive, and cleared references are not
            // pruned here.
            observers.add(WeakReference(observer))
        }
    }
}
