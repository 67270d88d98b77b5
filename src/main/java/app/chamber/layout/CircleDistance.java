/*
 * Measures how far a circular obstacle lies from a quad given by four points. When the circle is
 * neither inside the quad nor touching a side, it returns Double.MAX_VALUE, the same no-limit
 * value as the base class.
 */
package app.chamber.layout;

import app.geometry.Vector2D;
import kotlin.jvm.internal.Intrinsics;

public final class CircleDistance extends DistanceFunction {
    private final Vector2D center;
    private final double radius;

    public CircleDistance(int order, Vector2D center, double radius) {
        super(order);
        Intrinsics.checkNotNullParameter(center, "center");
        this.center = center;
        this.radius = radius;
    }

    @Override
    public double distance(Vector2D p0, Vector2D p1, Vector2D p2, Vector2D p3) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        Intrinsics.checkNotNullParameter(p3, "p3");
        double ret = Double.MAX_VALUE;
        double sd0 = Vector2D.helper.signedDistanceToLine(p0, p1, this.center);
        double sd1 = Vector2D.helper.signedDistanceToLine(p1, p2, this.center);
        double sd2 = Vector2D.helper.signedDistanceToLine(p2, p3, this.center);
        double sd3 = Vector2D.helper.signedDistanceToLine(p3, p0, this.center);
        // A side counts as touched only when the center lies within one radius of that side's line
        // and isProjectionOnSegment also holds for it; being close to the line alone is not
        // enough.
        boolean touch0 = Math.abs(sd0) <= this.radius && Vector2D.helper.isProjectionOnSegment(p0, p1, this.center);
        boolean touch1 = Math.abs(sd1) <= this.radius && Vector2D.helper.isProjectionOnSegment(p1, p2, this.center);
        boolean touch2 = Math.abs(sd2) <= this.radius && Vector2D.helper.isProjectionOnSegment(p2, p3, this.center);
        boolean touch3 = Math.abs(sd3) <= this.radius && Vector2D.helper.isProjectionOnSegment(p3, p0, this.center);
        // The center lies inside the quad, or the circle touches one of its sides.
        if (sd0 >= 0.0 && sd1 >= 0.0 && sd2 >= 0.0 && sd3 >= 0.0 || touch0 || touch1 || touch2 || touch3) {
            // The gap is the distance from the center to the line through p0 and p2, minus the
            // radius, clamped at zero. A center 5 away with radius 2 gives 3; a center 1 away
            // gives 0 rather than -1.
            double dst = Vector2D.helper.distanceToLine(p0, p2, this.center);
            ret = dst - this.radius;
            if (ret < 0.0) {
                ret = 0.0;
            }
        }
        return ret;
    }
}
