/*
 * Turns a boxed number into a ComplexityLevel by its int value through the companion's fromValue;
 * SpeakerViewModel hands the shared INSTANCE to bindEnum for the computationModel key.
 */
package app.enclosure.ui;

import app.speaker.types.ComplexityLevel;

import kotlin.jvm.internal.Lambda;

final class ComputationModelMapper extends Lambda implements kotlin.jvm.functions.Function1 {
     public static final ComputationModelMapper INSTANCE = new ComputationModelMapper();

    @Override
    public Object invoke(Object arg) {
        return this.map(((Number)arg).intValue());
    }

    public final ComplexityLevel map(int value) {
        return ComplexityLevel.companion.fromValue(value);
    }

    ComputationModelMapper() {
        super(1);
    }
}
