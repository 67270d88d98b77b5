/*
 * Function object that maps a stored integer to an InchesView through
 * InchesView.finder.findByValue. MeasureSettingsPresenter passes its INSTANCE to bindEnum for
 * "inchesView", and an unknown code yields null.
 */
package app.measure;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class InchesViewMapper extends Lambda implements Function1 {
    public static final InchesViewMapper INSTANCE;

    @Override
    public Object invoke(Object p1) {
        return this.toInchesView(((Number) p1).intValue());
    }

    public final InchesView toInchesView(int value) {
        return InchesView.finder.findByValue(value);
    }

    InchesViewMapper() {
        super(1);
    }

    static {
        INSTANCE = new InchesViewMapper();
    }
}
