package com.ralderia.classes.util;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.Subject;

public final class BindingsKt {
    /**
     * Forwards every item of the observable to the subject.
     */
    public static final <T> Disposable bindToSubject(Observable<T> observable, Subject<T> to) {
        return RxExtensionsKt.bindToSubject(observable, to);
    }
}
