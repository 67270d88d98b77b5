/*
 * Builds the same kind of per-frequency 2x2 complex matrix chain as the series stage. The middle
 * element comes from portMatrix, fed with the vent impedance and admittance, and the final load
 * uses getPortRadiationImpedance(). prepare fills ll and both vent values, so it must run before
 * getPhaseAt or computeResponse, and getLl throws otherwise. computeResponse puts its port figure
 * in vav0 rather than pd.
 */
package app.rf.network;

import app.model2.SpeakerSettings;
import app.graph.types.ParamKind;
import app.config.SimulationConfiguration;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ShuntNetworkStage extends SpeakerResponseModel {
   private ComplexMatrix2x2 ll;
   // Set in initNetwork and passed to ventMatrix.
   private double ventImpedance;
   /**
    * Reciprocal of ventImpedance once prepare has run; both stay 0.0 before that.
    */
   private double ventAdmittance;

   public ShuntNetworkStage(SpeakerSettings graph, SimulationConfiguration config, double step, List<? extends ParamKind> graphTypes, Map<ParamKind, Double> maxValues) {
      super(graph, config, step, graphTypes, maxValues);
      Intrinsics.checkNotNullParameter(graph, "graph");
      Intrinsics.checkNotNullParameter(config, "config");
      Intrinsics.checkNotNullParameter(graphTypes, "graphTypes");
      Intrinsics.checkNotNullParameter(maxValues, "maxValues");
   }

   @Override
   public double getPhaseAt(double freq        ) {
      double    omega   = 6.283185307179586 * freq;
      double    aom     = omega / this.getSpectrumByType();
      double aom2 = this.getAirLoadRear() * omega - 1.0D / (this.getBoxCompliance() * omega);
      Complex   om      = (new Complex(0.0D, aom2)).inverse();
      Complex   aom3    = this.scaleComplex(this.getConeRadiationImpedance(), aom);
      Complex   aom4    = this.scaleComplex(this.getPortRadiationImpedance(), aom);
      ComplexMatrix2x2 U      = this.transferMatrix(omega);
      ComplexMatrix2x2 gmm    = new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), new Complex(0.0D, 0.0D, 3, null), om, new Complex(1.0D, 0.0D, 2, null));
      // The element between gmm and Ll comes from portMatrix, which receives both frequency forms
      // and the vent values set in prepare.
      ComplexMatrix2x2 dim     = this.portMatrix(freq, omega, aom, this.ventImpedance, this.ventAdmittance);
      Complex dim2    = new Complex(1.0D, 0.0D, 2, null);
      Complex dim3    = new Complex(0.0D, 0.0D, 3, null);
      ComplexMatrix2x2 en      = new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), aom3, dim3, new Complex(1.0D, 0.0D, 2, null));
      double dim4    = 1.0D;
      double dim5    = 0.0D;
      ComplexMatrix2x2 Ll      = new ComplexMatrix2x2(dim2, dim3, aom4.inverse(), new Complex(dim4, dim5, 2, null));
      // One product of the whole chain. computeResponse groups the same factors in the same order
      // as ML and MA, so both methods get the same m00.
      ComplexMatrix2x2 MA      = U.multiply(en).multiply(this.getLl()).multiply(gmm).multiply(dim).multiply(Ll);
      // Phase is taken straight from the chain's m00 via atan2, between -π and π; no E term is
      // formed here.
      return Math.atan2(MA.getM00().getIm(), MA.getM00().getRe());
   }

   @Override
   public GraphStep computeResponse(double freq        ) {
      double    omega   = 6.283185307179586 * freq;
      double    aom     = omega / this.getSpectrumByType();
      double aom2 = this.getAirLoadRear() * omega - 1.0D / (this.getBoxCompliance() * omega);
      Complex   om      = (new Complex(0.0D, aom2)).inverse();
      Complex   aom3    = this.scaleComplex(this.getConeRadiationImpedance(), aom);
      Complex   aom4    = this.scaleComplex(this.getPortRadiationImpedance(), aom);
      ComplexMatrix2x2 U      = this.transferMatrix(omega);
      ComplexMatrix2x2 gmm    = new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), new Complex(0.0D, 0.0D, 3, null), om, new Complex(1.0D, 0.0D, 2, null));
      ComplexMatrix2x2 dim     = this.portMatrix(freq, omega, aom, this.ventImpedance, this.ventAdmittance);
      Complex dim2    = new Complex(1.0D, 0.0D, 2, null);
      Complex dim3    = new Complex(0.0D, 0.0D, 3, null);
      ComplexMatrix2x2 en      = new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), aom3, dim3, new Complex(1.0D, 0.0D, 2, null));
      double dim4    = 1.0D;
      double dim5    = 0.0D;
      ComplexMatrix2x2 Ll      = new ComplexMatrix2x2(dim2, dim3, aom4.inverse(), new Complex(dim4, dim5, 2, null));
      ComplexMatrix2x2 ML      = gmm.multiply(dim).multiply(Ll);
      // Same factors and order as getPhaseAt, grouped so that ML can be reused for BoS.
      ComplexMatrix2x2 MA      = U.multiply(en).multiply(this.getLl()).multiply(ML);
      Complex BC      = ComplexOpsKt.scaleRotate(this.getNominalVoltage(), MA.getM00());
      Complex BoZvc   = BC.divide(aom4);
      Complex BoS     = ML.getM10().times(BC);
      Complex E       = BoS.minus(BoZvc);
      double a0       = this.nextLogFrequencyRatio(omega);
      double aom11   = E.getAbs();
      double aom5    = 20;
      double aom6    = Math.log10(aom11 / a0);
      double aom7    = aom5 * aom6;
      double db       = aom7 + this.getNominalSpl();
      double aom8    = BoS.getAbs();
      double dim7 = this.getSdScaled();
      double cd       = aom8 / (dim7 * omega);
      // Divided by getPortSquareTotal() only, with no omega factor, unlike the series stage's vz.
      double vz       = BoZvc.getAbs() / this.getPortSquareTotal();
      // Phase comes from the chain's m00, not from E as in the series stage.
      double phase    = MA.getM00().getPhase();
      double imp      = MA.getM00().getAbs() / MA.getM10().getAbs();
      double aom9    = 1000.0D;
      double aom10   = this.getXMax();
      // Same excursion cap as the series stage: getXMax()/1000. Example: getXMax() 5 gives 0.005.
      double k        = Math.min(aom10 / aom9, cd);
      double dim8 = this.getPowerPeakA();
      double aom12   = dim8 * k * k;
      double aom13   = cd * cd;
      double dis      = aom12 / aom13;
      double dim9    = this.getPowerPeakA();
      double dim10 = this.getPowerPeakB();
      double tds      = dim10 / dim9 * Math.min(dim9, dis);
      double ia       = this.getReferenceSpl() + 10.0D * Math.log10(tds) + aom7;
      double gd       = this.derivativeOf(freq, 0.001D);
      // Mask 1056 = 1024+32 zeroes vav1 and pd; vz goes into vav0.
      return new GraphStep(aom7, db, phase, gd, cd, 0.0D, tds, ia, imp, vz, 0.0D, 1056, null);
   }

   @Override
   public void prepare() {
      super.prepare();
      Complex is      = new Complex(1.0D, 0.0D, 2, null);
      Complex re      = new Complex(0.0D, 0.0D, 3, null);
      // Uses getFbAdjusted() where the series stage uses getFs().
      double aom6    = 2 * 3.141592653589793 * this.getFbAdjusted();
      // 2π·getFbAdjusted()·getBoxCompliance()/Q. Unlike the series stage, there is no box-volume
      // factor here.
      double aom3    = aom6 * this.getBoxCompliance() / this.getQl();
      Complex re1     = new Complex(aom3, 0.0D, 2, null);
      Complex RA      = new Complex(1.0D, 0.0D, 2, null);
      this.ll = new ComplexMatrix2x2(is, re, re1, RA);
      double aom7   = this.getRho();
      // Example: getRho() 1.2, getSpectrumByType() 343 and getPortSquareTotal() 0.01 give 41160,
      // and an admittance near 2.43e-5.
      this.ventImpedance = aom7 * this.getSpectrumByType() / this.getPortSquareTotal();
      // A zero getRho() or getSpectrumByType() makes ventImpedance 0, and this division then
      // yields positive infinity.
      this.ventAdmittance = 1.0D / this.ventImpedance;
   }

   // Throws until initNetwork has set the matrix.
   public final ComplexMatrix2x2 getLl() {
      ComplexMatrix2x2 matrix = this.ll;
      if (matrix == null) {
         Intrinsics.throwUninitializedPropertyAccessException("LL");
      }

      return matrix;
   }
}
