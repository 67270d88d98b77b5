/*
 * Real-scalar helpers for Complex: rotateScale multiplies both parts by the scalar, and
 * scaleRotate applies that to the operand's inverse.
 */
package app.rf.network;

public final class ComplexOpsKt {
   public static final Complex scaleRotate(double $this$scaleRotate, Complex other) {
      return rotateScale($this$scaleRotate, other.inverse());
   }

   public static final Complex rotateScale(double $this$rotateScale, Complex other) {
      return new Complex(other.getRe() * $this$rotateScale, other.getIm() * $this$rotateScale);
   }
}
