/*
 * Adds one to an Integer; it turns an edited step count back into the stored color index, so step
 * count 2 writes 3.
 */
package com.ralderia.ui.main.enclosure;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IncrementMapper extends Lambda<Integer> implements Function1<Integer, Integer> {
    public static final IncrementMapper INSTANCE = new IncrementMapper();

    IncrementMapper() {
        super(1);
    }

    @Override
    public final Integer invoke(Integer it) {
        return Integer.valueOf(it.intValue() + 1);
    }
}
