/*
 * Turns a boxed number into a ConnectionTopology by its int value through the companion's
 * fromValue; SpeakerViewModel hands the shared INSTANCE to bindEnum for the coilsConnection key.
 */
package app.enclosure.ui;

import app.speaker.types.ConnectionTopology;

import kotlin.jvm.internal.Lambda;

final class CoilsConnectionMapper extends Lambda implements kotlin.jvm.functions.Function1 {
     public static final CoilsConnectionMapper INSTANCE = new CoilsConnectionMapper();

    @Override
    public Object invoke(Object arg) {
        return this.map(((Number)arg).intValue());
    }

    public final ConnectionTopology map(int value) {
        return ConnectionTopology.companion.fromValue(value);
    }

    CoilsConnectionMapper() {
        super(1);
    }
}
