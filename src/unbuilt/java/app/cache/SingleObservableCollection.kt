package app.cache

import e.a.a.b.e_2
import e.a.a.b.h_2
import e.a.a.b.i_2
import e.a.a.j.a_2
import java.lang.ref.WeakReference

@Suppress("MemberVisibilityCanBePrivate", "unused")
class SingleObservableCollection<K : Comparable<K>, E : KeyedEntity<K>, Extra, CollectionExtra>(
  holder: CombiningCache<K, E>,
  queue: h_2,
  key: K,
  extra: Extra? = null,
  private var collectionExtra: CollectionExtra? = null,
  lazy: Boolean = true,
  fetch: (LoadParams<K, E, Extra, CollectionExtra>) -> i_2<Optional<E>>) : SingleEntityCache<K, E, Extra>(holder, queue, key, extra) {

  private val state2 = a_2.t0<LoadParams<K, E, Extra, CollectionExtra>>()

  private var initialized = false

  init {
    // Lambdas only hold a weak reference so the subscriptions don't keep this collection alive.
    val weakThis = WeakReference(this)
    subscriptions.b(state2
      .A {
        // Only the first request reports FirstLoading; later reloads report Loading.
        weakThis.get()?.loadState?.e(if (it.isFirst) {
          CombineObserver.LoadState.FirstLoading
        }
        else {
          CombineObserver.LoadState.Loading
        })
        if (it.isFirst) {
          weakThis.get()?.state?.e(State.Initializing)
        }
      }
      .i0 { state ->
        fetch(state)
          .x()
          .H {
            // A missing value is reported as a 404 error.
            if (it.value == null) {
              return@H e_2.E<Optional<E>>(ErrorCodeException(404))
            }
            e_2.P(Optional(it.value!!))
          }
          .V {
            // Coded errors, including the 404 above, become NotFound; other errors go to errors.
            if (it is CodedError) {
              weakThis.get()?.state?.e(State.NotFound)
            }
            else {
              weakThis.get()?.errors?.e(it)
            }
            // After an error, an empty Optional goes on down the chain, so the steps below set
            // NotFound.
            return@V e_2.P(Optional<E>(null))
          }
      }
      .T(queue)
      .A {
        weakThis.get()?.loadState?.e(CombineObserver.LoadState.None)
        weakThis.get()?.state?.e(if (it.isPresent) {
          State.Ready
        }
        else {
          State.NotFound
        })
      }
      .H {
        it.value?.let { entity ->
          return@H weakThis.get()?.holder?.get()?.put(weakThis.get()?.keyString ?: "", entity)?.n { Optional(it) }?.x()
          ?: e_2.C<Optional<E>>()
        }
        return@H e_2.P(Optional<E>(null))
      }
      .d0 { weakThis.get()?.entityValue?.e(it) })

    // With lazy set, the first load request is issued right at construction.
    if (lazy) {
      initialized = true
      state2.e(LoadParams<K, E, Extra, CollectionExtra>(
        key = key,
        extra = extra,
        entity = getEntity(),
        collectionExtra = collectionExtra,
        lazy = true))
    }
  }

  constructor(
    holder: CombiningCache<K, E>,
    queue: h_2,
    collectionExtra: CollectionExtra?,
    initial: E,
    lazy: Boolean,
    fetch: ((LoadParams<K, E, Extra, CollectionExtra>) -> i_2<Optional<E>>))
  : this(holder, queue, initial.key, null, collectionExtra, lazy, fetch) {
    val weakThis = WeakReference(this)
    subscriptions.b(i_2.m<Boolean>(true)
      .o(queue)
      .l {
        // Without a holder, the initial entity is used unchanged.
        weakThis.get()?.holder?.get()?.put(weakThis.get()?.keyString ?: "", initial) ?: i_2.m(initial)
      }
      .t {
        weakThis.get()?.setEntity(it)
        weakThis.get()?.state?.e(State.Ready)
      })

    // This overrides the value the primary constructor set, so initialized is true only when lazy
    // is false.
    initialized = !lazy
  }

  override val key: K
    get() = super.key
}
