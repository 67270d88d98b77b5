package app.track.curve.projection;

import app.geometry.Vector3D;

import kotlin.h0.d.l;

// Maps every list index to a zero vector
final class ZeroVectorMapperC extends l implements kotlin.h0.c.l {
    public static final ZeroVectorMapperC INSTANCE = new ZeroVectorMapperC();

    @Override
    public Object a(Object o) {
        return invoke(((Number) o).intValue());
    }

    /**
     * Ignores the index and returns a freshly built zero vector, never one shared between list
     * entries.
     */
    public final Vector3D invoke(int index) {
        return new Vector3D(0.0, 0.0, 0.0, 7, null);
    }

    ZeroVectorMapperC() {
        super(1);
    }
}
