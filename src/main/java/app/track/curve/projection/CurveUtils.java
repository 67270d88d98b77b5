/*
 * Projects points onto a line and groups the results. computeProjections gives each point its
 * foot, its signed distance from the line start and a second distance, sorted by the signed one.
 * findSegments splits that sorted list into index runs bounded by points whose second distance is
 * near zero. The public getters only delegate.
 */
package app.track.curve.projection;

import app.geometry.ToleranceKt;
import app.geometry.Vector3D;
import app.numeric.DoubleUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CurveUtils {
    // Projects each point onto the line p0-p1 and sorts the results by signed distance from p0
    private final static List<PointProjection> computeProjections(List<Vector3D> points, Vector3D p0, Vector3D p1) {

        List xs = new ArrayList();

        for (Vector3D p : points) {
            Vector3D p01 = p.projectOntoLine(p0, p1);
            double dp0 = p0.distanceTo(p01);

            Vector3D.Vector3DOps ops = Vector3D.ops;
            // The sign is positive unless the foot's line parameter is below minus epsilon, so
            // feet within epsilon behind p0 count as ahead. A foot two units behind p0 gives dp0 =
            // -2.
            double sign = Vector3D.Vector3DOps.lineParameterOf$default(ops, p0, p1, p01, 0.0, 8, null) > -ToleranceKt.getDefaultEpsilon() ? 1.0 : -1.0;

            double dp01 = ops.pointCircleDistance(p0, p1, p);
            xs.add(new PointProjection(p01, dp0 * sign, dp01));
        }

        // Returns a new sorted list, so its indices no longer match the order of the input points.
        return CollectionsKt.sortedWith(xs, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                return kotlin.comparisons.ComparisonsKt.compareValues(((PointProjection) first).getDp0(), ((PointProjection) second).getDp0());
            }
        });
    }

    // Runs of points between points lying on the line (dp01 near zero)
    private final static List<ProjectionSegment> findSegments(List<PointProjection> points) {

        // Fewer than three points have no interior index, so there are no runs.
        if (points.size() < 3) {
            return CollectionsKt.emptyList();
        } else {
            List segments = new ArrayList();
            int segStart = 0;
            // This is true when the first point is not near zero, so a run is then open from index
            // 0. Each near-zero interior point closes an open run at that index or opens a new one
            // there; the last point's own value is never read. Flags off, on, off, on, off give
            // runs [0,1] and [3,4]; four near-zero points give [1,2].
            boolean containsZero = !DoubleUtils.isNearZero$default(points.get(0).getDp01(), 0.0, 1, null);
            int p = points.size() - 1;

            for (int index = 1; index < p; index++) {
                if (DoubleUtils.isNearZero$default(points.get(index).getDp01(), 0.0, 1, null)) {
                    if (containsZero) {
                        segments.add(new ProjectionSegment(segStart, index));
                        containsZero = false;
                    } else {
                        containsZero = true;
                        segStart = index;
                    }
                }
            }

            if (containsZero) {
                segments.add(new ProjectionSegment(segStart, points.size() - 1));
            }

            return segments;
        }
    }

    public static final  List<PointProjection> getProjections(List<Vector3D> points, Vector3D p0, Vector3D p1) {
        return computeProjections(points, p0, p1);
    }

    public static final  List<ProjectionSegment> getSegments(List<PointProjection> points) {
        return findSegments(points);
    }
}
