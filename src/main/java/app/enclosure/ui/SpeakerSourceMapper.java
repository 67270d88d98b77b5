/*
 * Turns a boxed number into a SharingMode via the companion's fromValue on its int value;
 * SpeakerViewModel passes INSTANCE to bindEnum for the source key.
 */
package app.enclosure.ui;

import app.speaker.types.SharingMode;

import kotlin.jvm.internal.Lambda;

final class SpeakerSourceMapper extends Lambda implements kotlin.jvm.functions.Function1 {
     public static final SpeakerSourceMapper INSTANCE = new SpeakerSourceMapper();

    @Override
    public Object invoke(Object arg) {
        return this.map(((Number)arg).intValue());
    }

    public final SharingMode map(int value) {
        return SharingMode.companion.fromValue(value);
    }

    SpeakerSourceMapper() {
        super(1);
    }
}
