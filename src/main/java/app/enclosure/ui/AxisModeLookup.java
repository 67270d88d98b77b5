/*
 * Turns integer values into ChamberLayout through ChamberLayout.Companion.fromValue, wrapped as a
 * single shared Kotlin function of arity one.
 */
package app.enclosure.ui;

import app.graph.types.ChamberLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AxisModeLookup extends Lambda implements Function1 {
    public static final AxisModeLookup instance = new AxisModeLookup();

    AxisModeLookup() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // A non-Number argument fails in the cast before any lookup runs.
        return toAxisMode(((Number) o).intValue());
    }

    public final ChamberLayout toAxisMode(int it) {
        return ChamberLayout.Companion.fromValue(it);
    }
}
