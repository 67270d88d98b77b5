package com.ralderia.classes.util;


import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class ValueExtKt {
    public static final <T> T requireValue(BehaviorSubject<T> property) {
        T t0 = property.getValue();
        // Throws if property holds null, so callers never receive null.
        Intrinsics.checkNotNull(t0);
        return t0;
    }

    public static final <T> void setValue(BehaviorSubject<T> property, T t0) {
        // Passes t0 straight to property.e.
        property.onNext(t0);
    }
}
