/*
 * Supplies each element of the second vector list OffsetPolygon passes to its superclass
 * constructor: create returns a new zero Vector3D for any index.
 */
package app.torrorix;

import app.geometry.Vector3D;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TailVectorInit extends Lambda implements Function1 {
    public static final TailVectorInit INSTANCE = new TailVectorInit();

    @Override
    public Object invoke(Object o) {
        return create(((Number) o).intValue());
    }

    public final Vector3D create(int it) {
        return new Vector3D(0.0, 0.0, 0.0, 7, null);
    }

    TailVectorInit() {
        super(1);
    }
}
