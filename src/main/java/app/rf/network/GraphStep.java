/*
 * Holds one frequency point of a computed response as eleven immutable doubles. The
 * computeResponse methods of the network stages fill it, and callers read it back through the
 * getters. Equality and hashing go field by field in declaration order, so two steps match only
 * when every value matches under Double.equals rules.
 */
package app.rf.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GraphStep {
   /**
    * Level relative to the stage's reference ratio, in decibels: both stages store
    * 20·log10(|E|/a0) here without the nominal SPL offset.
    */
   private final double spl;
   /**
    * Same level as spl plus getNominalSpl().
    */
   private final double splMax;
   private final double phase;
   private final double gd;
   private final double cd;
   /**
    * The series stage stores its |BoZvc|/(getPortVolume()·omega) value here; the shunt stage
    * passes 0.0 and sets bit 32.
    */
   private final double pd;
   /**
    * Equals getPowerPeakB() while cd stays within getXMax()/1000, and shrinks with the square of
    * the overshoot beyond that cap.
    */
   private final double powLimit;
   /**
    * getReferenceSpl() plus 10·log10 of powLimit plus the relative level held in spl.
    */
   private final double splLimit;
   /**
    * Ratio of the magnitudes of m00 and m10 of the stage's full chain matrix.
    */
   private final double imp;
   /**
    * The shunt stage stores |BoZvc|/getPortSquareTotal() here; the series stage passes 0.0 and
    * sets bit 512.
    */
   private final double vav0;
   /**
    * Both network stages pass 0.0 here and set bit 1024.
    */
   private final double vav1;

   public GraphStep(double spl, double splMax, double phase, double gd, double cd, double pd, double powLimit, double splLimit, double imp, double vav0, double vav1) {
      this.spl = spl;
      this.splMax = splMax;
      this.phase = phase;
      this.gd = gd;
      this.cd = cd;
      this.pd = pd;
      this.powLimit = powLimit;
      this.splLimit = splLimit;
      this.imp = imp;
      this.vav0 = vav0;
      this.vav1 = vav1;
   }

   // Arguments whose bit is set in mask (pd, vav0, vav1) default to 0.0.
   public GraphStep(double spl, double splMax, double phase, double gd, double cd, double pd, double powLimit, double splLimit, double imp, double vav0, double vav1, int mask, DefaultConstructorMarker marker) {
      // Each bit matches a zero-based argument position: 32 is 1<<5 (pd), 512 is 1<<9 (vav0), 1024
      // is 1<<10 (vav1). Example: mask 1536 zeroes vav0 and vav1 and keeps pd as passed.
      this(spl, splMax, phase, gd, cd, (mask & 32) != 0 ? 0.0D : pd, powLimit, splLimit, imp, (mask & 512) != 0 ? 0.0D : vav0, (mask & 1024) != 0 ? 0.0D : vav1);
   }

   public final double getSpl() {
      return this.spl;
   }

   public final double getSplMax() {
      return this.splMax;
   }

   public final double getPhase() {
      return this.phase;
   }

   public final double getGd() {
      return this.gd;
   }

   public final double getCd() {
      return this.cd;
   }

   public final double getPd() {
      return this.pd;
   }

   public final double getPowLimit() {
      return this.powLimit;
   }

   public final double getSplLimit() {
      return this.splLimit;
   }

   public final double getImp() {
      return this.imp;
   }

   public final double getVav0() {
      return this.vav0;
   }

   public final double getVav1() {
      return this.vav1;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof GraphStep)) {
         return false;
      } else {
         GraphStep other = (GraphStep)o;
         // Boxing and comparing through areEqual uses Double.equals, so NaN equals NaN and 0.0
         // differs from -0.0, unlike ==; hashCode agrees because Double.hashCode works from the
         // same bit pattern.
         if (!Intrinsics.areEqual(Double.valueOf(this.spl), Double.valueOf(other.spl))) {
            return false;
         } else if (!Intrinsics.areEqual(Double.valueOf(this.splMax), Double.valueOf(other.splMax))) {
            return false;
         } else if (!Intrinsics.areEqual(Double.valueOf(this.phase), Double.valueOf(other.phase))) {
            return false;
         } else if (!Intrinsics.areEqual(Double.valueOf(this.gd), Double.valueOf(other.gd))) {
            return false;
         } else if (!Intrinsics.areEqual(Double.valueOf(this.cd), Double.valueOf(other.cd))) {
            return false;
         } else if (!Intrinsics.areEqual(Double.valueOf(this.pd), Double.valueOf(other.pd))) {
            return false;
         } else if (!Intrinsics.areEqual(Double.valueOf(this.powLimit), Double.valueOf(other.powLimit))) {
            return false;
         } else if (!Intrinsics.areEqual(Double.valueOf(this.splLimit), Double.valueOf(other.splLimit))) {
            return false;
         } else if (!Intrinsics.areEqual(Double.valueOf(this.imp), Double.valueOf(other.imp))) {
            return false;
         } else if (!Intrinsics.areEqual(Double.valueOf(this.vav0), Double.valueOf(other.vav0))) {
            return false;
         } else {
            return Intrinsics.areEqual(Double.valueOf(this.vav1), Double.valueOf(other.vav1));
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds all eleven fields with multiplier 31 in declaration order; int overflow simply
      // wraps.
      return (((((((((Double.hashCode(this.spl) * 31 + Double.hashCode(this.splMax)) * 31 + Double.hashCode(this.phase)) * 31 + Double.hashCode(this.gd)) * 31 + Double.hashCode(this.cd)) * 31 + Double.hashCode(this.pd)) * 31 + Double.hashCode(this.powLimit)) * 31 + Double.hashCode(this.splLimit)) * 31 + Double.hashCode(this.imp)) * 31 + Double.hashCode(this.vav0)) * 31 + Double.hashCode(this.vav1);
   }

   @Override
   public String toString() {
      return "GraphStep(spl=" + this.spl + ", splMax=" + this.splMax + ", phase=" + this.phase + ", gd=" + this.gd + ", cd=" + this.cd + ", pd=" + this.pd + ", powLimit=" + this.powLimit + ", splLimit=" + this.splLimit + ", imp=" + this.imp + ", vav0=" + this.vav0 + ", vav1=" + this.vav1 + ')';
   }
}
