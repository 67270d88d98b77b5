/*
 * Supplies the entries of the initialUp list OffsetPolygon sets at construction: invoke unboxes
 * the index, and create returns a new zero Vector3D.
 */
package app.torrorix;

import app.geometry.Vector3D;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PinVectorInit extends Lambda implements Function1 {
    public static final PinVectorInit INSTANCE = new PinVectorInit();

    @Override
    public Object invoke(Object o) {
        return create(((Number) o).intValue());
    }

    public final Vector3D create(int it) {
        return new Vector3D(0.0, 0.0, 0.0, 7, null);
    }

    PinVectorInit() {
        super(1);
    }
}
