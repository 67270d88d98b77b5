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

    /**
     * The same as requireValue, under the name many callers use.
     */
    public static final <T> T getValueT(BehaviorSubject<T> property) {
        return requireValue(property);
    }

    /**
     * The same as setValue, under the name many callers use.
     */
    public static final <T> void setValueT(BehaviorSubject<T> property, T t0) {
        setValue(property, t0);
    }

    /**
     * The property's current value, null while it holds none.
     */
    public static final <T> T getValue(BehaviorSubject<T> property) {
        return property.getValue();
    }
}
