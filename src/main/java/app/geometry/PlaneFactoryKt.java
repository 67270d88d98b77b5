/*
 * Computes the normals for Plane's point-based constructors. A normal from three points is one
 * normalized cross product. A normal from a list uses the list's first three points, then flips
 * the result for non-convex input when it disagrees with the polygon's winding. A near-zero cross
 * product returns a default-built Vector3D instead of a normalized one.
 */
package app.geometry;

import geom.polygon.PolygonKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlaneFactoryKt {
   private static final Vector3D crossNormal(Vector3D p0, Vector3D p1, Vector3D p2) {
      // Right-hand rule: (0,0,0), (1,0,0), (0,1,0) give +z, and swapping the last two points gives
      // -z.
      Vector3D cross = p1.minus(p0).cross(p2.minus(p0));
      Vector3D normal;
      // Collinear or repeated points make the cross product nearly zero, so it is not normalized.
      if (ToleranceKt.isNearZero$default(Double.valueOf(cross.lengthSquared()), 0.0D, 2, (Object)null)) {
         normal = new Vector3D((double)0, (double)0, (double)0, 7, (DefaultConstructorMarker)null);
      } else {
         normal = cross.normalized();
      }

      return normal;
   }

   public static final Vector3D fromPoints(List points, Boolean convex) {
      return fromPointsChecked(points, convex);
   }

   public static final Vector3D fromThreePoints(Vector3D p0, Vector3D p1, Vector3D p2) {
      return crossNormal(p0, p1, p2);
   }

   // Normal from the first three points; for non-convex polygons its sign follows the winding order.
   private static final Vector3D fromPointsChecked(List<Vector3D> points, Boolean convex) {
      Vector3D cross = points.get(1).minus(points.get(0)).cross(points.get(2).minus(points.get(0)));
      Vector3D normal;
      if (ToleranceKt.isNearZero$default(Double.valueOf(cross.lengthSquared()), 0.0D, 2, (Object)null)) {
         normal = new Vector3D((double)0, (double)0, (double)0, 7, (DefaultConstructorMarker)null);
      } else {
         normal = cross.normalized();
      }

      boolean checkOrientation;
      // A null flag makes the code compute convexity, while an explicit flag skips that check.
      if (convex == null) {
         if (!PolygonKt.isConvex(points)) {
            checkOrientation = true;
         } else {
            checkOrientation = false;
         }
      } else {
         checkOrientation = !convex;
      }

      if (checkOrientation) {
         // The points are projected onto an axis-aligned plane so that the 2D winding and the turn
         // vector share one frame. The normal flips when the turn's z sign disagrees with the
         // winding, which can happen when the first three points sit at a reflex corner.
         AxisPlane axisPlane = AxisPlane.Companion.fromPoints(points);
         ArrayList<Vector3D> projected = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
         Iterator<Vector3D> iterator = points.iterator();

         while(iterator.hasNext()) {
            projected.add(axisPlane.projectPoint(iterator.next()));
         }

         Vector3D turn = PolygonKt.largestTurnVector(projected);
         boolean counterClockwise = PolygonKt.isCounterClockwise(projected);
         if ((turn.getZ() > (double)0) != counterClockwise) {
            normal = normal.unaryMinus();
         }
      }

      return normal;
   }
}
