package app.enclosure.ui;

import app.speaker.types.SharingMode;

import kotlin.h0.d.l;

/**
 * Maps a bound integer to a SharingMode via its companion. The argument must be a Number.
 */
final class SpeakerSourceMapper extends l implements kotlin.h0.c.l {
     public static final SpeakerSourceMapper INSTANCE = new SpeakerSourceMapper();

    @Override
    public Object a(Object arg) {
        return this.map(((Number)arg).intValue());
    }

    public final SharingMode map(int value) {
        return SharingMode.companion.get(value);
    }

    SpeakerSourceMapper() {
        super(1);
    }
}
