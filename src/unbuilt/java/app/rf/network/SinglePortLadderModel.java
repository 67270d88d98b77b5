package app.rf.network;

import app.graph.Graph;
import app.graph.types.ParamKind;
import app.config.SimulationConfiguration;
import java.util.List;
import java.util.Map;

/**
 * Single-port response: the driver matrix, then a series load matrix, then a shunt mechanical
 * branch, multiplied in that order.
 */
public final class SinglePortLadderModel extends SpeakerResponseModel {
   public SinglePortLadderModel(Graph graph, SimulationConfiguration config, double frequency, List<? extends ParamKind> graphTypes, Map<ParamKind, Double> maxValues) {
      super(graph, config, frequency, graphTypes, maxValues);
   }

   @Override
   public ResponsePoint computeResponse(double frequency) {
      // Frequency must be non-zero, because the compliance term and velocity divide by omega.
      double omega = 6.283185307179586D * frequency;
      double normalized = omega / this.getSpeedOfSound();
      Complex resultInverse = this.loadImpedance(this.getRearLoad(), normalized);
      Complex ladder = (new Complex(0.0D, this.getFirstMass() * omega - 1.0D / (this.getFirstCompliance() * omega))).inverse();
      double atteS = this.referencePressure(omega);
      // The series matrix [[1, load], [0, 1]] comes before the shunt [[1, 0], [ladder, 1]].
      // Reordering them changes y.
      ComplexMatrix2x2 y = this.driverMatrix(omega).multiply(new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), resultInverse, new Complex(0.0D, 0.0D, 3, null), new Complex(1.0D, 0.0D, 2, null))).multiply(new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), new Complex(0.0D, 0.0D, 3, null), ladder, new Complex(1.0D, 0.0D, 2, null)));
      // coilDamping / y.M00, multiplied by the branch admittance.
      Complex result = ComplexOpsKt.scaleRotate((double) this.coilDamping(), y.getM00()).times(ladder);
      double pressureLinear = result.getAbs();
      double pressureDecibel = (double)20 * Math.log10(pressureLinear / atteS);
      double beta = this.getConeArea();
      double velocity = pressureLinear / (beta * omega);
      double pressurePhase = y.getM00().getPhase();
      // Ratio of magnitudes, so phase is dropped. A zero y.M10 makes this infinite.
      double impedance = y.getM00().getAbs() / y.getM10().getAbs();
      double limitedExcursion = Math.min(this.getMaxExcursion() / (double)1000, velocity);
      // Never exceeds inputPower. When velocity is above maxExcursion/1000, power shrinks by
      // (limit/velocity)².
      double excursionPower = this.getInputPower() / this.getRatedPower() * Math.min(this.getRatedPower(), this.getRatedPower() * limitedExcursion * limitedExcursion / (velocity * velocity));
      double excursionTSDecibel = this.coneFlowRight() + Math.log10(excursionPower) * 10.0D + pressureDecibel;
      // mask 1568 leaves the sixth, tenth and eleventh values at their defaults
      return new ResponsePoint(pressureDecibel, this.getRightFlow() + pressureDecibel, pressurePhase, this.getGroupDelay(frequency, 0.001D), velocity, 0.0D, excursionPower, excursionTSDecibel, impedance, 0.0D, 0.0D, 1568, null);
   }

   @Override
   public double getPhase(double frequency) {
      double omega = 6.283185307179586D * frequency;
      double normalized = omega / this.getSpeedOfSound();
      Complex resultInverse = this.loadImpedance(this.getRearLoad(), normalized);
      Complex ladder = (new Complex(0.0D, this.getFirstMass() * omega - 1.0D / (this.getFirstCompliance() * omega))).inverse();
      ComplexMatrix2x2 y = this.driverMatrix(omega).multiply(new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), resultInverse, new Complex(0.0D, 0.0D, 3, null), new Complex(1.0D, 0.0D, 2, null))).multiply(new ComplexMatrix2x2(new Complex(1.0D, 0.0D, 2, null), new Complex(0.0D, 0.0D, 3, null), ladder, new Complex(1.0D, 0.0D, 2, null)));
      // Unlike the dual-port model this is not negated. It must stay consistent with pressurePhase
      // in computeResponse.
      return Math.atan2(y.getM00().getIm(), y.getM00().getRe());
   }
}
