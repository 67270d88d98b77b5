/*
 * Turns a stored number into an IsobaricBoxType through the companion's fromCode.
 * EnclosurePresenter uses it with bindEnum for "isobaricBoxType", whose default is fullHeight.
 */
package app.enclosure.ui;

import app.graph.types.IsobaricBoxType;

import kotlin.jvm.internal.Lambda;

final class IsobaricBoxTypeLookup extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final IsobaricBoxTypeLookup INSTANCE = new IsobaricBoxTypeLookup();

    public final IsobaricBoxType toIsobaricBoxType(int $this$toIsobaricBoxType) {
        return IsobaricBoxType.Companion.fromCode($this$toIsobaricBoxType);
    }

    IsobaricBoxTypeLookup() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // A Number is truncated by intValue; any other type throws ClassCastException.
        return this.toIsobaricBoxType(((Number) value).intValue());
    }
}
