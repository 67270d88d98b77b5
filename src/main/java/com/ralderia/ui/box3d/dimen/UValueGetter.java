/*
 * Reads an EdgeShape's integer through get() into boxTypeCode, which is rebound each time another
 * port is selected.
 */
package com.ralderia.ui.box3d.dimen;

import app.graph.types.EdgeShape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UValueGetter extends Lambda<Integer> implements Function1<EdgeShape, Integer> {
    public static final UValueGetter INSTANCE = new UValueGetter();

    @Override
    public final Integer invoke(EdgeShape it) {
        return it.get();
    }

    UValueGetter() {
        super(1);
    }
}
