/*
 * Turns an Integer into a BaffleCount through BaffleCount.Companion.fromValue, carrying edits of
 * flareValue back to the grid-line subject; FlareToIntMapper makes the opposite conversion.
 */
package com.ralderia.ui.main.enclosure;

import app.graph.types.BaffleCount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IntToFlareMapper extends Lambda<BaffleCount> implements Function1<Integer, BaffleCount> {
    public static final IntToFlareMapper INSTANCE = new IntToFlareMapper();

    IntToFlareMapper() {
        super(1);
    }

    @Override
    public final BaffleCount invoke(Integer it) {
        BaffleCount.Companion companion = BaffleCount.Companion;
        return companion.fromValue(it.intValue());
    }
}
