/*
 * Shared, stateless mapper that narrows Double to Float for the opacity binding. Precision beyond
 * float is lost, and a null input throws on unboxing.
 */
package app.render;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DoubleToFloat extends Lambda<Float> implements Function1<Double, Float> {
    public static final DoubleToFloat instance;

    @Override
    public final Float invoke(Double value) {
        return (float) value.doubleValue();
    }

    static {
        instance = new DoubleToFloat();
    }

    DoubleToFloat() {
        super(1);
    }
}
