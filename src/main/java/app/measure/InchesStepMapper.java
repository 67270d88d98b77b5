/*
 * Function object that maps a stored integer to a TapeStep through TapeStep.finder.findByValue.
 * MeasureSettingsPresenter hands its INSTANCE to bindEnum for "inchesStep", and an unmatched
 * number yields null.
 */
package app.measure;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class InchesStepMapper extends Lambda implements Function1 {
    public static final InchesStepMapper INSTANCE;

    @Override
    public Object invoke(Object p1) {
        return this.toInchesStep(((Number) p1).intValue());
    }

    public final TapeStep toInchesStep(int value) {
        return TapeStep.finder.findByValue(value);
    }

    InchesStepMapper() {
        super(1);
    }

    static {
        INSTANCE = new InchesStepMapper();
    }
}
