/*
 * Extends the base speaker response model with a chain of 2x2 complex transfer matrices evaluated
 * per frequency. prepare must run first: it calls the base preparation and then sets the shunt
 * transfer matrix and the port scale pair, which are otherwise null and 0.0. getPhaseAt and
 * computeResponse each rebuild the same series and shunt stages for one frequency and multiply
 * them left to right; the phase comes from the top-left entry, while computeResponse also derives
 * levels, cone velocity and power from that product and from the port sub-chain.
 */
package app.rf.network;

import app.config.SimulationConfiguration;
import app.model2.SpeakerSettings;
import app.graph.types.ParamKind;

import java.util.List;
import java.util.Map;

/**
 * Speaker response model that adds a transfer matrix stage to {@link SpeakerResponseModel}.
 */
public final class ResponseSimulator extends SpeakerResponseModel {
    /**
     * Shunt stage built in prepare and reused unchanged for every frequency.
     */
    private ComplexMatrix2x2 transferMatrix;
    /**
     * Set in prepare from getRho, getSpectrumByType and getPortSquareTotal; passed with its
     * reciprocal into portMatrix.
     */
    private double outputScale;
    private double inverseScale;

    public ResponseSimulator(
            SpeakerSettings graph,
            SimulationConfiguration config,
            double angle,
            List<? extends ParamKind> graphTypes,
            Map<ParamKind, Double> maxValues
    ) {
        super(graph, config, angle, graphTypes, maxValues);
    }

    /**
     * Exposes the internal transfer matrix computed during {@link #prepare()}.
     */
    public final ComplexMatrix2x2 getTransferMatrix() {
        return this.transferMatrix;
    }

    @Override
    public double getPhaseAt(double frequencyHz) {
        // Angular frequency, e.g. 100 Hz gives about 628.3 rad/s.
        double angularFrequency = Math.PI * 2.0 * frequencyHz;
        double waveNumber = angularFrequency / getSpectrumByType();
        // Inverts the series mass-compliance reactance into a shunt admittance; with reactance 2
        // the result is 0 - 0.5i.
        Complex cavityRear = new Complex(
                0.0,
                angularFrequency * this.getAirLoadFront() - 1.0 / (angularFrequency * this.getBox1Compliance())
        ).inverse();
        Complex coneImpedance = new Complex(
                0.0,
                angularFrequency * this.getAirLoadRear() - 1.0 / (angularFrequency * this.getBoxCompliance())
        );
        Complex radiationImpedance = this.scaleComplex(this.getPortRadiationImpedance(), waveNumber);
        ComplexMatrix2x2 cavityLoss = this.transferMatrix(angularFrequency);
        // Series element in the form [[1, Z], [0, 1]]; the masked Complex arguments yield exactly
        // 1 + 0i and 0 + 0i.
        ComplexMatrix2x2 coneMatrix = new ComplexMatrix2x2(
                new Complex(1.0, 0.0, 2, null),
                coneImpedance,
                new Complex(0.0, 0.0, 3, null),
                new Complex(1.0, 0.0, 2, null)
        );
        // Shunt element in the form [[1, 0], [Y, 1]].
        ComplexMatrix2x2 cavityRearMatrix = new ComplexMatrix2x2(
                new Complex(1.0, 0.0, 2, null),
                new Complex(0.0, 0.0, 3, null),
                cavityRear,
                new Complex(1.0, 0.0, 2, null)
        );
        ComplexMatrix2x2 portMatrix = this.portMatrix(frequencyHz, angularFrequency, waveNumber, this.outputScale, this.inverseScale);
        ComplexMatrix2x2 radiationMatrix = new ComplexMatrix2x2(
                new Complex(1.0, 0.0, 2, null),
                new Complex(0.0, 0.0, 3, null),
                radiationImpedance.inverse(),
                new Complex(1.0, 0.0, 2, null)
        );
        // The stages are multiplied in this fixed order; matrix products do not commute, so
        // reordering changes the result.
        ComplexMatrix2x2 stackedMatrix = cavityLoss
                .multiply(coneMatrix)
                .multiply(this.getTransferMatrix())
                .multiply(cavityRearMatrix)
                .multiply(portMatrix)
                .multiply(radiationMatrix);
        Complex transfer = stackedMatrix.getM00();
        // Same angle that Complex.getPhase would return for this entry.
        return Math.atan2(transfer.getIm(), transfer.getRe());
    }

