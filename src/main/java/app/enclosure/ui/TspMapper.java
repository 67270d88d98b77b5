/*
 * Turns a boxed number into a DetailLevel via the companion's fromValue on its int value;
 * SpeakerViewModel passes INSTANCE to bindEnum for the tsp key.
 */
package app.enclosure.ui;

import app.speaker.types.DetailLevel;

import kotlin.jvm.internal.Lambda;

final class TspMapper extends Lambda implements kotlin.jvm.functions.Function1 {
     public static final TspMapper INSTANCE = new TspMapper();

    @Override
    public Object invoke(Object arg) {
        return this.map(((Number)arg).intValue());
    }

    public final DetailLevel map(int value) {
        return DetailLevel.companion.fromValue(value);
    }

    TspMapper() {
        super(1);
    }
}
