/*
 * Supplies each element of OffsetPolygon's basePoints list: invoke unboxes the index, and create
 * returns a new Vector2D with zero coordinates, the same for every index.
 */
package app.torrorix;

import app.geometry.Vector2D;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmptyBasePointInit extends Lambda implements Function1 {
    public static final EmptyBasePointInit INSTANCE = new EmptyBasePointInit();

    @Override
    public Object invoke(Object o) {
        return create(((Number) o).intValue());
    }

    public final Vector2D create(int it) {
        return new Vector2D(0.0, 0.0, 3, null);
    }

    EmptyBasePointInit() {
        super(1);
    }
}
