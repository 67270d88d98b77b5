/*
 * Maps an Extent to the Integer its get() returns, so EnclosureViewModel can show the series
 * subject as the integer portIndex; DimensionFromIntMapper goes back.
 */
package com.ralderia.ui.main.enclosure;

import app.graph.types.Extent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DimensionToIntMapper extends Lambda<Integer> implements Function1<Extent, Integer> {
    public static final DimensionToIntMapper INSTANCE = new DimensionToIntMapper();

    DimensionToIntMapper() {
        super(1);
    }

    @Override
    public final Integer invoke(Extent it) {
        return Integer.valueOf(it.get());
    }
}
