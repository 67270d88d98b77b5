/*
 * Converts integer values to BaffleCount via BaffleCount.Companion.fromValue and offers the
 * conversion as one shared Function1 instance.
 */
package app.enclosure.ui;

import app.graph.types.BaffleCount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class GridStyleLookup extends Lambda implements Function1 {
    public static final GridStyleLookup instance = new GridStyleLookup();

    GridStyleLookup() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The boxed argument must be a Number; intValue truncates, so 2.7 is looked up as 2.
        return toGridStyle(((Number) o).intValue());
    }

    public final BaffleCount toGridStyle(int it) {
        return BaffleCount.Companion.fromValue(it);
    }
}
