package app.track.curve.projection;

import app.geometry.Vector3D;

import kotlin.h0.d.l;

// Maps every list index to a zero vector
final class ZeroVectorMapperB extends l implements kotlin.h0.c.l {
    public static final ZeroVectorMapperB INSTANCE = new ZeroVectorMapperB();

    @Override
    public Object a(Object o) {
        return invoke(((Number) o).intValue());
    }

    /**
     * The index is ignored; each call creates a separate zero vector, so no list entry is shared.
     */
    public final Vector3D invoke(int index) {
        return new Vector3D(0.0, 0.0, 0.0, 7, null);
    }

    ZeroVectorMapperB() {
        super(1);
    }
}
