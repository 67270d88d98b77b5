package com.ralderia.classes;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Emits the values of a LiveData. Each subscriber observes it, for the owner's lifetime or forever
 * when there is no owner, and stops observing when the subscription is disposed.
 */
public final class LiveDataObservable<T> extends Observable<T> {
    private final LiveData<T> liveData;
    private final LifecycleOwner owner;

    public LiveDataObservable(LiveData<T> liveData, LifecycleOwner owner) {
        this.liveData = liveData;
        this.owner = owner;
    }

    /**
     * Bit 2 of mask leaves the owner out.
     */
    public LiveDataObservable(LiveData<T> liveData, LifecycleOwner owner, int mask, Object marker) {
        this(liveData, (mask & 2) != 0 ? null : owner);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        final androidx.lifecycle.Observer<T> forward = observer::onNext;
        observer.onSubscribe(Disposable.fromAction(() -> liveData.removeObserver(forward)));
        if (owner == null) {
            liveData.observeForever(forward);
        } else {
            liveData.observe(owner, forward);
        }
    }
}
