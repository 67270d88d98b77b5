package app.enclosure.ui;

import app.speaker.types.ConnectionTopology;

import kotlin.h0.d.l;

/**
 * Maps a bound integer to a ConnectionTopology via its companion. The argument must be a Number.
 */
final class CoilsConnectionMapper extends l implements kotlin.h0.c.l {
     public static final CoilsConnectionMapper INSTANCE = new CoilsConnectionMapper();

    @Override
    public Object a(Object arg) {
        return this.map(((Number)arg).intValue());
    }

    public final ConnectionTopology map(int value) {
        return ConnectionTopology.companion.get(value);
    }

    CoilsConnectionMapper() {
        super(1);
    }
}
