package app.track.curve.projection;

import app.geometry.Vector3D;

import kotlin.h0.d.l;

// Maps every list index to a zero vector
final class ZeroVectorMapperD extends l implements kotlin.h0.c.l {
    public static final ZeroVectorMapperD INSTANCE = new ZeroVectorMapperD();

    @Override
    public Object a(Object o) {
        return invoke(((Number) o).intValue());
    }

    /**
     * The index is unused; every call makes a new zero vector, so no two list entries share one.
     */
    public final Vector3D invoke(int index) {
        return new Vector3D(0.0, 0.0, 0.0, 7, null);
    }

    ZeroVectorMapperD() {
        super(1);
    }
}
