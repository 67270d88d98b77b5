/*
 * Immutable 2×2 matrix of Complex values used to cascade network stages: multiply composes two
 * stages into one, interpolate blends two matrices element by element, and the defaulted
 * constructors fill any element flagged in a bitmask with zero. The ladder models build each stage
 * as a matrix, multiply them, and read the four elements of the product back through the getters.
 */
package app.rf.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ComplexMatrix2x2 {
   private final Complex m00;
   private final Complex m01;
   private final Complex m10;
   private final Complex m11;

   public ComplexMatrix2x2(Complex m00, Complex m01, Complex m10, Complex m11) {
      this.m00 = m00;
      this.m01 = m01;
      this.m10 = m10;
      this.m11 = m11;
   }

   public final Complex getM00() {
      return this.m00;
   }

   public final Complex getM01() {
      return this.m01;
   }

   public final Complex getM10() {
      return this.m10;
   }

   public final Complex getM11() {
      return this.m11;
   }

   /**
    * Row-by-column product, so order matters: a.multiply(b) places a before b, and the ladder
    * models rely on that order to cascade stages left to right. For example [[1,0],[x,1]] times
    * [[1,0],[y,1]] gives [[1,0],[x+y,1]].
    */
   public final ComplexMatrix2x2 multiply(ComplexMatrix2x2 other) {
      return new ComplexMatrix2x2(this.m00.times(other.m00).plus(this.m01.times(other.m10)), this.m00.times(other.m01).plus(this.m01.times(other.m11)), this.m10.times(other.m00).plus(this.m11.times(other.m10)), this.m10.times(other.m01).plus(this.m11.times(other.m11)));
   }

   /**
    * Each entry becomes (1−t)·this + t·other through rotateScale, so t = 0 reproduces this matrix,
    * t = 1 reproduces other, t = 0.5 gives the element-wise average, and t outside 0..1
    * extrapolates.
    */
   public final ComplexMatrix2x2 interpolate(double t, ComplexMatrix2x2 other) {
      return new ComplexMatrix2x2(ComplexOpsKt.rotateScale(1.0D - t, this.m00).plus(ComplexOpsKt.rotateScale(t, other.m00)), ComplexOpsKt.rotateScale(1.0D - t, this.m01).plus(ComplexOpsKt.rotateScale(t, other.m01)), ComplexOpsKt.rotateScale(1.0D - t, this.m10).plus(ComplexOpsKt.rotateScale(t, other.m10)), ComplexOpsKt.rotateScale(1.0D - t, this.m11).plus(ComplexOpsKt.rotateScale(t, other.m11)));
   }

   // Elements whose bit is set in mask are replaced by zero.
   public ComplexMatrix2x2(Complex m00, Complex m01, Complex m10, Complex m11, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? new Complex(0.0D, 0.0D, 3, null) : m00, (mask & 2) != 0 ? new Complex(0.0D, 0.0D, 3, null) : m01, (mask & 4) != 0 ? new Complex(0.0D, 0.0D, 3, null) : m10, (mask & 8) != 0 ? new Complex(0.0D, 0.0D, 3, null) : m11);
   }

   /**
    * Mask 15 sets all four bits, so the no-argument matrix has every element zero.
    */
   public ComplexMatrix2x2() {
      this((Complex)null, (Complex)null, (Complex)null, (Complex)null, 15, (DefaultConstructorMarker)null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ComplexMatrix2x2)) {
         return false;
      } else {
         ComplexMatrix2x2 matrix = (ComplexMatrix2x2)other;
         if (!Intrinsics.areEqual(this.m00, matrix.m00)) {
            return false;
         } else if (!Intrinsics.areEqual(this.m01, matrix.m01)) {
            return false;
         } else if (!Intrinsics.areEqual(this.m10, matrix.m10)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.m11, matrix.m11);
         }
      }
   }

   /**
    * Folds the four element hashes with multiplier 31 in m00, m01, m10, m11 order, the same
    * elements that equals compares.
    */
   @Override
   public int hashCode() {
      return ((this.m00.hashCode() * 31 + this.m01.hashCode()) * 31 + this.m10.hashCode()) * 31 + this.m11.hashCode();
   }

   @Override
   public String toString() {
      return "ComplexMatrix(m00=" + this.m00 + ", m01=" + this.m01 + ", m10=" + this.m10 + ", m11=" + this.m11 + ')';
   }
}
