/*
 * Reports multiple drivers only when the count exceeds one, so zero and one give false. A null
 * count throws on unboxing.
 */
package com.ralderia.ui.main.equalizer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IsMultiDriver extends Lambda<Boolean> implements Function1<Integer, Boolean> {
    public static final IsMultiDriver INSTANCE = new IsMultiDriver();

    IsMultiDriver() {
        super(1);
    }

    @Override
    public final Boolean invoke(Integer it) {
        return it.intValue() > 1;
    }
}
