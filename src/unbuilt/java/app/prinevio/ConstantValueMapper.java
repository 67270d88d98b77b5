package app.prinevio;

import kotlin.h0.d.l;

/**
 * One-argument function that ignores the index and always returns the same value.
 */
final class ConstantValueMapper extends l implements kotlin.h0.c.l {
    final double value;

    @Override
    public Object a(Object o) {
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
