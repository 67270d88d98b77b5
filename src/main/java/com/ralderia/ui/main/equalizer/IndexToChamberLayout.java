/*
 * Turns an integer index back into a ChamberLayout through the companion's fromValue. It is the
 * reverse of ChamberLayoutToIndex in VolumeViewModel's two-way sub-index binding, so a selection
 * written to the index reaches the graph's subtype.
 */
package com.ralderia.ui.main.equalizer;

import app.graph.types.ChamberLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IndexToChamberLayout extends Lambda<ChamberLayout> implements Function1<Integer, ChamberLayout> {
    public static final IndexToChamberLayout INSTANCE = new IndexToChamberLayout();

    IndexToChamberLayout() {
        super(1);
    }

    @Override
    public final ChamberLayout invoke(Integer it) {
        ChamberLayout.Companion companion = ChamberLayout.Companion;
        return companion.fromValue(it.intValue());
    }
}
