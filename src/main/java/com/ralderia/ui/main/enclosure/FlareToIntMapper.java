/*
 * Maps a BaffleCount to the Integer its get() returns, letting the grid-line subject drive the
 * integer flareValue; IntToFlareMapper converts edits back.
 */
package com.ralderia.ui.main.enclosure;

import app.graph.types.BaffleCount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FlareToIntMapper extends Lambda<Integer> implements Function1<BaffleCount, Integer> {
    public static final FlareToIntMapper INSTANCE = new FlareToIntMapper();

    FlareToIntMapper() {
        super(1);
    }

    @Override
    public final Integer invoke(BaffleCount it) {
        return Integer.valueOf(it.get());
    }
}
