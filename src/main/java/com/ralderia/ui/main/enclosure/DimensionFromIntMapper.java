/*
 * Builds an Extent from an Integer through Extent.Companion.fromValue; it is the reverse of
 * DimensionToIntMapper in the two-way binding of the series subject to portIndex.
 */
package com.ralderia.ui.main.enclosure;

import app.graph.types.Extent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DimensionFromIntMapper extends Lambda<Extent> implements Function1<Integer, Extent> {
    public static final DimensionFromIntMapper INSTANCE = new DimensionFromIntMapper();

    DimensionFromIntMapper() {
        super(1);
    }

    @Override
    public final Extent invoke(Integer it) {
        Extent.Companion companion = Extent.Companion;
        return companion.fromValue(it);
    }
}
