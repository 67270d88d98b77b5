/*
 * Adapts toMetricLength to a two-argument Kotlin function so bindLen can turn typed text back into
 * the stored value; invoke unboxes any Number and casts the second argument to MeasureSystem,
 * throwing ClassCastException otherwise.
 */
package app.binding;

import app.measure.MeasureSystem;

import com.ralderia.classes.util.UnitConversionKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class UnitMapperTwo extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final UnitMapperTwo INSTANCE = new UnitMapperTwo();

    UnitMapperTwo() {
        super(2);
    }

    public final Double convert(double f, MeasureSystem t) {
        return UnitConversionKt.toMetricLength(f, t);
    }

    @Override
    public Object invoke(Object value, Object system) {
        return convert(((Number) value).doubleValue(), (MeasureSystem) system);
    }
}
