/*
 * Turns an Integer into a BraceCount through BraceCount.Companion.fromValue, so edits of portKind
 * reach the markers subject; PortToIntMapper converts the other way.
 */
package com.ralderia.ui.main.enclosure;

import app.graph.types.BraceCount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IntToPortMapper extends Lambda<BraceCount> implements Function1<Integer, BraceCount> {
    public static final IntToPortMapper INSTANCE = new IntToPortMapper();

    IntToPortMapper() {
        super(1);
    }

    @Override
    public final BraceCount invoke(Integer it) {
        BraceCount.Companion companion = BraceCount.Companion;
        return companion.fromValue(it.intValue());
    }
}
