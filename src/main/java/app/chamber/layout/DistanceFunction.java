/*
 * Base for distance checks against a quad given by four points. Each instance carries an integer
 * order, which subclasses pass up and which is only read back through getOrder. The default
 * distance reports that there is no obstacle.
 */
package app.chamber.layout;

import app.geometry.Vector2D;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class DistanceFunction {
    /**
     * A static holder with no members of its own.
     */
    public static final Companion Companion = new Companion(null);
    private final int order;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public DistanceFunction(int order) {
        this.order = order;
    }

    public final int getOrder() {
        return this.order;
    }

    /** Without an obstacle there is no limit, so the largest double is returned. */
    public double distance(Vector2D p0, Vector2D p1, Vector2D p2, Vector2D p3) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        Intrinsics.checkNotNullParameter(p3, "p3");
        return Double.MAX_VALUE;
    }
}
