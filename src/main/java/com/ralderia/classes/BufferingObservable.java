package com.ralderia.classes;


import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

// Items emitted while nobody is subscribed are buffered and replayed to the first subscriber.
public final class BufferingObservable<T> extends Observable<T> implements Observer<T> {
    private final PublishSubject<T> subject = PublishSubject.create();
    private final List<T> pending = new ArrayList<T>();

    @Override
    public void onError(Throwable e) {
        this.subject.onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.subject.onSubscribe(d);
    }

    @Override
    public void onComplete() {
        this.subject.onComplete();
    }

    @Override
    public void onNext(T item) {
        // Items are added to pending whenever the subject has no observers and forwarded directly
        // otherwise.
        if (this.subject.hasObservers()) {
            this.subject.onNext(item);
        } else {
            this.pending.add(item);
        }
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Read before subscribing; pending is replayed and cleared only when this was false, so
        // later calls see no replay.
        boolean hadObservers = this.subject.hasObservers();
        this.subject.subscribe(observer);
        if (!hadObservers) {
            for (T item : this.pending) {
                this.subject.onNext(item);
            }
            this.pending.clear();
        }
    }
}
