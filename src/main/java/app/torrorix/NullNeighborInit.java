/*
 * Supplies OffsetPolygon's neighbors entries: every index maps to null, so every edge starts with
 * no polygon across it.
 */
package app.torrorix;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NullNeighborInit extends Lambda implements Function1 {
    public static final NullNeighborInit INSTANCE = new NullNeighborInit();

    @Override
    public Object invoke(Object o) {
        return create(((Number) o).intValue());
    }

    NullNeighborInit() {
        super(1);
    }

    public final OffsetPolygon create(int it) {
        return null;
    }
}
