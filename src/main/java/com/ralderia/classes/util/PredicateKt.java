/*
 * Adds the disposable to the container and returns the container's add result.
 */
package com.ralderia.classes.util;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;


public final class PredicateKt {
    public static final boolean evaluate(Disposable disposable, DisposableContainer by) {
        return by.add(disposable);
    }
}
