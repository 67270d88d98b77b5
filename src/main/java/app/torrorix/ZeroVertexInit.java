/*
 * Supplies OffsetPolygon's vertices entries, the bottom point of each corner: invoke unboxes the
 * index, and create returns a new zero Vector3D.
 */
package app.torrorix;

import app.geometry.Vector3D;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ZeroVertexInit extends Lambda implements Function1 {
    public static final ZeroVertexInit INSTANCE = new ZeroVertexInit();

    @Override
    public Object invoke(Object o) {
        return create(((Number) o).intValue());
    }

    public final Vector3D create(int it) {
        return new Vector3D(0.0, 0.0, 0.0, 7, null);
    }

    ZeroVertexInit() {
        super(1);
    }
}
