/*
 * Maps a Dimension to its integer through get(); it is the read half of the box-state binding that
 * fills dimensionModeIndex.
 */
package com.ralderia.ui.box3d.dimen;

import app.graph.types.Dimension;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CValueGetter extends Lambda<Integer> implements Function1<Dimension, Integer> {
    public static final CValueGetter INSTANCE = new CValueGetter();

    @Override
    public final Integer invoke(Dimension it) {
        return it.get();
    }

    CValueGetter() {
        super(1);
    }
}
