/*
 * Each subscriber gets its own LiveDataObserver, registered with observeForever and removed when
 * disposed. Subscribing must happen on the main thread, and a null value is either replaced by the
 * default or ends the stream with an error.
 */
package com.ralderia.classes;

import androidx.lifecycle.LiveData;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/*
 * An Observable which relays a LiveData.
 */
public final class AddVolume<T> extends Observable<T> {

    private final LiveData<T> liveData;
    private final T defaultValue;

    public AddVolume(LiveData<T> liveData) {
        super();
	this.liveData = liveData;
	this.defaultValue = null;
    }


    public AddVolume(LiveData<T> liveData, T defaultValue) {
	super();
	this.liveData = liveData;
	this.defaultValue = defaultValue;
    }

    @Override
    /*
     * Subscribe to the livedata and forward its values to the observer.
     */
    protected void subscribeActual(final Observer<? super T> observer) {
        // Off the main thread the check has already sent the observer an empty disposable and an
        // error, so nothing is registered.
        if(!MainThreadCheck.ensureMainThread(observer)) return;

        LiveDataObserver liveDataObserver = new LiveDataObserver(observer);
        // onSubscribe comes first because observeForever may deliver the current value at once.
        observer.onSubscribe(liveDataObserver);
        liveData.observeForever(liveDataObserver);
    }


    private final class LiveDataObserver extends MainThreadDisposable implements androidx.lifecycle.Observer<T> {


        public LiveDataObserver(final Observer<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        protected void onDispose() {
	    liveData.removeObserver(this);
        }

        @Override
        public void onChanged(final T t) {
            if(!isDisposed()) {
		// Without a default, a null disposes this observer and ends the stream with an error; with
		// one, the default is emitted in place of the null.
		if(t == null && defaultValue == null) {
		    dispose();
		    downstream.onError(new DetailedNullPointerException("convert liveData value t to RxJava onNext(t), t cannot be null"));
		} else {
		    if(t == null) {
			downstream.onNext(defaultValue);
		    } else {
			downstream.onNext(t);
		    }
		}
            }
        }

        private final Observer<? super T> downstream;
    }
}
