/*
 * Converts an integer from the view back into a Dimension through Dimension.Companion.fromValue;
 * it is the write-back half of the box-state two-way binding.
 */
package com.ralderia.ui.box3d.dimen;

import app.graph.types.Dimension;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CFromIntFactory extends Lambda<Dimension> implements Function1<Integer, Dimension> {
    public static final CFromIntFactory INSTANCE = new CFromIntFactory();

    @Override
    public final Dimension invoke(Integer it) {
        Dimension.Companion companion = Dimension.Companion;
        return companion.fromValue(it);
    }

    CFromIntFactory() {
        super(1);
    }
}
