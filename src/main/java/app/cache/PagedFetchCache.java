/*
 * Drives a paged list from a supplied fetch function. Refreshes become page requests pushed onto
 * the requests subject. One chain, built in the constructor, drops negative pages, reports loading
 * state and fetches with switchMap. It then moves to the queue scheduler, passes the page to the
 * holder's loadEntities, and merges the result through mergeEntities and setEntities. Every step
 * reaches the cache through a WeakReference, so the chain doesn't keep the cache reachable, and
 * each step checks for a cleared reference. startRefresh runs applyRefresh on the queue.
 */
package app.cache;


import java.lang.ref.WeakReference;
import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;


public final class PagedFetchCache<K extends Comparable<? super K>, E extends KeyedEntity<K>, Extra, CollectionExtra> extends PagedCache<K, E, Extra>  {
    /**
     * A PublishSubject delivers only items sent after subscription, so requests made before the
     * chain below subscribes would be lost.
     */
    private final PublishSubject<PageParams<K, Extra, CollectionExtra>> requests = PublishSubject.create();
    /**
     * Becomes true at the first request. applyRefresh passes !requested, which is true only when
     * no request has been sent yet, as with initialLoad false on the first refresh.
     */
    private boolean requested;
    private CollectionExtra collectionExtra;

    public PagedFetchCache(CombiningCache<K, E> holder, Scheduler queue, Extra extra, CollectionExtra collectionExtra, int pageSize, boolean initialLoad, Function1<? super PageParams<K, Extra, CollectionExtra>, ? extends Single<List<E>>> fetch)  {
        super(holder, queue, pageSize, extra);
        this.collectionExtra = collectionExtra;

        WeakReference<PagedFetchCache<K, E, Extra, CollectionExtra>> weak = new WeakReference<>(this);
        // switchMap abandons a fetch still in flight when a newer request arrives, so only the
        // latest page continues. observeOn runs the remaining steps on queue.
        Disposable disposable = requests
                .filter(PagedFetchCache::isValidRequest)
                .doOnNext(it -> markLoading(weak, it))
                .switchMap(it -> fetchPage(fetch, weak, it))
                .observeOn(queue)
                .doOnNext(it -> markIdle(weak, (List) it))
                .flatMap(it -> loadEntities(weak, (List) it))
                .subscribe(it -> deliverEntities(weak, (List) it));

        getSubscriptions().add(disposable);

        // Sent only after the chain above has subscribed, for the PublishSubject reason noted on
        // requests.
        if (initialLoad)  {
            requested = true;
            requests.onNext(new PageParams<>(0, pageSize, false, false, true, extra, collectionExtra, 12, null));
        }
    }

    public PagedFetchCache(CombiningCache holder, Scheduler queue, Object extra, Object collectionExtra, int pageSize, boolean initialLoad, Function1 fetch, int mask, DefaultConstructorMarker marker) {
        // Mask bits 4, 8, 16 and 32 default extra and collectionExtra to null, pageSize to 999999
        // (paging off) and initialLoad to true. Holder, queue and fetch are always taken as given.
        this(holder, queue, (Extra) ((mask & 4) != 0 ? null : extra), (CollectionExtra) ((mask & 8) != 0 ? null : collectionExtra), (mask & 16) != 0 ? 999999 : pageSize, (mask & 32) != 0 ? true : initialLoad, fetch);
    }

    private static boolean isValidRequest(PageParams it) {
        // Requests with a negative page number are dropped before any state change or fetch.
        return it.getPage() >= 0;
    }

    private static void markLoading(WeakReference weak, PageParams it) {
        final CombineObserver observer = (CombineObserver) weak.get();
        if (observer != null)  {
            final BehaviorSubject state = observer.getState();
            if (state != null)  {
                // FirstLoading for a request marked first, Loading otherwise.
                state.onNext(it.isFirst() ? CombineObserver.LoadState.FirstLoading : CombineObserver.LoadState.Loading);
            }
        }
    }

