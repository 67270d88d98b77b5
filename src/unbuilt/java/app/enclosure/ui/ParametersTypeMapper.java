package app.enclosure.ui;

import app.speaker.types.SpeakerModel;

import kotlin.h0.d.l;

/**
 * Maps a bound integer to a SpeakerModel via its companion. The argument must be a Number.
 */
final class ParametersTypeMapper extends l implements kotlin.h0.c.l {
     public static final ParametersTypeMapper INSTANCE = new ParametersTypeMapper();

    @Override
    public Object a(Object arg) {
        return this.map(((Number)arg).intValue());
    }

    public final SpeakerModel map(int value) {
        return SpeakerModel.companion.get(value);
    }

    ParametersTypeMapper() {
        super(1);
    }
}
