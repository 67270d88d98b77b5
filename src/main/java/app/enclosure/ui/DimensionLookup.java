/*
 * Turns a stored number back into a Dimension through Dimension.fromValue. EnclosurePresenter
 * hands it to bindEnum for the "compDim" key, whose default is width.
 */
package app.enclosure.ui;

import app.graph.types.Dimension;

import kotlin.jvm.internal.Lambda;

final class DimensionLookup extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final DimensionLookup INSTANCE = new DimensionLookup();

    public final Dimension toDimension(int $this$toDimension) {
        return Dimension.fromValue($this$toDimension);
    }

    DimensionLookup() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // Any Number is accepted and truncated by intValue, so 2.7 is looked up as 2. A value that
        // is not a Number throws ClassCastException.
        return this.toDimension(((Number) value).intValue());
    }
}
