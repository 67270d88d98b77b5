package com.ralderia.classes.util;

import e.a.a.c.c_2;
import e.a.a.c.d_2;

public final class PredicateKt {
    /**
     * Hands disposable to by.b and returns its result unchanged.
     */
    public static final boolean evaluate(c_2 disposable, d_2 by) {
        return by.b(disposable);
    }
}