    private static ObservableSource fetchPage(Function1 fetch, WeakReference weak, PageParams it) {
        // A failed fetch is reported and turned into an empty page
        final Observable err = (Observable) ((Single) fetch.invoke(it))
                .toObservable()
                .onErrorReturn(error -> {
                    // Because the error is replaced by an item, the requests chain isn't
                    // terminated and later refreshes still fetch. The empty page flows on like any
                    // other. With paging off, the list becomes empty. With pageSize 20, position
                    // becomes -9999.
                    final CombineObserver observer = (CombineObserver) weak.get();
                    if (observer != null)  {
                        final PublishSubject errors = observer.getErrors();
                        if (errors != null)  {
                            errors.onNext(error);
                        }
                    }
                    final CombineObserver current = (CombineObserver) weak.get();
                    if (current != null)  {
                        final BehaviorSubject state = current.getState();
                        if (state != null)  {
                            state.onNext(CombineObserver.LoadState.None);
                        }
                    }
                    return CollectionsKt.emptyList();
                });
        return err;
    }

    private static void markIdle(WeakReference weak, List it) {
        final CombineObserver observer = (CombineObserver) weak.get();
        if (observer != null)  {
            final BehaviorSubject state = observer.getState();
            if (state != null)  {
                state.onNext(CombineObserver.LoadState.None);
            }
        }
    }

    /**
     * Passes the fetched page to the holder under this observer's id. If the cache or holder is
     * gone, or the holder returns null, the result is built from CollectionsKt.emptyList() instead.
     */
    private static ObservableSource loadEntities(WeakReference weak, List it) {
        final CombineObserver observer = (CombineObserver) weak.get();
        Observable entities = null;
        if (observer != null)  {
            final CombiningCache holder = (CombiningCache) observer.getHolder().get();
            if (holder != null)  {
                final CombineObserver current = (CombineObserver) weak.get();
                final String observerId = current == null ? "" : current.getObserverId();

                final Single single = holder.loadEntities(observerId, it, true);
                if (single != null)  {
                    entities = single.toObservable();
                }
            }
        }

        if (entities == null)  {
            entities = Observable.just(CollectionsKt.emptyList());
        }

        return entities;
    }

    private static void deliverEntities(WeakReference weak, List it) {
        // Merges under the lock, then publishes with setEntities as a separate locked step.
        final ListCache cache = (ListCache) weak.get();
        if (cache != null)  {
            List ex;
            final PagedCache me = (PagedCache) weak.get();
            if (me == null)  {
                ex = CollectionsKt.emptyList();
            } else {
                ex = me.mergeEntities(it);
            }

            cache.setEntities(ex);
        }
    }

    public static void refresh$default(PagedFetchCache cache, boolean resetCache, Object extra, Object collectionExtra, int mask, Object marker) {
        if ((mask & 1) != 0) {
            resetCache = false;
        }

        if ((mask & 2) != 0) {
            extra = null;
        }

        if ((mask & 4) != 0) {
            collectionExtra = null;
        }

        cache.startRefresh(resetCache, extra, collectionExtra);
    }

    @Override
    public void refresh(boolean resetCache, Extra extra) {
        // Mask bit 4 defaults collectionExtra to null, so a refresh through the base-class
        // signature keeps the stored collectionExtra.
        refresh$default(this, resetCache, extra, null, 4, null);
    }

    /**
     * resetForRefresh sets position to -1, so the request is always for page 0. For example, after
     * three pages (position 2), a refresh still asks for -1 + 1 = 0. Null arguments keep the
     * stored extra and collectionExtra.
     */
    public final void applyRefresh(boolean resetCache, Extra extra, CollectionExtra collectionExtra) {
        super.resetForRefresh(resetCache, extra);
        this.collectionExtra = collectionExtra == null ? this.collectionExtra : collectionExtra;
        requests.onNext(new PageParams<>(getPosition() + 1, getPageSize(), true, resetCache, !requested, getExtra(), this.collectionExtra));
        requested = true;
    }

    public final void startRefresh(boolean resetCache, Extra extra, CollectionExtra collectionExtra)  {
        final WeakReference weak = new WeakReference(this);
        // subscribeOn runs the Single.create body, and so applyRefresh, on queue, the same
        // scheduler that delivers fetched pages.
        getSubscriptions().add(Single.create(it -> refreshAndNotify(weak, resetCache, extra, collectionExtra, it)).observeOn(getQueue()).subscribeOn(getQueue()).subscribe());
    }

    private static void refreshAndNotify(WeakReference weak, boolean resetCache, Object extra, Object collectionExtra, SingleEmitter emitter)  {
        final PagedFetchCache cache = (PagedFetchCache) weak.get();
        if (cache != null)  {
            cache.applyRefresh(resetCache, extra, collectionExtra);
        }

        // Succeeds even when the cache has been collected, so the refresh Single always completes.
        emitter.onSuccess(true);
    }
}
