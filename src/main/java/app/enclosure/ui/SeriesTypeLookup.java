/*
 * Converts integer values to EnclosureType through EnclosureType.Companion.fromValue, exposed as
 * the shared one-argument Kotlin function instance.
 */
package app.enclosure.ui;

import app.graph.types.EnclosureType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SeriesTypeLookup extends Lambda implements Function1 {
    public static final SeriesTypeLookup instance = new SeriesTypeLookup();

    SeriesTypeLookup() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // A Long beyond the int range wraps when narrowed by intValue, so it looks up a different
        // code.
        return toSeriesType(((Number) o).intValue());
    }

    public final EnclosureType toSeriesType(int it) {
        return EnclosureType.Companion.fromValue(it);
    }
}
