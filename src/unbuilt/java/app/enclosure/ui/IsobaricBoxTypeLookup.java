package app.enclosure.ui;

import app.graph.types.IsobaricBoxType;

import kotlin.h0.d.l;

/**
 * Turns the integer stored under "isobaricBoxType" back into an IsobaricBoxType, since the value
 * arrives as a Number.
 */
final class IsobaricBoxTypeLookup extends l implements kotlin.h0.c.l {
    public static final IsobaricBoxTypeLookup INSTANCE = new IsobaricBoxTypeLookup();

    public final IsobaricBoxType toIsobaricBoxType(int $this$toIsobaricBoxType) {
        return IsobaricBoxType.Companion.get($this$toIsobaricBoxType);
    }

    IsobaricBoxTypeLookup() {
        super(1);
    }

    @Override
    public Object a(Object value) {
        return this.toIsobaricBoxType(((Number) value).intValue());
    }
}
