/*
 * Function object that maps a stored integer to a MeasureSystem through
 * MeasureSystem.finder.findByValue. MeasureSettingsPresenter binds "system" with its INSTANCE, and
 * unknown codes yield null.
 */
package app.measure;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SystemMapper extends Lambda implements Function1 {
    public static final SystemMapper INSTANCE;

    @Override
    public Object invoke(Object p1) {
        return this.toSystem(((Number) p1).intValue());
    }

    public final MeasureSystem toSystem(int value) {
        return MeasureSystem.finder.findByValue(value);
    }

    SystemMapper() {
        super(1);
    }

    static {
        INSTANCE = new SystemMapper();
    }
}
