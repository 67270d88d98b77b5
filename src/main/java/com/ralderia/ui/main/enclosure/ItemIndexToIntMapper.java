/*
 * Maps an EnclosureType to the Integer its get() returns; EnclosureViewModel uses it one way, from
 * the display-mode subject into selectedIndex.
 */
package com.ralderia.ui.main.enclosure;

import app.graph.types.EnclosureType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ItemIndexToIntMapper extends Lambda<Integer> implements Function1<EnclosureType, Integer> {
    public static final ItemIndexToIntMapper INSTANCE = new ItemIndexToIntMapper();

    ItemIndexToIntMapper() {
        super(1);
    }

    @Override
    public final Integer invoke(EnclosureType it) {
        return Integer.valueOf(it.get());
    }
}
