/*
 * Represents a 4x4 transform, stored as four rows of four boxed doubles and read as
 * cells[row][col]. It builds rotation, translation/scale, look-at, perspective and
 * segment-alignment matrices. Every constructor except the raw-array one starts from a fresh
 * identity array and then overwrites only the entries it needs, so no two results share storage.
 * Points are mapped as if their fourth coordinate were 1, and directions as if it were 0. multiply
 * composes so that the right operand acts first; the companion's between uses this to move p0 to
 * the origin before rotating about +y.
 */
package app.geometry;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Matrix4 {
   /**
    * Every read unboxes an entry, so a null entry or a row shorter than four fails when it is
    * used, not when the matrix is built.
    */
   private Double[][] cells;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   /**
    * Keeps the given array without copying it, so later writes through either reference are seen
    * by both.
    */
   public Matrix4(Double[][] m) {
      this.cells = m;
   }

   // Inverse by cofactor expansion; a singular matrix yields the identity.
   public final Matrix4 inverse() {
      // The identity is built first so the singular case can return it unchanged. The 16 entries
      // are read into locals once, and each pairwise product below is reused across several
      // cofactors.
      Matrix4 result = new Matrix4((Double[][])null, 1, (DefaultConstructorMarker)null);
      double m00 = this.cells[0][0];
      double m10 = this.cells[1][0];
      double m20 = this.cells[2][0];
      double m30 = this.cells[3][0];
      double m01 = this.cells[0][1];
      double m11 = this.cells[1][1];
      double m21 = this.cells[2][1];
      double m31 = this.cells[3][1];
      double m02 = this.cells[0][2];
      double m12 = this.cells[1][2];
      double m22 = this.cells[2][2];
      double m32 = this.cells[3][2];
      double m03 = this.cells[0][3];
      double m13 = this.cells[1][3];
      double m23 = this.cells[2][3];
      double m33 = this.cells[3][3];
      double m12m23 = m12 * m23;
      double m13m22 = m13 * m22;
      double m13m21 = m13 * m21;
      double m11m23 = m11 * m23;
      double m12m21 = m12 * m21;
      double m11m22 = m11 * m22;
      // cofactor0N is the signed 3x3 minor of the row-N entry in column 0, taken from the other
      // three rows and columns 1 to 3.
      double cofactor00 = m12m23 * m31 - m13m22 * m31 + m13m21 * m32 - m11m23 * m32 - m12m21 * m33 + m11m22 * m33;
      double m03m22 = m03 * m22;
      double m02m23 = m02 * m23;
      double m03m21 = m03 * m21;
      double m01m23 = m01 * m23;
      double m02m21 = m02 * m21;
      double m01m22 = m01 * m22;
      double cofactor01 = m03m22 * m31 - m02m23 * m31 - m03m21 * m32 + m01m23 * m32 + m02m21 * m33 - m01m22 * m33;
      double m02m13 = m02 * m13;
      double m03m12 = m03 * m12;
      double m03m11 = m03 * m11;
      double m01m13 = m01 * m13;
      double m02m11 = m02 * m11;
      double m01m12 = m01 * m12;
      double cofactor02 = m02m13 * m31 - m03m12 * m31 + m03m11 * m32 - m01m13 * m32 - m02m11 * m33 + m01m12 * m33;
      double cofactor03 = m03m12 * m21 - m02m13 * m21 - m03m11 * m22 + m01m13 * m22 + m02m11 * m23 - m01m12 * m23;
      // Laplace expansion down the first column; for the identity it is 1·1 + 0 + 0 + 0 = 1.
      double determinant = m00 * cofactor00 + m10 * cofactor01 + m20 * cofactor02 + m30 * cofactor03;
      // The comparison is exact, so a nearly singular matrix still passes and gets very large
      // entries from invDet.
      if (determinant != 0.0D) {
         double invDet = 1.0D / determinant;
         // Each result entry is a source cofactor written transposed (source row r, column c goes
         // to result row c, column r) and then scaled by 1/det.
         result.cells[0][0] = cofactor00 * invDet;
         double m13m20 = m13 * m20;
         double m10m23 = m10 * m23;
         double m12m20 = m12 * m20;
         double m10m22 = m10 * m22;
         result.cells[1][0] = (m13m22 * m30 - m12m23 * m30 - m13m20 * m32 + m10m23 * m32 + m12m20 * m33 - m10m22 * m33) * invDet;
         double m11m20 = m11 * m20;
         double m10m21 = m10 * m21;
         result.cells[2][0] = (m11m23 * m30 - m13m21 * m30 + m13m20 * m31 - m10m23 * m31 - m11m20 * m33 + m10m21 * m33) * invDet;
         result.cells[3][0] = (m12m21 * m30 - m11m22 * m30 - m12m20 * m31 + m10m22 * m31 + m11m20 * m32 - m10m21 * m32) * invDet;
         result.cells[0][1] = cofactor01 * invDet;
         double m03m20 = m03 * m20;
         double m00m23 = m00 * m23;
         double m02m20 = m02 * m20;
         double m00m22 = m00 * m22;
         result.cells[1][1] = (m02m23 * m30 - m03m22 * m30 + m03m20 * m32 - m00m23 * m32 - m02m20 * m33 + m00m22 * m33) * invDet;
         double m01m20 = m01 * m20;
         double m00m21 = m00 * m21;
         result.cells[2][1] = (m03m21 * m30 - m01m23 * m30 - m03m20 * m31 + m00m23 * m31 + m01m20 * m33 - m00m21 * m33) * invDet;
         result.cells[3][1] = (m01m22 * m30 - m02m21 * m30 + m02m20 * m31 - m00m22 * m31 - m01m20 * m32 + m00m21 * m32) * invDet;
         result.cells[0][2] = cofactor02 * invDet;
         double m03m10 = m03 * m10;
         double m13m00 = m13 * m00;
         double m02m10 = m02 * m10;
         double m12m00 = m12 * m00;
         result.cells[1][2] = (m03m12 * m30 - m02m13 * m30 - m03m10 * m32 + m13m00 * m32 + m02m10 * m33 - m12m00 * m33) * invDet;
         double m01m10 = m01 * m10;
         double m00m11 = m00 * m11;
         result.cells[2][2] = (m01m13 * m30 - m03m11 * m30 + m03m10 * m31 - m13m00 * m31 - m01m10 * m33 + m33 * m00m11) * invDet;
         result.cells[3][2] = (m02m11 * m30 - m30 * m01m12 - m02m10 * m31 + m31 * m12m00 + m01m10 * m32 - m32 * m00m11) * invDet;
         result.cells[0][3] = cofactor03 * invDet;
         result.cells[1][3] = (m02m13 * m20 - m03m12 * m20 + m03m10 * m22 - m13m00 * m22 - m02m10 * m23 + m12m00 * m23) * invDet;
         result.cells[2][3] = (m03m11 * m20 - m01m13 * m20 - m03m10 * m21 + m13m00 * m21 + m01m10 * m23 - m23 * m00m11) * invDet;
         result.cells[3][3] = (m01m12 * m20 - m02m11 * m20 + m02m10 * m21 - m12m00 * m21 - m01m10 * m22 + m00m11 * m22) * invDet;
      }

      return result;
   }

   // Copies the upper-left 3x3 block into an identity matrix.
   public final Matrix4 copy() {
      // Column 3 and the bottom row keep their identity values, so only the linear part survives;
      // a pure translation copies to the identity.
      Matrix4 result = new Matrix4((Double[][])null, 1, (DefaultConstructorMarker)null);
      for (int row = 0; row < 3; row++) {
         for (int col = 0; col < 3; col++) {
            result.cells[row][col] = this.cells[row][col];
         }
      }

      return result;
   }

   public final Matrix4 translationOnly() {
      // Keeps only column 3 of the top three rows; any rotation about the origin comes back as the
      // identity.
      Matrix4 result = new Matrix4((Double[][])null, 1, (DefaultConstructorMarker)null);
      result.cells[0][3] = this.cells[0][3];
      result.cells[1][3] = this.cells[1][3];
      result.cells[2][3] = this.cells[2][3];
      return result;
   }

   public final Vector3D transformDirection(Vector3D v) {
      // Uses only the upper-left 3x3 block, so translation never moves a direction.
      return new Vector3D(this.cells[0][0] * v.getX() + this.cells[0][1] * v.getY() + this.cells[0][2] * v.getZ(), this.cells[1][0] * v.getX() + this.cells[1][1] * v.getY() + this.cells[1][2] * v.getZ(), this.cells[2][0] * v.getX() + this.cells[2][1] * v.getY() + this.cells[2][2] * v.getZ());
   }

   /**
    * Computes this × other, so when the result is applied to a point, other acts first.
    * between relies on this to translate before it rotates.
    */
   public final Matrix4 multiply(Matrix4 other) {
      Matrix4 result = new Matrix4((Double[][])null, 1, (DefaultConstructorMarker)null);
      for (int row = 0; row < 4; row++) {
         for (int col = 0; col < 4; col++) {
            double sum = 0.0D;
            for (int k = 0; k < 4; k++) {
               // Each entry is a row of this dotted with a column of other. For example, a
               // translation by (1,0,0) times a scale of 2 gives cells[0][0] = 2 and cells[0][3] =
               // 1, so a point is scaled before it is moved.
               sum += this.cells[row][k] * other.cells[k][col];
            }

            result.cells[row][col] = sum;
         }
      }

      return result;
   }

   /**
    * Delegates to transformPoint, which ignores the bottom row, so no perspective divide happens
    * here.
    */
   public final Vector3D project(Vector3D v) {
      return transformPoint(v);
   }

   public final Vector3D apply(Vector3D v) {
      return transformPoint(v);
   }

   public final Vector3D applyToDirection(Vector3D v) {
      return transformDirection(v);
   }

   /**
    * Each output is a row of the top 3x4 block dotted with (x, y, z, 1); for example, a
    * translation by (1,2,3) maps the origin to (1,2,3).
    */
   public final Vector3D transformPoint(Vector3D v) {
      return new Vector3D(this.cells[0][0] * v.getX() + this.cells[0][1] * v.getY() + this.cells[0][2] * v.getZ() + this.cells[0][3], this.cells[1][0] * v.getX() + this.cells[1][1] * v.getY() + this.cells[1][2] * v.getZ() + this.cells[1][3], this.cells[2][0] * v.getX() + this.cells[2][1] * v.getY() + this.cells[2][2] * v.getZ() + this.cells[2][3]);
   }

   /**
    * Column 3 is added unscaled, and the fourth output is the bottom row dotted with (x, y, z, 1).
    */
   public final Vector4D transformHomogeneous(Vector4D v) {
      return new Vector4D(this.cells[0][0] * v.getX() + this.cells[0][1] * v.getY() + this.cells[0][2] * v.getZ() + this.cells[0][3], this.cells[1][0] * v.getX() + this.cells[1][1] * v.getY() + this.cells[1][2] * v.getZ() + this.cells[1][3], this.cells[2][0] * v.getX() + this.cells[2][1] * v.getY() + this.cells[2][2] * v.getZ() + this.cells[2][3], this.cells[3][0] * v.getX() + this.cells[3][1] * v.getY() + this.cells[3][2] * v.getZ() + this.cells[3][3]);
   }

   /**
    * For a look-at matrix this is the normalized eye-minus-target direction.
    */
   public final Vector3D getThirdRow() {
      return new Vector3D(this.cells[2][0], this.cells[2][1], this.cells[2][2]);
   }

   public final float[] toFloatArray() {
      // Row-major order, meaning all of row 0 and then row 1 and so on, with each value narrowed
      // to float.
      return new float[]{(float)this.cells[0][0].doubleValue(), (float)this.cells[0][1].doubleValue(), (float)this.cells[0][2].doubleValue(), (float)this.cells[0][3].doubleValue(), (float)this.cells[1][0].doubleValue(), (float)this.cells[1][1].doubleValue(), (float)this.cells[1][2].doubleValue(), (float)this.cells[1][3].doubleValue(), (float)this.cells[2][0].doubleValue(), (float)this.cells[2][1].doubleValue(), (float)this.cells[2][2].doubleValue(), (float)this.cells[2][3].doubleValue(), (float)this.cells[3][0].doubleValue(), (float)this.cells[3][1].doubleValue(), (float)this.cells[3][2].doubleValue(), (float)this.cells[3][3].doubleValue()};
   }

   // Default-argument constructor: bit 0 of the mask selects the identity matrix.
   public Matrix4(Double[][] m, int mask, DefaultConstructorMarker marker) {
      // The array literal is created on every call, which lets callers write into result.cells
      // without affecting any other identity matrix.
      this((mask & 1) != 0 ? new Double[][]{{1.0D, 0.0D, 0.0D, 0.0D}, {0.0D, 1.0D, 0.0D, 0.0D}, {0.0D, 0.0D, 1.0D, 0.0D}, {0.0D, 0.0D, 0.0D, 1.0D}} : m);
   }

   // Rotation by the given angle about the given axis.
   public Matrix4(Vector3D axis, double angle) {
      this((Double[][])null, 1, (DefaultConstructorMarker)null);
      // Builds the quaternion (sin(θ/2)·axis, cos(θ/2)) and expands it into the 3x3 block; the
      // axis must be unit length for this to be a pure rotation. For example, axis (0,0,1) with θ
      // = π/2 gives zz = wz = 1, so row 0 becomes (0,-1,0) and row 1 becomes (1,0,0), turning +x
      // into +y.
      double halfAngle = angle / (double)2;
      double cos = Math.cos(halfAngle);
      Vector3D scaled = PolylineKt2.times(Math.sin(halfAngle), axis);
      double x2 = scaled.getX() * (double)2;
      double y2 = scaled.getY() * (double)2;
      double z2 = scaled.getZ() * (double)2;
      double xx = scaled.getX() * x2;
      double xy = scaled.getX() * y2;
      double xz = scaled.getX() * z2;
      double yy = scaled.getY() * y2;
      double yz = scaled.getY() * z2;
      double zz = scaled.getZ() * z2;
      double wx = x2 * cos;
      double wy = y2 * cos;
      double wz = cos * z2;
      this.cells[0][0] = (double)1 - (yy + zz);
      this.cells[0][1] = xy - wz;
      this.cells[0][2] = xz + wy;
      this.cells[1][0] = xy + wz;
      this.cells[1][1] = (double)1 - (zz + xx);
      this.cells[1][2] = yz - wx;
      this.cells[2][0] = xz - wy;
      this.cells[2][1] = yz + wx;
      this.cells[2][2] = (double)1 - (xx + yy);
   }

   /**
    * Either argument may be null to keep the identity there. Applied to a point, the scale acts
    * first: translation (1,0,0) with scale (2,2,2) maps (1,1,1) to (3,2,2).
    */
   public Matrix4(Vector3D translation, Vector3D scale) {
      this((Double[][])null, 1, (DefaultConstructorMarker)null);
      if (translation != null) {
         this.cells[0][3] = translation.getX();
         this.cells[1][3] = translation.getY();
         this.cells[2][3] = translation.getZ();
      }

      if (scale != null) {
         this.cells[0][0] = scale.getX();
         this.cells[1][1] = scale.getY();
         this.cells[2][2] = scale.getZ();
      }

   }

   // Default-argument constructor: bits 0 and 1 of the mask drop the translation and the scale.
   public Matrix4(Vector3D translation, Vector3D scale, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : translation, (mask & 2) != 0 ? null : scale);
   }

   // Look-at rotation from eye towards target.
   public Matrix4(Vector3D eye, Vector3D target, Vector3D up) {
      this((Double[][])null, 1, (DefaultConstructorMarker)null);
      // Forward points from the target back to the eye, so row 2 is the opposite of the viewing
      // direction.
      Vector3D forward = eye.minus(target);
      // Setting z to 1 guarantees normalizeInPlace a nonzero vector when the eye equals the
      // target.
      if (forward.lengthSquared() == 0.0D) {
         forward = new Vector3D(forward.getX(), forward.getY(), 1.0D);
      }

      forward.normalizeInPlace();
      Vector3D right = up.cross(forward);
      if (right.lengthSquared() == 0.0D) {
         // Forward is parallel to up: nudge it off the up axis
         if (Math.abs(up.getZ()) == 1.0D) {
            // For example, up (0,1,0) with forward (0,1,0) is nudged to (0,1,1e-4), whose cross
            // product with up is (1e-4,0,0) and no longer zero.
            forward = forward.plus(new Vector3D(1.0E-4D, 0.0D, 0.0D));
         } else {
            forward = forward.plus(new Vector3D(0.0D, 0.0D, 1.0E-4D));
         }

         forward.normalizeInPlace();
         right = up.cross(forward);
      }

      right.normalizeInPlace();
      // Right and forward are unit length and perpendicular, so their cross product is already
      // unit length; the rows form an orthonormal basis with no translation.
      Vector3D trueUp = forward.cross(right);
      this.cells[0][0] = right.getX();
      this.cells[0][1] = right.getY();
      this.cells[0][2] = right.getZ();
      this.cells[1][0] = trueUp.getX();
      this.cells[1][1] = trueUp.getY();
      this.cells[1][2] = trueUp.getZ();
      this.cells[2][0] = forward.getX();
      this.cells[2][1] = forward.getY();
      this.cells[2][2] = forward.getZ();
   }

   // Perspective projection.
   public Matrix4(double fieldOfView, double aspectRatio, double near, double far) {
      this((Double[][])null, 1, (DefaultConstructorMarker)null);
      float unit = 1.0F;
      // focal is the cotangent of half the vertical field of view, with the angle in radians.
      double focal = (double)unit / Math.tan(fieldOfView / (double)2);
      this.cells[0][0] = focal / aspectRatio;
      this.cells[1][1] = focal;
      // Maps camera depth -near to -1 and -far to +1 after dividing by w. For example, fov π/2,
      // aspect 2, near 1 and far 3 give cells[0][0] 0.5, cells[2][2] -2 and cells[2][3] -3. Then z
      // = -1 yields (z', w) = (-1, 1) and z = -3 yields (3, 3).
      this.cells[2][2] = (far + near) / (near - far);
      this.cells[2][3] = far * (double)2 * near / (near - far);
      this.cells[3][2] = (double)-unit;
      // w' = -z alone: the identity's 1 left here would add 1 to every w.
      this.cells[3][3] = 0.0D;
   }

   public Matrix4() {
      this((Double[][])null, 1, (DefaultConstructorMarker)null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean equal;
         if (!(other instanceof Matrix4)) {
            equal = false;
         } else {
            // Intrinsics.areEqual falls back to the array's own equals, which compares identity,
            // so matrices match only when they share one cells array.
            equal = Intrinsics.areEqual(this.cells, ((Matrix4)other).cells);
         }

         return equal;
      }
   }

   @Override
   public int hashCode() {
      // Arrays.hashCode hashes each row array by identity, which agrees with equals.
      return Arrays.hashCode(this.cells);
   }

   @Override
   public String toString() {
      return "Matrix4(m=" + Arrays.toString(this.cells) + ")";
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /** The scene's name for between. */
      public final Matrix4 fromSegment(Vector3D p0, Vector3D p1, boolean useXAxis) {
         return between(p0, p1, useXAxis);
      }

      public final Matrix4 between(Vector3D p0, Vector3D p1, boolean useXAxis) {
         // Mask 2 drops the scale, so this is a pure translation by -p0: start becomes the origin
         // and end becomes p1 - p0.
         Matrix4 translation = new Matrix4(new Vector3D(-p0.getX(), -p0.getY(), -p0.getZ()), (Vector3D)null, 2, (DefaultConstructorMarker)null);
         Vector3D start = translation.transformPoint(p0);
         Vector3D end = translation.transformPoint(p1);
         Vector3D axis;
         if (useXAxis) {
            axis = new Vector3D(1.0D, 0.0D, 0.0D);
         } else {
            axis = new Vector3D(0.0D, 0.0D, 1.0D);
         }

         double angle = axis.angleTo(end.minus(start));
         boolean negate;
         // If angleTo gives the unsigned angle, take p0 (0,0,0) and p1 (1,0,1) without the x axis:
         // end is π/4 from z, and end.x > 0 negates it. A rotation by -π/4 about +y then maps end
         // to (0,0,√2). With the x axis, the angle stays positive and end lands on (√2,0,0).
         if (useXAxis) {
            if (!(end.getZ() > (double)0)) {
               negate = true;
            } else {
               negate = false;
            }
         } else if (end.getX() > (double)0) {
            negate = true;
         } else {
            negate = false;
         }

         if (negate) {
            angle = -angle;
         }

         return (new Matrix4(Plane.Companion.yAxisPlane().getNormal(), angle)).multiply(translation);
      }
   }
}
