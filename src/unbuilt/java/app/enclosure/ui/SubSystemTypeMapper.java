package app.enclosure.ui;

import app.graph.types.DriveType;

import kotlin.h0.d.l;

/**
 * Maps a bound integer to a DriveType via its companion. The argument must be a Number.
 */
final class SubSystemTypeMapper extends l implements kotlin.h0.c.l {
     public static final SubSystemTypeMapper INSTANCE = new SubSystemTypeMapper();

    @Override
    public Object a(Object arg) {
        return this.map(((Number)arg).intValue());
    }

    public final DriveType map(int value) {
        return DriveType.companion.get(value);
    }

    SubSystemTypeMapper() {
        super(1);
    }
}
