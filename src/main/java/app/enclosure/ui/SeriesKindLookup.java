/*
 * Maps integer values to Extent by calling the static Extent.fromValue, offered as one shared
 * one-argument Kotlin function.
 */
package app.enclosure.ui;

import app.graph.types.Extent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SeriesKindLookup extends Lambda implements Function1 {
    public static final SeriesKindLookup instance = new SeriesKindLookup();

    SeriesKindLookup() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // A null argument passes the cast but throws NullPointerException at intValue.
        return toSeriesKind(((Number) o).intValue());
    }

    public final Extent toSeriesKind(int it) {
        return Extent.fromValue(it);
    }
}
