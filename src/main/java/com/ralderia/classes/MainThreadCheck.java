package com.ralderia.classes;

import android.os.Looper;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Helper for dealing with threading constraints.
 */
public final class MainThreadCheck {

    /**
     * Checks that the caller runs on the main thread. If it does not, the observer is
     * subscribed to an empty disposable and receives an error.
     *
     * @param observer A valid observer interface.
     * @return true when called on the main thread.
     */
    public final static boolean ensureMainThread(final Observer<?> observer) {
        return checkMainThread(observer);
    }

    /**
     * Checks that subscription is about to occur on the main thread.
     *
     * @param of The observer we are subscribing.
     */
    private static boolean checkMainThread(final Observer<?> of) {
        Looper myLooper = Looper.myLooper();
        if(myLooper != Looper.getMainLooper()) {
            // The Rx contract requires onSubscribe before onError, so an empty disposable is
            // supplied first.
            of.onSubscribe(Disposable.empty());
            of.onError(new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName()));
            // False tells the caller to stop subscribing.
            return false;
        }
        return true;
    }
}
