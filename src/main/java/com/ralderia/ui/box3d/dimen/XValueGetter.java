/*
 * Reads a ChamberLayout2's integer through get() into shapeCode, which is fed from the drawer
 * state's system stream.
 */
package com.ralderia.ui.box3d.dimen;

import app.graph.types.ChamberLayout2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class XValueGetter extends Lambda<Integer> implements Function1<ChamberLayout2, Integer> {
    public static final XValueGetter INSTANCE = new XValueGetter();

    @Override
    public final Integer invoke(ChamberLayout2 it) {
        return it.get();
    }

    XValueGetter() {
        super(1);
    }
}
