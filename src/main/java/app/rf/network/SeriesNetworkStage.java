/*
 * Models one network stage as a chain of 2x2 complex matrices evaluated per frequency. prepare
 * builds the stage matrix held in ll, and getLl hands it to getPhaseAt and computeResponse;
 * calling either before prepare makes getLl throw. computeResponse rebuilds the same chain as
 * getPhaseAt and derives level, excursion, impedance and power-limit figures from it. It packs
 * these into a GraphStep and takes group delay from derivativeOf with a 0.001 step.
 */
package app.rf.network;

import app.model2.SpeakerSettings;
import app.graph.types.ParamKind;
import app.config.SimulationConfiguration;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesNetworkStage extends SpeakerResponseModel {
   /**
    * Null until prepare runs.
    */
   private ComplexMatrix2x2 ll;

   public SeriesNetworkStage(SpeakerSettings graph, SimulationConfiguration config, double step, List<? extends ParamKind> graphTypes, Map<ParamKind, Double> maxValues) {
      super(graph, config, step, graphTypes, maxValues);
      Intrinsics.checkNotNullParameter(graph, "graph");
      Intrinsics.checkNotNullParameter(config, "config");
      Intrinsics.checkNotNullParameter(graphTypes, "graphTypes");
      Intrinsics.checkNotNullParameter(maxValues, "maxValues");
   }

   @Override
   public double getPhaseAt(double freq        ) {
      // 6.283185307179586 is 2π, turning hertz into angular frequency.
      double    omega   = 6.283185307179586 * freq;
      // Angular frequency divided by getSpectrumByType(); both radiation impedances are scaled by
      // it.
      double    aom     = omega / this.getSpectrumByType();
      // This is an omega term minus a 1/omega term. It is zero at omega =
      // 1/sqrt(getAirLoadRear()·getBoxCompliance()), below that it is negative and above it positive.
      double aom2 = this.getAirLoadRear() * omega - 1.0D / (this.getBoxCompliance() * omega);
      // Reciprocal of j·aom2, placed as the lower-left entry of gmm so it enters the chain in the
      // same lower-triangular form as ll.
      Complex   om      = (new Complex(0.0D, aom2)).inverse();
      Complex   aom3    = this.scaleComplex(this.getConeRadiationImpedance(), aom);
      Complex   aom4    = this.scaleComplex(this.getPassiveRadiationImpedance(), aom);
      ComplexMatrix2x2 U      = this.transferMatrix(omega);
      ComplexMatrix2x2 gmm    = new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), new Complex(0.0D, 0.0D, 3, null), om, new Complex(1.0D, 0.0D, 2, null));
      double    aom5    = this.getPassiveResistance();
      // Like aom2, crosses zero where omega = 1/sqrt(getPassiveCompliance()·getPassiveMass()).
      double   aom6    = this.getPassiveCompliance() * omega - 1.0D / (omega * this.getPassiveMass());
      ComplexMatrix2x2 dim     = new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), new Complex(aom5, aom6), new Complex(0.0D, 0.0D, 3, null), new Complex(1.0D, 0.0D, 2, null));
      Complex dim2    = new Complex(1.0D, 0.0D, 2, null);
      Complex dim3    = new Complex(0.0D, 0.0D, 3, null);
      ComplexMatrix2x2 en      = new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), aom3, dim3, new Complex(1.0D, 0.0D, 2, null));
      double dim4    = 1.0D;
      double dim5    = 0.0D;
      ComplexMatrix2x2 Ll      = new ComplexMatrix2x2(dim2, dim3, aom4.inverse(), new Complex(dim4, dim5, 2, null));
      // Matrix products do not commute, so the factor order fixes which element meets which;
      // reordering changes every entry of the result.
      ComplexMatrix2x2 ML      = gmm.multiply(dim).multiply(Ll);
      ComplexMatrix2x2 MamBC   = U.multiply(en).multiply(this.getLl()).multiply(ML);
      // scaleRotate combines getNominalVoltage() with the chain's m00 entry. Dividing the result
      // by aom4 and multiplying it by ML's m10 give the two terms whose difference is E.
      Complex BC      = ComplexOpsKt.scaleRotate(this.getNominalVoltage(), MamBC.getM00());
      Complex amBC    = BC.divide(aom4);
      Complex am      = ML.getM10().times(BC);
      Complex E       = am.minus(amBC);
      // computeResponse takes its phase the same way from 1/E, so both methods return the same
      // phase at the same frequency.
      return E.inverse().getPhase();
   }

   @Override
   public GraphStep computeResponse(double freq        ) {
      // Everything up to E repeats getPhaseAt step for step. A change to the chain must be made in
      // both methods, or the phase returned here and by getPhaseAt drift apart.
      double    omega   = 6.283185307179586 * freq;
      double    aom     = omega / this.getSpectrumByType();
      double aom2 = this.getAirLoadRear() * omega - 1.0D / (this.getBoxCompliance() * omega);
      Complex   om      = (new Complex(0.0D, aom2)).inverse();
      Complex   aom3    = this.scaleComplex(this.getConeRadiationImpedance(), aom);
      Complex   aom4    = this.scaleComplex(this.getPassiveRadiationImpedance(), aom);
      ComplexMatrix2x2 U      = this.transferMatrix(omega);
      ComplexMatrix2x2 gmm    = new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), new Complex(0.0D, 0.0D, 3, null), om, new Complex(1.0D, 0.0D, 2, null));
      double    aom5    = this.getPassiveResistance();
      double   aom6    = this.getPassiveCompliance() * omega - 1.0D / (omega * this.getPassiveMass());
      ComplexMatrix2x2 dim     = new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), new Complex(aom5, aom6), new Complex(0.0D, 0.0D, 3, null), new Complex(1.0D, 0.0D, 2, null));
      Complex dim2    = new Complex(1.0D, 0.0D, 2, null);
      Complex dim3    = new Complex(0.0D, 0.0D, 3, null);
      ComplexMatrix2x2 en      = new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), aom3, dim3, new Complex(1.0D, 0.0D, 2, null));
      double dim4    = 1.0D;
      double dim5    = 0.0D;
      ComplexMatrix2x2 Ll      = new ComplexMatrix2x2(dim2, dim3, aom4.inverse(), new Complex(dim4, dim5, 2, null));
      ComplexMatrix2x2 ML      = gmm.multiply(dim).multiply(Ll);
      ComplexMatrix2x2 MamBC   = U.multiply(en).multiply(this.getLl()).multiply(ML);
      Complex BC      = ComplexOpsKt.scaleRotate(this.getNominalVoltage(), MamBC.getM00());
      Complex BoZvc   = BC.divide(aom4);
      Complex BoS     = ML.getM10().times(BC);
      Complex E       = BoS.minus(BoZvc);
      double a0       = this.nextLogFrequencyRatio(omega);
      double aom7    = E.getAbs();
      double aom8    = 20;
      // Level relative to a0 from nextLogFrequencyRatio: |E| equal to a0 gives 0, and ten times a0
      // gives +20.
      double aom9    = Math.log10(aom7 / a0);
      double aom10    = aom8 * aom9;
      double db       = aom10 + this.getNominalSpl();
      double aom11    = BoS.getAbs();
      double dim7 = this.getSdScaled();
      // Divided by omega, so a fixed |BoS| gives half the cd value when frequency doubles.
      double cd       = aom11 / (dim7 * omega);
      // Also divided by omega, and by getPortVolume(); it is stored in GraphStep's pd slot.
      double vz       = BoZvc.getAbs() / (this.getPortVolume() * omega);
      double phase    = E.inverse().getPhase();
      double imp      = MamBC.getM00().getAbs() / MamBC.getM10().getAbs();
      double aom12    = 1000.0D;
      double aom13   = this.getXMax();
      // k caps cd at getXMax()/1000. dis then equals getPowerPeakA() while cd is within the cap,
      // and falls as (cap/cd)² beyond it.
      double k        = Math.min(aom13 / aom12, cd);
      double dim8 = this.getPowerPeakA();
      double aom14   = dim8 * k * k;
      double aom15   = cd * cd;
      double dis      = aom14 / aom15;
      double dim9    = this.getPowerPeakA();
      double dim10 = this.getPowerPeakB();
      // Example with getXMax() 5 and a positive A: the cap is 0.005. cd 0.01 gives dis = A·0.25,
      // so tds = B·0.25; cd 0.004 gives dis = A and tds = B.
      double tds      = dim10 / dim9 * Math.min(dim9, dis);
      // tds of 0.25·B lowers ia by about 6 dB compared with tds equal to B.
      double ia       = this.getReferenceSpl() + 10.0D * Math.log10(tds) + aom10;
      // Numerical derivative around freq with step 0.001.
      double gd       = this.derivativeOf(freq, 0.001D);
      // Mask 1536 = 512+1024 zeroes vav0 and vav1, while pd keeps vz.
      return new GraphStep(aom10, db, phase, gd, cd, vz, tds, ia, imp, 0.0D, 0.0D, 1536, null);
   }

   @Override
   public void prepare() {
      super.prepare();
      Complex is      = new Complex(1.0D, 0.0D, 2, null);
      Complex re      = new Complex(0.0D, 0.0D, 3, null);
      double aom     = 6.283185307179586 * this.getFs();
      double one    = 1;
      double sqrt_aom= this.getVasScaled() / this.getVbAdjusted();
      double aom2 = one + sqrt_aom;
      // Example: equal equivalent and box volumes give sqrt(2) ≈ 1.414 times
      // omega·getBoxCompliance()/getQl().
      double L        = aom * Math.sqrt(aom2) * this.getBoxCompliance() / this.getQl();
      Complex RF      = new Complex(L, 0.0D, 2, null);
      Complex RA      = new Complex(1.0D, 0.0D, 2, null);
      // L sits in the lower-left entry, the same lower-triangular form as gmm; getLl returns this
      // matrix for every frequency evaluated afterwards.
      this.ll = new ComplexMatrix2x2(is, re, RF, RA);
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
