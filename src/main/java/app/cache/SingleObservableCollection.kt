/*
 * Keeps one keyed entity loaded through a reactive chain built in init: load parameters pushed
 * into a subject are fetched with the supplied function, turned into load and readiness states,
 * passed through the holder cache and published to the entity subject. The secondary constructor
 * seeds the entity from a known value. Every lambda reaches the instance through a weak reference,
 * so a step does nothing once the instance is gone.
 */
package app.cache

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.lang.ref.WeakReference

@Suppress("MemberVisibilityCanBePrivate", "unused")
class SingleObservableCollection<K : Comparable<K>, E : KeyedEntity<K>, Extra, CollectionExtra>(
  holder: CombiningCache<K, E>,
  queue: Scheduler,
  key: K,
  extra: Extra? = null,
  private var collectionExtra: CollectionExtra? = null,
  lazy: Boolean = true,
  fetch: (LoadParams<K, E, Extra, CollectionExtra>) -> Single<Optional2<E>>) : SingleEntityCache<K, E, Extra>(holder, queue, key, extra) {

  /**
   * Each value pushed here starts a fetch, and because of the switchMap below only the latest
   * one's result is kept.
   */
  private val state2 = BehaviorSubject.create<LoadParams<K, E, Extra, CollectionExtra>>()

  private var initialized = false

  init {
    // Lambdas only hold a weak reference so the subscriptions don't keep this collection alive.
    val weakThis = WeakReference(this)
    subscriptions.add(state2
      .doOnNext {
        // A first load is reported as FirstLoading and also resets readiness to Initializing;
        // later loads only report Loading.
        weakThis.get()?.state?.onNext(if (it.isFirst) {
          CombineObserver.LoadState.FirstLoading
        }
        else {
          CombineObserver.LoadState.Loading
        })
        if (it.isFirst) {
          weakThis.get()?.getState2()?.onNext(State.Initializing)
        }
      }
      .switchMap { state ->
        fetch(state)
          .toObservable()
          .flatMap {
            // A missing value is reported as a 404 error.
            if (it.value == null) {
              return@flatMap Observable.error<Optional2<E>>(ErrorCodeException(404))
            }
            Observable.just(Optional2(it.value!!))
          }
          .onErrorResumeNext {
            // A CodedError marks the entity not found and is not sent to errors; any other error
            // is sent to errors instead.
            if (it is CodedError) {
              weakThis.get()?.getState2()?.onNext(State.NotFound)
            }
            else {
              weakThis.get()?.errors?.onNext(it)
            }
            // Resuming with an empty value keeps the failure inside this one fetch, so the outer
            // chain stays subscribed for later parameters.
            return@onErrorResumeNext Observable.just(Optional2<E>(null))
          }
      }
      .observeOn(queue)
      .doOnNext {
        weakThis.get()?.state?.onNext(CombineObserver.LoadState.None)
        weakThis.get()?.getState2()?.onNext(if (it.isPresent) {
          State.Ready
        }
        else {
          State.NotFound
        })
      }
      .flatMap {
        // A present entity is passed through the holder's loadEntity; if any weak link is gone,
        // nothing is emitted.
        it.value?.let { entity ->
          return@flatMap weakThis.get()?.holder?.get()?.loadEntity(weakThis.get()?.observerId ?: "", entity)?.map { Optional2(it) }?.toObservable()
          ?: Observable.empty<Optional2<E>>()
        }
        // An absent value is still forwarded, so subscribers learn the entity is missing.
        return@flatMap Observable.just(Optional2<E>(null))
      }
      .subscribe { weakThis.get()?.entitySubject?.onNext(it) })

    if (lazy) {
      initialized = true
      state2.onNext(LoadParams<K, E, Extra, CollectionExtra>(
        false, false, true, key, getEntity(), extra, collectionExtra))
    }
  }

  constructor(
    holder: CombiningCache<K, E>,
    queue: Scheduler,
    collectionExtra: CollectionExtra?,
    initial: E,
    lazy: Boolean,
    fetch: ((LoadParams<K, E, Extra, CollectionExtra>) -> Single<Optional2<E>>))
  : this(holder, queue, initial.key, null, collectionExtra, lazy, fetch) {
    val weakThis = WeakReference(this)
    // The initial entity goes through the holder on queue, or is used as is when the holder is
    // unavailable, and is then stored and marked Ready.
    subscriptions.add(Single.just<Boolean>(true)
      .observeOn(queue)
      .flatMap {
        weakThis.get()?.holder?.get()?.loadEntity(weakThis.get()?.observerId ?: "", initial) ?: Single.just(initial)
      }
      .subscribe(Consumer {
        weakThis.get()?.setEntity(it)
        weakThis.get()?.getState2()?.onNext(State.Ready)
      }))

    initialized = !lazy
  }

  override fun getKey(): K = super.getKey()
}
