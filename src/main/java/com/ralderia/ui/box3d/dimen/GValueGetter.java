/*
 * Maps the graph's EnclosureType display mode to its integer through get(), so the view model can
 * store it in enclosureCode.
 */
package com.ralderia.ui.box3d.dimen;

import app.graph.types.EnclosureType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class GValueGetter extends Lambda<Integer> implements Function1<EnclosureType, Integer> {
    public static final GValueGetter INSTANCE = new GValueGetter();

    @Override
    public final Integer invoke(EnclosureType it) {
        return it.get();
    }

    GValueGetter() {
        super(1);
    }
}
