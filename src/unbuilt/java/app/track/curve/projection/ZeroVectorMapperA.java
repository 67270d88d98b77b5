package app.track.curve.projection;

import app.geometry.Vector3D;

import kotlin.h0.d.l;

// Maps every list index to a zero vector
final class ZeroVectorMapperA extends l implements kotlin.h0.c.l {
    public static final ZeroVectorMapperA INSTANCE = new ZeroVectorMapperA();

    @Override
    public Object a(Object o) {
        return invoke(((Number) o).intValue());
    }

    /**
     * The index is ignored; every call builds a new zero vector, so list entries never share an
     * instance.
     */
    public final Vector3D invoke(int index) {
        return new Vector3D(0.0, 0.0, 0.0, 7, null);
    }

    ZeroVectorMapperA() {
        super(1);
    }
}
