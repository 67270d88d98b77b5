/*
 * Turns a boxed number into a SpeakerModel via the companion's fromValue on its int value;
 * SpeakerViewModel passes INSTANCE to bindEnum for the parametersType key.
 */
package app.enclosure.ui;

import app.speaker.types.SpeakerModel;

import kotlin.jvm.internal.Lambda;

final class ParametersTypeMapper extends Lambda implements kotlin.jvm.functions.Function1 {
     public static final ParametersTypeMapper INSTANCE = new ParametersTypeMapper();

    @Override
    public Object invoke(Object arg) {
        return this.map(((Number)arg).intValue());
    }

    public final SpeakerModel map(int value) {
        return SpeakerModel.companion.fromValue(value);
    }

    ParametersTypeMapper() {
        super(1);
    }
}
