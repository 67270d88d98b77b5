/*
 * Supplies one Vector3D per list index through Function1, so that ListExtKt.generateList can fill
 * an ElvaTroLSection's default up-point list.
 */
package app.elvatro.section;

import app.geometry.Vector3D;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Creates the default up points of a ElvaTroLSection.
final class UpPointFactory extends Lambda implements Function1 {
    public static final UpPointFactory INSTANCE;

    static {
        INSTANCE = new UpPointFactory();
    }

    UpPointFactory() {
        super(1);
    }

    public final Vector3D createPoint(int index) {
        return new Vector3D(0.0, 0.0, 0.0, 7, null);
    }

    @Override
    public Object invoke(Object o) {
        // Unboxes the index as a Number before the call; createPoint then ignores it, so every
        // element is a new default point.
        return this.createPoint(((Number)o).intValue());
    }
}
