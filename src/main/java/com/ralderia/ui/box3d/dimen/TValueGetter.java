/*
 * Reads a DuctType's integer through get() and fills selectedUnitIndex for the selected port.
 */
package com.ralderia.ui.box3d.dimen;

import app.graph.types.DuctType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TValueGetter extends Lambda<Integer> implements Function1<DuctType, Integer> {
    public static final TValueGetter INSTANCE = new TValueGetter();

    @Override
    public final Integer invoke(DuctType it) {
        return it.get();
    }

    TValueGetter() {
        super(1);
    }
}
