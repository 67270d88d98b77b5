/*
 * Turns an EdgeShape into the Integer its get() returns, so the shape subject can drive an integer
 * LiveData; IntToCutsetMapper maps back through fromCode.
 */
package com.ralderia.ui.main.enclosure;

import app.graph.types.EdgeShape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CutsetToIntMapper extends Lambda<Integer> implements Function1<EdgeShape, Integer> {
    public static final CutsetToIntMapper INSTANCE = new CutsetToIntMapper();

    CutsetToIntMapper() {
        super(1);
    }

    @Override
    public final Integer invoke(EdgeShape it) {
        return Integer.valueOf(it.get());
    }
}
