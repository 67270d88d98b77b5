/*
 * Scales a fraction to a whole percent through BigDecimal and then truncates. For example, 0.57
 * becomes exactly 57, whereas plain double multiplication gives 56.99999999999999 and would
 * truncate to 56.
 */
package com.ralderia.ui.main.equalizer;

import java.math.BigDecimal;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PercentMapper extends Lambda<Integer> implements Function1<Double, Integer> {
    public static final PercentMapper INSTANCE = new PercentMapper();

    PercentMapper() {
        super(1);
    }

    @Override
    public final Integer invoke(Double percent) {
        double scaled = BigDecimal.valueOf(percent.doubleValue()).multiply(BigDecimal.valueOf(100)).doubleValue();
        return (int) scaled;
    }
}
