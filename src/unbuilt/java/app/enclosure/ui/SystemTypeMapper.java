package app.enclosure.ui;

import app.graph.types.ChamberLayout2;

import kotlin.h0.d.l;

/**
 * Maps a bound integer to a ChamberLayout2 via its companion. The argument must be a Number.
 */
final class SystemTypeMapper extends l implements kotlin.h0.c.l {
     public static final SystemTypeMapper INSTANCE = new SystemTypeMapper();

    @Override
    public Object a(Object arg) {
        return this.map(((Number)arg).intValue());
    }

    public final ChamberLayout2 map(int value) {
        return ChamberLayout2.companion.get(value);
    }

    SystemTypeMapper() {
        super(1);
    }
}
