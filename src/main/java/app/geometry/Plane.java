/*
 * Models a plane as a normal n and an offset d, with n·p + d = 0 for every point p on it. A plane
 * can be built from a normal and offset, from a point and normal, or, through PlaneFactoryKt, from
 * three points or a point list. classify, containsPoint and distanceTo all evaluate n·p + d. The
 * $default statics substitute ToleranceKt's default epsilon when their mask bit is set. The three
 * axis planes are shared static instances, each of which the companion returns under two names.
 */
package app.geometry;

import app.numeric.DoubleUtils;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Plane {
   private final double distance;
   private final Vector3D normal;
   private static final Plane zAxisPlane;
   private static final Plane yAxisPlane;
   private static final Plane xAxisPlane;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public Plane(Vector3D normal, double distance) {
      super();
      this.normal = normal;
      this.distance = distance;
   }

   public Plane(Vector3D p, Vector3D n) {
      // d = -n·p puts p on the plane; for example, normal (0,0,1) through (5,5,2) gives d = -2.
      // With a zero normal, d is 0 and every point classifies as on for any positive tolerance.
      this(n, n.unaryMinus().dot(p));
   }

   public Plane(Vector3D p0, Vector3D p1, Vector3D p2) {
      this(p0, PlaneFactoryKt.fromThreePoints(p0, p1, p2));
   }

   public Plane(List<Vector3D> points, Boolean convex) {
      // Reads index 0 here, and the factory reads indices 0 to 2, so the list needs at least three
      // points.
      this((Vector3D)points.get(0), PlaneFactoryKt.fromPoints(points, convex));
   }

   // Default-argument variant: bit 1 of the mask selects the default tolerance.
   public static Plane.Side classify$default(Plane plane, Vector3D point, double tolerance, int mask, Object marker) {
      if ((mask & 2) != 0) {
         tolerance = ToleranceKt.getDefaultEpsilon();
      }

      return plane.classify(point, tolerance);
   }

   public final Plane.Side classify(Vector3D point, double tolerance) {
      // For the XY plane, (0,0,-2) gives -2 and is below. The value is a true distance only when
      // the normal is unit length.
      double value = point.dot(this.normal) + this.distance;
      if (Math.abs(value) < tolerance) {
         return Plane.Side.on;
      } else {
         return value < (double)0 ? Plane.Side.below : Plane.Side.above;
      }
   }

   public final double distanceTo(Vector3D to) {
      return Math.abs(to.dot(this.normal) + this.distance);
   }

   public final double getDistance() {
      return this.distance;
   }

   public final Matrix4 rotationBetween(Plane to) {
      double angle = this.normal.angleTo(to.normal);
      Vector3D axis = this.normal.cross(to.normal).normalized();
      // Parallel normals leave no cross-product axis: equal normals return the identity, and
      // opposite normals are rotated by their angle about a fixed axis.
      if (Vector3D.isCloseToDefault$default(axis, Vector3D.getZero(), 0.0D, 2, (Object)null)) {
         if (this.normal.isEqualTo(to.normal)) {
            return new Matrix4((Double[][])null, 1, (DefaultConstructorMarker)null);
         }

         // The comparisons use signed components with a strict >, so ties fall through to the x
         // axis; for example, (0,0,1) against (0,0,-1) uses the x axis.
         if (this.normal.getX() > this.normal.getY() && this.normal.getX() > this.normal.getZ()) {
            axis = new Vector3D(0.0D, 0.0D, 1.0D);
         } else if (this.normal.getY() > this.normal.getX() && this.normal.getY() > this.normal.getZ()) {
            axis = new Vector3D(0.0D, 0.0D, 1.0D);
         } else {
            axis = new Vector3D(1.0D, 0.0D, 0.0D);
         }
      }

      return new Matrix4(axis, angle);
   }

   /** The panel nodes' name for the normal. */
   public final Vector3D getExtent() {
      return getNormal();
   }

   public final Vector3D getNormal() {
      return this.normal;
   }

   public final Double intersectSegment(Vector3D p0, Vector3D p1, double tolerance) {
      Vector3D direction = p1.minus(p0);
      Double result;
      if (ToleranceKt.isNearZero(Double.valueOf(this.normal.dot(direction)), tolerance)) {
         result = null;
      } else {
         // t is the parameter with p0 + t·(p1 - p0) on the plane, and it is not clamped to [0, 1].
         // For example, the XY plane with p0 (0,0,-1) and p1 (0,0,3) gives t = 1/4.
         result = Double.valueOf((-this.distance - this.normal.dot(p0)) / this.normal.dot(direction));
      }

      return result;
   }

   // Default-argument variant: bit 2 of the mask selects the default tolerance.
   public static Double intersectSegment$default(Plane plane, Vector3D p0, Vector3D p1, double tolerance, int mask, Object marker) {
      if ((mask & 4) != 0) {
         tolerance = ToleranceKt.getDefaultEpsilon();
      }

      return plane.intersectSegment(p0, p1, tolerance);
   }

   public final AxisPlane projection() {
      return AxisPlane.Companion.fromPlane(this);
   }

   public final Plane flip() {
      // Negating both normal and offset keeps the same set of points but swaps above and below.
      return new Plane(this.normal.unaryMinus(), -this.distance);
   }

   @Override
   public boolean equals(Object other) {
      boolean equal;
      // Normals and offsets are compared within default tolerances rather than exactly.
      if (other instanceof Plane && Vector3D.isCloseToDefault$default(((Plane)other).normal, this.normal, 0.0D, 2, (Object)null) && DoubleUtils.isNear$default(((Plane)other).distance, this.distance, 0.0D, 2, (Object)null)) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public int hashCode() {
      // equals compares within a tolerance, so no hash of the exact values can agree with it.
      return Plane.class.hashCode();
   }

   @Override
   public String toString() {
      return "Plane(normal=" + this.normal + ", d=" + this.distance + ")";
   }

   public final boolean containsPoint(Vector3D p, double tolerance) {
      boolean contains;
      if (this.classify(p, tolerance) == Plane.Side.on) {
         contains = true;
      } else {
         contains = false;
      }

      return contains;
   }

   static {
      // Unit axis normals with offset 0, so each plane passes through the origin; zAxisPlane is
      // the XY plane.
      zAxisPlane = new Plane(new Vector3D(0.0D, 0.0D, 1.0D), (double)0);
      yAxisPlane = new Plane(new Vector3D(0.0D, 1.0D, 0.0D), (double)0);
      xAxisPlane = new Plane(new Vector3D(1.0D, 0.0D, 0.0D), (double)0);
   }

   // Default-argument variant: bit 1 of the mask selects the default tolerance.
   public static boolean containsPoint$default(Plane plane, Vector3D p, double tolerance, int mask, Object marker) {
      if ((mask & 2) != 0) {
         tolerance = ToleranceKt.getDefaultEpsilon();
      }

      return plane.containsPoint(p, tolerance);
   }

   public static enum Side {
      on,
      above,
      below;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final Plane getPlaneXY() {
         return Plane.zAxisPlane;
      }

      public final Plane getPlaneXZ() {
         return Plane.yAxisPlane;
      }

      public final Plane getPlaneYZ() {
         return Plane.xAxisPlane;
      }

      public final Plane zAxisPlane() {
         return Plane.zAxisPlane;
      }

      public final Plane yAxisPlane() {
         return Plane.yAxisPlane;
      }

      public final Plane xAxisPlane() {
         return Plane.xAxisPlane;
      }
   }
}
