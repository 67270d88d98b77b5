/*
 * Supplies OffsetPolygon's directions entries, the top point of each corner: invoke unboxes the
 * index, and create returns a new zero Vector3D.
 */
package app.torrorix;

import app.geometry.Vector3D;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ZeroDirectionInit extends Lambda implements Function1 {
    public static final ZeroDirectionInit INSTANCE = new ZeroDirectionInit();

    @Override
    public Object invoke(Object o) {
        return create(((Number) o).intValue());
    }

    public final Vector3D create(int it) {
        return new Vector3D(0.0, 0.0, 0.0, 7, null);
    }

    ZeroDirectionInit() {
        super(1);
    }
}
