/*
 * Reads a MountType2's integer through get() and fills materialCode whenever another port is
 * selected.
 */
package com.ralderia.ui.box3d.dimen;

import app.graph.types.MountType2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SValueGetter extends Lambda<Integer> implements Function1<MountType2, Integer> {
    public static final SValueGetter INSTANCE = new SValueGetter();

    @Override
    public final Integer invoke(MountType2 it) {
        return it.get();
    }

    SValueGetter() {
        super(1);
    }
}
