/*
 * Function from an index to a fixed double: every index yields the value given at construction,
 * which computeFromMounts uses to fill its volumes list.
 */
package app.prinevio;

import kotlin.jvm.internal.Lambda;

final class ConstantValueMapper extends Lambda implements kotlin.jvm.functions.Function1 {
    final double value;

    @Override
    public Object invoke(Object o) {
        return valueAt(((Number) o).intValue());
    }

    public final Double valueAt(int i) {
        return value;
    }

    ConstantValueMapper(double d) {
        super(1);
        this.value = d;
    }
}
