/*
 * Supplies each element of OffsetPolygon's renderPoints list until computeFrame replaces that
 * list: invoke unboxes the index, and create returns a new zero Vector2D.
 */
package app.torrorix;

import app.geometry.Vector2D;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmptyRenderPointInit extends Lambda implements Function1 {
    public static final EmptyRenderPointInit INSTANCE = new EmptyRenderPointInit();

    @Override
    public Object invoke(Object o) {
        return create(((Number) o).intValue());
    }

    public final Vector2D create(int it) {
        return new Vector2D(0.0, 0.0, 3, null);
    }

    EmptyRenderPointInit() {
        super(1);
    }
}
