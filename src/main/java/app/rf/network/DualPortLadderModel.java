/*
 * Computes the per-frequency response of a driver feeding two parallel branches, S and T. Each
 * branch cascades a fixed matrix from prepare (LL0 or LL1), a shunt block built from a box
 * reactance, and a port matrix, loaded by a scaled radiation impedance. Both branch input
 * impedances load the common transfer matrix to give one drive term, which a per-branch divider
 * ratio splits into result1 and result2; their difference yields pressure and phase. prepare must
 * run before computeResponse or getPhaseAt, since both read LL0, LL1 and the ratio fields it sets.
 */
package app.rf.network;

import app.model2.SpeakerSettings;
import app.graph.types.ParamKind;
import app.config.SimulationConfiguration;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class DualPortLadderModel extends SpeakerResponseModel {
   /**
    * Per-branch ratio rho·spectrum/port area and its reciprocal, set in prepare and passed to the
    * port matrix builders; they stay 0 until prepare runs.
    */
   private double impedanceRatioS;
   private double impedanceRatioT;
   private double inverseScaleS;
   private double inverseScaleT;
   /**
    * Branch matrices of the form [[1,0],[x,1]], built in prepare and read only through getLL0 and
    * getLL1.
    */
   private ComplexMatrix2x2 ll0;
   private ComplexMatrix2x2 ll1;

   public DualPortLadderModel(SpeakerSettings graph, SimulationConfiguration config, double frequency, List<? extends ParamKind> graphTypes, Map<ParamKind, Double> maxValues) {
      super(graph, config, frequency, graphTypes, maxValues);
   }

   @Override
   public GraphStep computeResponse(double frequency) {
      double omega = 6.283185307179586D * frequency;
      double normalized = omega / this.getSpectrumByType();
      Complex bs = this.scaleComplex(this.getPortRadiationImpedance(), normalized);
      Complex bt = this.scaleComplex(this.getPort1RadiationImpedance(), normalized);
      double atteS = this.nextLogFrequencyRatio(omega);
      ComplexMatrix2x2 commonPartUnitMatrix = this.transferMatrix(omega);
      // Reciprocal of j(airLoadRear·ω − 1/(boxCompliance·ω)); the bracket is zero where ω² =
      // 1/(airLoadRear·boxCompliance), so the value at that frequency depends on how inverse
      // handles zero.
      Complex branchS = new Complex(0.0D, this.getAirLoadRear() * omega - 1.0D / (this.getBoxCompliance() * omega)).inverse();
      Complex branchT = new Complex(0.0D, this.getAirLoadFront() * omega - 1.0D / (this.getBox1Compliance() * omega)).inverse();
      // Both blocks have the form [[1,0],[branch,1]], so multiplying LL0 by one just adds the
      // branch term to LL0's lower-left element; topPart1 and topPart2 rebuild that sum directly.
      ComplexMatrix2x2 mechanicalBlockS = new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), new Complex(0.0D, 0.0D, 3, null), branchS, new Complex(1.0D, 0.0D, 2, null));
      ComplexMatrix2x2 mechanicalBlockT = new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), new Complex(0.0D, 0.0D, 3, null), branchT, new Complex(1.0D, 0.0D, 2, null));
      ComplexMatrix2x2 ladderS = this.portMatrix(frequency, omega, normalized, this.impedanceRatioS, this.inverseScaleS);
      ComplexMatrix2x2 ladderT = this.port1Matrix(frequency, omega, normalized, this.impedanceRatioT, this.inverseScaleT);
      // LL0 first, then the shunt block, then the port ladder; reordering changes the product
      // because matrix multiplication does not commute.
      ComplexMatrix2x2 chainS = this.getLL0().multiply(mechanicalBlockS).multiply(ladderS);
      ComplexMatrix2x2 chainT = this.getLL1().multiply(mechanicalBlockT).multiply(ladderT);
      // Input impedance of each chain with bs or bt as its load: (A·Z + B)/(C·Z + D), where A, B,
      // C, D are the chain's m00, m01, m10, m11.
      Complex numeratorFirstTerm = bs.times(chainS.getM00()).plus(chainS.getM01()).divide(bs.times(chainS.getM10()).plus(chainS.getM11()));
      Complex numeratorSecondTerm = bt.times(chainT.getM00()).plus(chainT.getM01()).divide(bt.times(chainT.getM10()).plus(chainT.getM11()));
      // Drive term: the nominal voltage times the inverse of the common matrix's m00, divided by
      // the sum of (0.001·m11 + m01)/(0.001·m10 + m00) and both branch input impedances, so the
      // two branches share one denominator.
      Complex bottomPart = ComplexOpsKt.scaleRotate((double) this.getNominalVoltage(), commonPartUnitMatrix.getM00()).divide(commonPartUnitMatrix.getM11().scale(0.001D).plus(commonPartUnitMatrix.getM01()).divide(commonPartUnitMatrix.getM10().scale(0.001D).plus(commonPartUnitMatrix.getM00())).plus(numeratorFirstTerm).plus(numeratorSecondTerm));
      // Divider ratio s/(s + z), where s is the inverse of LL0.m10 + branchS, the lower-left
      // element of LL0 times the shunt block, and z is the port ladder's input impedance with bs
      // as load; for example s = z gives 0.5.
      Complex topPart1 = ComplexOpsKt.scaleRotate(1.0D, this.getLL0().getM10().plus(branchS)).divide(ComplexOpsKt.scaleRotate(1.0D, this.getLL0().getM10().plus(branchS)).plus(bs.times(ladderS.getM00()).plus(ladderS.getM01()).divide(bs.times(ladderS.getM10()).plus(ladderS.getM11()))));
      Complex topPart2 = ComplexOpsKt.scaleRotate(1.0D, this.getLL1().getM10().plus(branchT)).divide(ComplexOpsKt.scaleRotate(1.0D, this.getLL1().getM10().plus(branchT)).plus(bt.times(ladderT.getM00()).plus(ladderT.getM01()).divide(bt.times(ladderT.getM10()).plus(ladderT.getM11()))));
      Complex result1 = topPart1.times(bottomPart);
      Complex result2 = topPart2.times(bottomPart);
      Complex resultDiff = result1.minus(result2);
      double pressureLinear = resultDiff.getAbs();
      // Level relative to atteS: a difference magnitude equal to atteS gives 0 dB, ten times atteS
      // gives 20 dB, and a zero difference gives negative infinity.
      double pressureDecibel = (double)20 * Math.log10(pressureLinear / atteS);
      double velocity = bottomPart.getAbs() / (this.getSdScaled() * omega);
      double currentS = result1.getAbs() / this.getPortSquareTotal();
      double currentT = result2.getAbs() / this.getPortSquareTotal2();
      // getPhaseAt negates the angle of result2 − result1, which lies π from this difference, so
      // if getPhase is the atan2 angle both agree up to a 2π wrap: an angle of 0.5 here yields
      // −3.64, and getPhaseAt yields 2.64.
      double pressurePhase = -resultDiff.getPhase() - 3.141592653589793D;
      Complex extraFactor = numeratorFirstTerm.plus(numeratorSecondTerm);
      // Input impedance magnitude of the common matrix loaded by the sum of both branch
      // impedances, in the same (A·Z + B)/(C·Z + D) form.
      double impedance = commonPartUnitMatrix.getM00().times(extraFactor).plus(commonPartUnitMatrix.getM01()).divide(commonPartUnitMatrix.getM10().times(extraFactor).plus(commonPartUnitMatrix.getM11())).getAbs();
      double limitedExcursion = Math.min(this.getXMax() / (double)1000, velocity);
      // Because limitedExcursion never exceeds velocity, for positive values the squared ratio is
      // at most 1, so the inner min picks powerPeakA·ratio and excursionPower reduces to
      // powerPeakB·ratio. Example: limit 0.005 and velocity 0.01 give ratio 0.25, a quarter of
      // powerPeakB, about −6.02 dB added below; a velocity of 0 makes the ratio 0/0.
      double excursionPower = this.getPowerPeakB() / this.getPowerPeakA() * Math.min(this.getPowerPeakA(), this.getPowerPeakA() * limitedExcursion * limitedExcursion / (velocity * velocity));
      double excursionTSDecibel = this.getReferenceSpl() + Math.log10(excursionPower) * 10.0D + pressureDecibel;
      // mask 32 leaves the sixth value at its default
      return new GraphStep(pressureDecibel, this.getNominalSpl() + pressureDecibel, pressurePhase, this.derivativeOf(frequency, 0.001D), velocity, 0.0D, excursionPower, excursionTSDecibel, impedance, currentS, currentT, 32, null);
   }

   @Override
   public double getPhaseAt(double frequency) {
      double omega = 6.283185307179586D * frequency;
      double normalized = omega / this.getSpectrumByType();
      Complex bs = this.scaleComplex(this.getPortRadiationImpedance(), normalized);
      Complex bt = this.scaleComplex(this.getPort1RadiationImpedance(), normalized);
      ComplexMatrix2x2 commonPartUnitMatrix = this.transferMatrix(omega);
      Complex branchS = new Complex(0.0D, this.getAirLoadRear() * omega - 1.0D / (this.getBoxCompliance() * omega)).inverse();
      Complex branchT = new Complex(0.0D, this.getAirLoadFront() * omega - 1.0D / (this.getBox1Compliance() * omega)).inverse();
      ComplexMatrix2x2 mechanicalS = new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), new Complex(0.0D, 0.0D, 3, null), branchS, new Complex(1.0D, 0.0D, 2, null));
      ComplexMatrix2x2 mechanicalT = new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), new Complex(0.0D, 0.0D, 3, null), branchT, new Complex(1.0D, 0.0D, 2, null));
      ComplexMatrix2x2 ladderS = this.portMatrix(frequency, omega, normalized, this.impedanceRatioS, this.inverseScaleS);
      ComplexMatrix2x2 ladderT = this.port1Matrix(frequency, omega, normalized, this.impedanceRatioT, this.inverseScaleT);
      ComplexMatrix2x2 chainS = this.getLL0().multiply(mechanicalS).multiply(ladderS);
      ComplexMatrix2x2 chainT = this.getLL1().multiply(mechanicalT).multiply(ladderT);
      Complex numeratorFirstTerm = bs.times(chainS.getM00()).plus(chainS.getM01()).divide(bs.times(chainS.getM10()).plus(chainS.getM11()));
      Complex numeratorSecondTerm = bt.times(chainT.getM00()).plus(chainT.getM01()).divide(bt.times(chainT.getM10()).plus(chainT.getM11()));
      Complex bottomPart = ComplexOpsKt.scaleRotate((double) this.getNominalVoltage(), commonPartUnitMatrix.getM00()).divide(commonPartUnitMatrix.getM11().scale(0.001D).plus(commonPartUnitMatrix.getM01()).divide(commonPartUnitMatrix.getM10().scale(0.001D).plus(commonPartUnitMatrix.getM00())).plus(numeratorFirstTerm).plus(numeratorSecondTerm));
      Complex topPart1 = ComplexOpsKt.scaleRotate(1.0D, this.getLL0().getM10().plus(branchS)).divide(ComplexOpsKt.scaleRotate(1.0D, this.getLL0().getM10().plus(branchS)).plus(bs.times(ladderS.getM00()).plus(ladderS.getM01()).divide(bs.times(ladderS.getM10()).plus(ladderS.getM11()))));
      Complex topPart2 = ComplexOpsKt.scaleRotate(1.0D, this.getLL1().getM10().plus(branchT)).divide(ComplexOpsKt.scaleRotate(1.0D, this.getLL1().getM10().plus(branchT)).plus(bt.times(ladderT.getM00()).plus(ladderT.getM01()).divide(bt.times(ladderT.getM10()).plus(ladderT.getM11()))));
      Complex result1 = topPart1.times(bottomPart);
      Complex result2 = topPart2.times(bottomPart);
      Complex resultDiff = result2.minus(result1);
      return -Math.atan2(resultDiff.getIm(), resultDiff.getRe());
   }

   @Override
   public void prepare() {
      super.prepare();
      // The lower-left term is the real value fbAdjusted·2π·boxCompliance/ql; LL1 uses fb1Adjusted
      // and box1Compliance the same way.
      this.ll0 = new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), new Complex(0.0D, 0.0D, 3, null), new Complex(this.getFbAdjusted() * 6.283185307179586D * this.getBoxCompliance() / this.getQl(), 0.0D, 2, null), new Complex(1.0D, 0.0D, 2, null));
      // A zero port area makes this ratio infinite and the inverse scale zero.
      this.impedanceRatioS = this.getRho() * this.getSpectrumByType() / this.getPortSquareTotal();
      this.inverseScaleS = 1.0D / this.impedanceRatioS;
      this.ll1 = new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), new Complex(0.0D, 0.0D, 3, null), new Complex(this.getFb1Adjusted() * 6.283185307179586D * this.getBox1Compliance() / this.getQl(), 0.0D, 2, null), new Complex(1.0D, 0.0D, 2, null));
      this.impedanceRatioT = this.getRho() * this.getSpectrumByType() / this.getPortSquareTotal2();
      this.inverseScaleT = 1.0D / this.impedanceRatioT;
   }

   /**
    * Throws UninitializedPropertyAccessException naming LL0 when prepare has not set the field
    * yet; getLL1 does the same for LL1.
    */
   public final ComplexMatrix2x2 getLL0() {
      ComplexMatrix2x2 matrix = this.ll0;
      if (this.ll0 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("LL0");
      }

      return matrix;
   }

   public final ComplexMatrix2x2 getLL1() {
      ComplexMatrix2x2 matrix = this.ll1;
      if (this.ll1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("LL1");
      }

      return matrix;
   }
}
