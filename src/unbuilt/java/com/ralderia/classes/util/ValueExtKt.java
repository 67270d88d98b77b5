package com.ralderia.classes.util;

import e.a.a.j.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class ValueExtKt {
    public static final <T> T requireValue(a_2<T> property) {
        T t0 = property.v0();
        // Throws if property holds null, so callers never receive null.
        Intrinsics.checkNotNull(t0);
        return t0;
    }

    public static final <T> void setValue(a_2<T> property, T t0) {
        // Passes t0 straight to property.e.
        property.e(t0);
    }
}
