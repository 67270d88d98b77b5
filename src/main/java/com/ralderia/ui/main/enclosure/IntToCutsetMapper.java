/*
 * Rebuilds an EdgeShape from an Integer through EdgeShape's companion lookup fromCode, carrying
 * edits of cutsetValue back to the labels subject that CutsetToIntMapper reads.
 */
package com.ralderia.ui.main.enclosure;

import app.graph.types.EdgeShape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IntToCutsetMapper extends Lambda<EdgeShape> implements Function1<Integer, EdgeShape> {
    public static final IntToCutsetMapper INSTANCE = new IntToCutsetMapper();

    IntToCutsetMapper() {
        super(1);
    }

    @Override
    public final EdgeShape invoke(Integer it) {
        EdgeShape.Lookup lookup = EdgeShape.Companion;
        return lookup.fromCode(it.intValue());
    }
}
