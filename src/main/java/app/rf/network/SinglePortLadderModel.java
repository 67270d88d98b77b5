/*
 * Computes the per-frequency response of a single-path network: the common transfer matrix is
 * followed by a series block carrying the scaled cone radiation impedance and a shunt block
 * carrying the box term, and every output is read from the product y. getPhaseAt rebuilds the same
 * y and returns the angle of its m00, so both methods must change together.
 */
package app.rf.network;

import app.model2.SpeakerSettings;
import app.graph.types.ParamKind;
import app.config.SimulationConfiguration;
import java.util.List;
import java.util.Map;

public final class SinglePortLadderModel extends SpeakerResponseModel {
   public SinglePortLadderModel(SpeakerSettings graph, SimulationConfiguration config, double frequency, List<? extends ParamKind> graphTypes, Map<ParamKind, Double> maxValues) {
      super(graph, config, frequency, graphTypes, maxValues);
   }

   @Override
   public GraphStep computeResponse(double frequency) {
      double omega = 6.283185307179586D * frequency;
      double normalized = omega / this.getSpectrumByType();
      Complex resultInverse = this.scaleComplex(this.getConeRadiationImpedance(), normalized);
      // Reciprocal of j(airLoadRear·ω − 1/(boxCompliance·ω)), the same box term as the S branch of
      // the two-port model.
      Complex ladder = (new Complex(0.0D, this.getAirLoadRear() * omega - 1.0D / (this.getBoxCompliance() * omega))).inverse();
      double atteS = this.nextLogFrequencyRatio(omega);
      // Order is transfer matrix, then [[1, Zrad],[0,1]] with the radiation term upper-right, then
      // [[1,0],[ladder,1]] with the box term lower-left; swapping the blocks changes y.
      ComplexMatrix2x2 y = this.transferMatrix(omega).multiply(new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), resultInverse, new Complex(0.0D, 0.0D, 3, null), new Complex(1.0D, 0.0D, 2, null))).multiply(new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), new Complex(0.0D, 0.0D, 3, null), ladder, new Complex(1.0D, 0.0D, 2, null)));
      // Nominal voltage scaled onto the inverse of y.m00, then multiplied by the box term; its
      // magnitude is the linear pressure.
      Complex result = ComplexOpsKt.scaleRotate((double) this.getNominalVoltage(), y.getM00()).times(ladder);
      double pressureLinear = result.getAbs();
      double pressureDecibel = (double)20 * Math.log10(pressureLinear / atteS);
      double beta = this.getSdScaled();
      // Unlike the two-port model, this divides the pressure magnitude itself, not a separate
      // drive term, by getSdScaled()·ω.
      double velocity = pressureLinear / (beta * omega);
      double pressurePhase = y.getM00().getPhase();
      // Magnitude ratio |A|/|C| of the chain, its input impedance with the far end left open.
      double impedance = y.getM00().getAbs() / y.getM10().getAbs();
      double limitedExcursion = Math.min(this.getXMax() / (double)1000, velocity);
      double excursionPower = this.getPowerPeakB() / this.getPowerPeakA() * Math.min(this.getPowerPeakA(), this.getPowerPeakA() * limitedExcursion * limitedExcursion / (velocity * velocity));
      double excursionTSDecibel = this.getReferenceSpl() + Math.log10(excursionPower) * 10.0D + pressureDecibel;
      // mask 1568 leaves the sixth, tenth and eleventh values at their defaults
      return new GraphStep(pressureDecibel, this.getNominalSpl() + pressureDecibel, pressurePhase, this.derivativeOf(frequency, 0.001D), velocity, 0.0D, excursionPower, excursionTSDecibel, impedance, 0.0D, 0.0D, 1568, null);
   }

   @Override
   public double getPhaseAt(double frequency) {
      double omega = 6.283185307179586D * frequency;
      double normalized = omega / this.getSpectrumByType();
      Complex resultInverse = this.scaleComplex(this.getConeRadiationImpedance(), normalized);
      Complex ladder = (new Complex(0.0D, this.getAirLoadRear() * omega - 1.0D / (this.getBoxCompliance() * omega))).inverse();
      ComplexMatrix2x2 y = this.transferMatrix(omega).multiply(new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), resultInverse, new Complex(0.0D, 0.0D, 3, null), new Complex(1.0D, 0.0D, 2, null))).multiply(new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), new Complex(0.0D, 0.0D, 3, null), ladder, new Complex(1.0D, 0.0D, 2, null)));
      // Angle of y.m00, taken here with atan2 rather than getPhase.
      return Math.atan2(y.getM00().getIm(), y.getM00().getRe());
   }
}
