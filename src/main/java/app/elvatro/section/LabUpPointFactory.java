/*
 * Supplies the points that ListExtKt.generateList uses to fill an ElvaTroLabSection's default
 * up-point list, one call per index.
 */
package app.elvatro.section;

import app.geometry.Vector3D;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Creates the default up points of a ElvaTroLabSection.
final class LabUpPointFactory extends Lambda implements Function1 {
    public static final LabUpPointFactory INSTANCE;

    static {
        INSTANCE = new LabUpPointFactory();
    }

    LabUpPointFactory() {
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
