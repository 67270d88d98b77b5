/*
 * Supplies placeholder entries for OffsetPolygon's lazily built turning angles; each 0.0 is
 * overwritten with a corner angle in the loader loop.
 */
package app.torrorix;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ZeroTurningAngleInit extends Lambda implements Function1 {
    public static final ZeroTurningAngleInit INSTANCE = new ZeroTurningAngleInit();

    @Override
    public Object invoke(Object o) {
        return create(((Number) o).intValue());
    }

    public final Double create(int it) {
        return 0.0;
    }

    ZeroTurningAngleInit() {
        super(1);
    }
}
