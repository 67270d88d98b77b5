/*
 * Converts an integer from the view into a DuctType through the companion's fromCode; it is the
 * write-back half of the per-port duct binding.
 */
package com.ralderia.ui.box3d.dimen;

import app.graph.types.DuctType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TFromIntFactory extends Lambda<DuctType> implements Function1<Integer, DuctType> {
    public static final TFromIntFactory INSTANCE = new TFromIntFactory();

    @Override
    public final DuctType invoke(Integer it) {
        DuctType.Lookup companion = DuctType.Companion;
        return companion.fromCode(it);
    }

    TFromIntFactory() {
        super(1);
    }
}
