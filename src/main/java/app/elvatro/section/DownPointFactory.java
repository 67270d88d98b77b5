/*
 * Supplies one Vector3D per list index through the Function1 interface, so that
 * ListExtKt.generateList can fill an ElvaTroLSection's default down-point list one call at a time.
 */
package app.elvatro.section;

import app.geometry.Vector3D;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Creates the default down points of a ElvaTroLSection.
final class DownPointFactory extends Lambda implements Function1 {
    public static final DownPointFactory INSTANCE;

    static {
        INSTANCE = new DownPointFactory();
    }

    DownPointFactory() {
        super(1);
    }

    public final Vector3D createPoint(int index) {
        // The index is ignored, and mask 7 defaults all three coordinates, so the zeros passed
        // here are not used and each call returns a new default point.
        return new Vector3D(0.0, 0.0, 0.0, 7, null);
    }

    @Override
    public Object invoke(Object o) {
        return this.createPoint(((Number)o).intValue());
    }
}
