/*
 * Supplies the points that ListExtKt.generateList uses to fill an ElvaTroLabSection's default
 * down-point list, one call per index.
 */
package app.elvatro.section;

import app.geometry.Vector3D;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Creates the default down points of a ElvaTroLabSection.
final class LabDownPointFactory extends Lambda implements Function1 {
    public static final LabDownPointFactory INSTANCE;

    static {
        INSTANCE = new LabDownPointFactory();
    }

    LabDownPointFactory() {
        super(1);
    }

    public final Vector3D createPoint(int index) {
        // The index is ignored, and mask 7 defaults every coordinate, so each call returns a new
        // default point.
        return new Vector3D(0.0, 0.0, 0.0, 7, null);
    }

    @Override
    public Object invoke(Object o) {
        return this.createPoint(((Number)o).intValue());
    }
}
