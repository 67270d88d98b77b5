/*
 * Maps a BraceCount to the Integer its get() returns, so the markers subject feeds the integer
 * portKind; IntToPortMapper writes edits back.
 */
package com.ralderia.ui.main.enclosure;

import app.graph.types.BraceCount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PortToIntMapper extends Lambda<Integer> implements Function1<BraceCount, Integer> {
    public static final PortToIntMapper INSTANCE = new PortToIntMapper();

    PortToIntMapper() {
        super(1);
    }

    @Override
    public final Integer invoke(BraceCount it) {
        return Integer.valueOf(it.get());
    }
}