    @Override
    public GraphStep computeResponse(double frequencyHz) {
        double angularFrequency = Math.PI * 2.0 * frequencyHz;
        double waveNumber = angularFrequency / getSpectrumByType();
        Complex cavityRear = new Complex(
                0.0,
                angularFrequency * this.getAirLoadFront() - 1.0 / (angularFrequency * this.getBox1Compliance())
        ).inverse();
        Complex coneImpedance = new Complex(
                0.0,
                angularFrequency * this.getAirLoadRear() - 1.0 / (angularFrequency * this.getBoxCompliance())
        );
        Complex radiationImpedance = this.scaleComplex(this.getPortRadiationImpedance(), waveNumber);
        ComplexMatrix2x2 cavityLoss = this.transferMatrix(angularFrequency);
        ComplexMatrix2x2 coneMatrix = new ComplexMatrix2x2(
                new Complex(1.0, 0.0, 2, null),
                coneImpedance,
                new Complex(0.0, 0.0, 3, null),
                new Complex(1.0, 0.0, 2, null)
        );
        ComplexMatrix2x2 cavityRearMatrix = new ComplexMatrix2x2(
                new Complex(1.0, 0.0, 2, null),
                new Complex(0.0, 0.0, 3, null),
                cavityRear,
                new Complex(1.0, 0.0, 2, null)
        );
        ComplexMatrix2x2 portMatrix = this.portMatrix(frequencyHz, angularFrequency, waveNumber, this.outputScale, this.inverseScale);
        ComplexMatrix2x2 radiationMatrix = new ComplexMatrix2x2(
                new Complex(1.0, 0.0, 2, null),
                new Complex(0.0, 0.0, 3, null),
                radiationImpedance.inverse(),
                new Complex(1.0, 0.0, 2, null)
        );
        // Grouped separately so its bottom-left entry can be read below; by associativity the full
        // product matches the chain used in getPhaseAt.
        ComplexMatrix2x2 portChain = cavityRearMatrix.multiply(portMatrix).multiply(radiationMatrix);
        ComplexMatrix2x2 stackedMatrix = cavityLoss
                .multiply(coneMatrix)
                .multiply(this.getTransferMatrix())
                .multiply(portChain);
        Complex voltageProbe = stackedMatrix.getM00();
        Complex coneVoltage = ComplexOpsKt.scaleRotate(this.getNominalVoltage(), voltageProbe);
        Complex radiationVoltage = coneVoltage.divide(radiationImpedance);
        Complex velocityProbe = portChain.getM10();
        Complex coneVelocity = velocityProbe.times(coneVoltage);
        double omega = angularFrequency;
        double level = this.nextLogFrequencyRatio(omega);
        double radiationMagnitude = radiationVoltage.getAbs();
        double levelReference = radiationMagnitude / level;
        double logReference = Math.log10(levelReference);
        // Level in decibels of the radiated magnitude relative to level, e.g. a ratio of 10 gives
        // 20 dB.
        double totalDb = 20 * logReference;
        // Velocity magnitude divided by getSdScaled() times omega.
        double coneVelocityMagnitude = coneVelocity.getAbs() / (this.getSdScaled() * omega);
        double radiationImpedanceMagnitude = radiationVoltage.getAbs() / this.getPortSquareTotal();
        double radiationPhase = stackedMatrix.getM00().getPhase();
        double loadTransfer = stackedMatrix.getM00().getAbs() / stackedMatrix.getM10().getAbs();
        // Caps the value at getXMax() / 1000, e.g. an xMax of 10 gives a cap of 0.01.
        double limitedExcursion = Math.min(this.getXMax() / 1000.0, coneVelocityMagnitude);
        // Equals getPowerPeakA() while the velocity magnitude is within the cap, and otherwise
        // shrinks by the squared ratio, e.g. magnitude 0.02 against cap 0.01 gives A times 0.25.
        double excursionSq = this.getPowerPeakA() * limitedExcursion * limitedExcursion / (coneVelocityMagnitude * coneVelocityMagnitude);
        double powerNumerator = this.getPowerPeakB() / this.getPowerPeakA();
        // Within the cap this is getPowerPeakB(); past it B is scaled by the same squared ratio,
        // 0.25B in the example above.
        double acousticPower = powerNumerator * Math.min(this.getPowerPeakA(), excursionSq);
        double coneLevel = this.getReferenceSpl() + 10.0 * Math.log10(acousticPower) + totalDb;
        // Computed through derivativeOf at this frequency with step 0.001.
        double powerLoss = this.derivativeOf(frequencyHz, 0.001);
        return new GraphStep(
                totalDb,
                this.getNominalSpl() + totalDb,
                radiationPhase,
                powerLoss,
                coneVelocityMagnitude,
                0.0,
                acousticPower,
                coneLevel,
                loadTransfer,
                radiationImpedanceMagnitude,
                0.0,
                1056,
                null
        );
    }

    @Override
    public void prepare() {
        // The base preparation runs first, so every getter read below reflects it.
        super.prepare();
        // Shunt admittance of getFbAdjusted() times 2 pi times getBox1Compliance(), divided by
        // getQl(), placed in the lower-left entry.
        this.transferMatrix = new ComplexMatrix2x2(
                new Complex(1.0, 0.0, 2, null),
                new Complex(0.0, 0.0, 3, null),
                new Complex(this.getFbAdjusted() * 6.283185307179586 * this.getBox1Compliance() / this.getQl(), 0.0, 2, null),
                new Complex(1.0, 0.0, 2, null)
        );
        this.outputScale = this.getRho() * this.getSpectrumByType() / this.getPortSquareTotal();
        // Kept as a reciprocal so portMatrix receives both without dividing on each frequency.
        this.inverseScale = 1.0 / this.outputScale;
    }
}
