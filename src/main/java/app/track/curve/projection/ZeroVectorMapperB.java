/*
 * Fills the slots of dn0 in computeOffsetSides through generateList. The boxed invoke unboxes the
 * index, which the typed invoke ignores.
 */
package app.track.curve.projection;

import app.geometry.Vector3D;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Maps every list index to a zero vector
final class ZeroVectorMapperB extends Lambda implements Function1 {
    public static final ZeroVectorMapperB INSTANCE = new ZeroVectorMapperB();

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }

    public final Vector3D invoke(int index) {
        // A fresh vector on each call, so no two slots share one object.
        return new Vector3D(0.0, 0.0, 0.0, 7, null);
    }

    ZeroVectorMapperB() {
        super(1);
    }
}
