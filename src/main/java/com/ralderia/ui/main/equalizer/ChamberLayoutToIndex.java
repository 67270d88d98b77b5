/*
 * Converts a ChamberLayout to the integer from its get(), serving as the forward mapper when
 * VolumeViewModel binds the graph's subtype two ways to its sub-index.
 */
package com.ralderia.ui.main.equalizer;

import app.graph.types.ChamberLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ChamberLayoutToIndex extends Lambda<Integer> implements Function1<ChamberLayout, Integer> {
    public static final ChamberLayoutToIndex INSTANCE = new ChamberLayoutToIndex();

    ChamberLayoutToIndex() {
        super(1);
    }

    @Override
    public final Integer invoke(ChamberLayout layout) {
        return layout.get();
    }
}
