/*
 * A stateless singleton function that returns 0.0 for any index. The extruder passes it to
 * generateList to build a zero-filled list of a chosen size.
 */
package app.chamber.layout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ZeroFunction extends Lambda<Double> implements Function1<Integer, Double> {
    public static final ZeroFunction INSTANCE = new ZeroFunction();

    ZeroFunction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Double invoke(Integer num) {
        return zeroAt(num.intValue());
    }

    public final Double zeroAt(int i) {
        return Double.valueOf(0.0d);
    }
}
