/*
 * Supplies placeholder entries for the per-edge angle list OffsetPolygon builds lazily; each 0.0
 * is then overwritten by angleToNeighbor.
 */
package app.torrorix;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ZeroEdgeLengthInit extends Lambda implements Function1 {
    public static final ZeroEdgeLengthInit INSTANCE = new ZeroEdgeLengthInit();

    @Override
    public Object invoke(Object o) {
        return create(((Number) o).intValue());
    }

    public final Double create(int it) {
        return 0.0;
    }

    ZeroEdgeLengthInit() {
        super(1);
    }
}
