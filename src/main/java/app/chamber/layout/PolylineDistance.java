/*
 * Measures how far p0 and p2 are from the points where the lines toward p1 and p3 cross the edges
 * of a closed polyline, and keeps the smallest value found. With no points, or with no edge that
 * passes the test, it returns Double.MAX_VALUE, the base class's no-limit value.
 */
package app.chamber.layout;

import app.geometry.Vector2D;
import com.ralderia.classes.util.ListExtKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class PolylineDistance extends DistanceFunction {
    private final List<Vector2D> points;

    public PolylineDistance(int order, List<Vector2D> points) {
        super(order);
        Intrinsics.checkNotNullParameter(points, "points");
        this.points = points;
    }

    @Override
    public double distance(Vector2D p0, Vector2D p1, Vector2D p2, Vector2D p3) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        Intrinsics.checkNotNullParameter(p3, "p3");
        double min = Double.MAX_VALUE;
        int n = this.points.size();
        // Every edge of the closed polyline, the last one wrapping back to the first point.
        for (int n2 = 0; n2 < n; ++n2) {
            int nn = n2 + 1;
            Vector2D line1start = ListExtKt.getWrapped(points, n2);
            Vector2D line1end = ListExtKt.getWrapped(points, nn);
            // Both lines must cross the edge's line; if either helper result is null, the edge is
            // skipped.
            Pair<Double, Double> uiParameters = Vector2D.helper.lineIntersectionParams(p0, p1, line1start, line1end);
            Pair<Double, Double> ucParameters = Vector2D.helper.lineIntersectionParams(p2, p3, line1start, line1end);
            if (uiParameters != null && ucParameters != null) {
                Pair<Double, Double> iuParameters = uiParameters;
                Vector2D iuPoint = p0.lerp(p1, ((Number)iuParameters.getFirst()).doubleValue());
                Pair<Double, Double> icParameters = ucParameters;
                Vector2D icPoint = p2.lerp(p3, ((Number)icParameters.getFirst()).doubleValue());
                Double proc = Vector2D.helper.projectionParameter(line1start, line1end, iuPoint, 0.1);
                Double prud = Vector2D.helper.projectionParameter(line1start, line1end, icPoint, 0.1);
                if (proc != null) {
                    // At least one crossing lies on the edge's near side and one on its far side.
                    if (prud != null && (proc >= 0.0 || prud >= 0.0) && (proc <= 1.0 || prud <= 1.0)) {
                        // Both the distance from p0 and the distance from p2 go into the minimum,
                        // not just the nearer of the two.
                        min = Math.min(p0.minus(iuPoint).length(), Math.min(p2.minus(icPoint).length(), min));
                    }
                }
            }
        }
        return min;
    }
}
