/*
 * Converts integer values into BraceCount using BraceCount.Companion.fromValue, published as a
 * single stateless one-argument Kotlin function.
 */
package app.enclosure.ui;

import app.graph.types.BraceCount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MarkerStyleLookup extends Lambda implements Function1 {
    public static final MarkerStyleLookup instance = new MarkerStyleLookup();

    MarkerStyleLookup() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Casting to Number lets Integer, Long or Double arguments all work; anything else throws
        // ClassCastException.
        return toMarkerStyle(((Number) o).intValue());
    }

    public final BraceCount toMarkerStyle(int it) {
        return BraceCount.Companion.fromValue(it);
    }
}
