/*
 * Subtracts one from an Integer; EnclosureViewModel pairs it with IncrementMapper, so a stored
 * color index of 3 shows as step count 2.
 */
package com.ralderia.ui.main.enclosure;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DecrementMapper extends Lambda<Integer> implements Function1<Integer, Integer> {
    public static final DecrementMapper INSTANCE = new DecrementMapper();

    DecrementMapper() {
        super(1);
    }

    @Override
    public final Integer invoke(Integer it) {
        return Integer.valueOf(it.intValue() - 1);
    }
}
