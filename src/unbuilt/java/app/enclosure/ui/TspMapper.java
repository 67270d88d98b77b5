package app.enclosure.ui;

import app.speaker.types.DetailLevel;

import kotlin.h0.d.l;

/**
 * Maps a bound integer to a DetailLevel via its companion. The argument must be a Number.
 */
final class TspMapper extends l implements kotlin.h0.c.l {
     public static final TspMapper INSTANCE = new TspMapper();

    @Override
    public Object a(Object arg) {
        return this.map(((Number)arg).intValue());
    }

    public final DetailLevel map(int value) {
        return DetailLevel.companion.get(value);
    }

    TspMapper() {
        super(1);
    }
}
