/*
 * Converts an integer from the view into a MountType2 through the companion's fromCode; it is the
 * write-back half of the per-port mount binding.
 */
package com.ralderia.ui.box3d.dimen;

import app.graph.types.MountType2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SFromIntFactory extends Lambda<MountType2> implements Function1<Integer, MountType2> {
    public static final SFromIntFactory INSTANCE = new SFromIntFactory();

    @Override
    public final MountType2 invoke(Integer it) {
        MountType2.Lookup companion = MountType2.Companion;
        return companion.fromCode(it);
    }

    SFromIntFactory() {
        super(1);
    }
}
