package app.enclosure.ui;

import app.speaker.types.GroupingMode;

import kotlin.h0.d.l;

/**
 * Maps a bound integer to a GroupingMode via its companion. The argument must be a Number.
 */
final class ConnectionMapper extends l implements kotlin.h0.c.l {
     public static final ConnectionMapper INSTANCE = new ConnectionMapper();

    @Override
    public Object a(Object arg) {
        return this.map(((Number)arg).intValue());
    }

    public final GroupingMode map(int value) {
        return GroupingMode.companion.get(value);
    }

    ConnectionMapper() {
        super(1);
    }
}
