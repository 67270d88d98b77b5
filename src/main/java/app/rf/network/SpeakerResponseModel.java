/*
 * Turns driver and enclosure settings into lumped electro-acoustic parameters and normalized
 * response curves for plotting. The constructor converts units, scales the driver values for
 * driver count and coil wiring, and derives the port and passive-radiator values and the
 * coefficients that transferMatrix, portMatrix and port1Matrix use. It then calls prepare and
 * buildResponses. buildResponses samples the subclass's computeResponse at each log-spaced step
 * and stores one curve per requested kind, which getPaths returns. calcValue evaluates single
 * frequencies, and its pfr case reads the phase history filled during buildResponses.
 * Companion.create picks the subclass from the box type.
 */
package app.rf.network;

import acoustics.formulas.AcousticFormulas;
import acoustics.formulas.AcousticConstants;
import acoustics.formulas.PortTuning;
import app.config.SimulationConfiguration;
import app.config.SimulationModel;
import app.geometry.Vector2D;
import app.graph.types.ChamberLayout;
import app.graph.types.EnclosureSpecs;
import app.graph.types.EnclosureType;
import app.graph.types.ParamKind;
import app.model2.SpeakerSettings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public abstract class SpeakerResponseModel extends SimulationModel {
    public static final Companion Companion = new Companion();
    /**
     * Read only by port1Matrix and portMatrix: when true, the band between the transition limits
     * blends lumped and waveguide matrices; when false, a port with resonance enabled uses the
     * waveguide at every frequency.
     */
    private boolean port1Blend;
    private boolean portBlend;
    /**
     * These stay zero unless the constructor assigns them: the cone value always, port only for
     * vented types, port1 only for bandpass-6, and passive only for passive boxes.
     */
    private Complex coneRadiationImpedance = new Complex(0.0, 0.0);
    private Complex portRadiationImpedance = new Complex(0.0, 0.0);
    private Complex port1RadiationImpedance = new Complex(0.0, 0.0);
    private Complex passiveRadiationImpedance = new Complex(0.0, 0.0);
    /**
     * Unwrapped phase in radians, one entry per sampled point in sweep order; only buildResponses
     * appends to it, and phaseAt indexes it by step position.
     */
    private List<PhasePoint> phaseHistory = new ArrayList<>();
    /**
     * Insertion order follows the fixed order of the put calls at the end of buildResponses.
     */
    private Map<ParamKind, List<Vector2D>> responses = new LinkedHashMap<>();
    private double mms;
    private double mmd;
    private double cms;
    private double rms;
    private double re;
    private double le;
    private double bl;
    /**
     * Derived from bl and getSdScaled() in the constructor: invBl is 1/Bl, sdOverBl is Sd/Bl and
     * invBlSd is 1/(Bl·Sd); a bl of zero makes all three infinite.
     */
    private double invBl;
    private double sdOverBl;
    private double invBlSd;
    private double coefB;
    private double coefA;
    private double coefC;
    private double coefD;
    private double referenceSpl;
    private double nominalSpl;
    private double nominalVoltage;
    /**
     * Volume divided by rho times getSpectrumByType() squared times 1000, for the main and second
     * chamber.
     */
    private double boxCompliance;
    private double box1Compliance;
    private double airLoadFront;
    private double airLoadRear;
    private double portRadius;
    /**
     * Frequency limits of the port's blend band, compared directly with the frequency argument of
     * portMatrix.
     */
    private double portTransitionStart;
    private double portTransitionEnd;
    private double portMass;
    private double portResistance;
    /**
     * True only when the graph's own port area and the resolved port length are positive and port
     * simulation is enabled.
     */
    private boolean portResonance;
    private double port1Radius;
    private double port1TransitionStart;
    private double port1TransitionEnd;
    private double port1Mass;
    private double port1Resistance;
    private boolean port1Resonance;
    private double passiveMass;
    private double passiveCompliance;
    private double passiveResistance;

    public SpeakerResponseModel(SpeakerSettings graph, SimulationConfiguration config, double inputLevel,
            List<? extends ParamKind> graphTypes, Map<ParamKind, Double> maxValues) {
        super(graph, config, inputLevel, graphTypes, maxValues);
        PortTuning.Companion tuning = PortTuning.Companion;
        // Mms, Mmd and Cms are divided by 1000 before count scaling; only the Cms call passes true
        // as the last argument.
        this.mms = tuning.scaledByCount(graph.getMms() / 1000.0, getType(), getFilter(), getSpeakerNumMult(), false);
        this.mmd = tuning.scaledByCount(graph.getMmd() / 1000.0, getType(), getFilter(), getSpeakerNumMult(), false);
        this.cms = tuning.scaledByCount(graph.getCms() / 1000.0, getType(), getFilter(), getSpeakerNumMult(), true);
        this.rms = tuning.scaledByCount(graph.getRms(), getType(), getFilter(), getSpeakerNumMult(), false);
        // A zero Re is replaced by 0.1, so the divisions by re in nominalVoltage and
        // nextLogFrequencyRatio stay finite.
        this.re = tuning.scaleForParallelAndSeries(graph.getRe() == 0.0 ? 0.1 : graph.getRe(), graph.getCoilsConnection(), graph.getParallelCount(), graph.getSeriesCount());
        this.le = tuning.scaleForParallelAndSeries(graph.getLe() / 1000.0, graph.getCoilsConnection(), graph.getParallelCount(), graph.getSeriesCount());
        this.bl = tuning.scaleForSeries(graph.getBl(), graph.getCoilsConnection(), graph.getParallelCount(), graph.getSeriesCount());
        // Three-chamber layouts use half the driver count for the cone radiation impedance;
        // integer division turns a count of 3 into 1.
        int speakerNumMult = graph.getBoxSubType() == ChamberLayout.threeChambersLFIn || graph.getBoxSubType() == ChamberLayout.threeChambersLFOut ? graph.getSpeakerNumMult() / 2 : graph.getSpeakerNumMult();
        // Equivalent cone radius from area: an Sd of 31416 gives sqrt(10000) = 100, then 0.1 after
        // dividing by 1000.
        double sqrt = Math.sqrt(graph.getSd() / Math.PI) / 1000.0;
        this.coneRadiationImpedance = portImpedance(speakerNumMult * sqrt);
        this.invBl = 1.0 / this.bl;
        this.sdOverBl = this.invBl * getSdScaled();
        this.invBlSd = this.invBl / getSdScaled();
        // coefA, coefB, coefC and coefD are the constant parts that transferMatrix combines with
        // frequency.
        this.coefB = this.invBlSd / this.cms;
        this.coefA = this.re * this.sdOverBl;
        this.coefC = this.sdOverBl;
        this.coefD = this.invBlSd * this.rms;
        AcousticFormulas formulas = AcousticFormulas.INSTANCE;
        // Both levels use the same inputs except the last argument: 1.0 here and getPowerPeakB() for
        // nominalSpl.
        this.referenceSpl = AcousticFormulas.calcLevelDecibel$default(formulas, this.re, 0.001, this.bl, this.mms, getSdScaled(), graph.getRho(), 0.0, 0.0, 1.0, 192, null);
        this.nominalSpl = AcousticFormulas.calcLevelDecibel$default(formulas, this.re, 0.001, this.bl, this.mms, getSdScaled(), graph.getRho(), 0.0, 0.0, getPowerPeakB(), 192, null);
        // Equals sqrt(P·Re): with getPowerPeakB() of 100 and Re of 4, sqrt(25)·4 gives 20.
        this.nominalVoltage = Math.sqrt(getPowerPeakB() / this.re) * this.re;
        this.boxCompliance = getVbAdjusted() / (getRho() * getSpectrumByType() * getSpectrumByType() * 1000.0);
        this.box1Compliance = getVb1Adjusted() / (getRho() * getSpectrumByType() * getSpectrumByType() * 1000.0);
        // Both air loads use the same expression, and both are zero when box simulation is off.
        this.airLoadFront = config.isBoxSimulation() ? getRho() * 0.6 / Math.sqrt(getSdScaled() * Math.PI) : 0.0;
        this.airLoadRear = config.isBoxSimulation() ? getRho() * 0.6 / Math.sqrt(getSdScaled() * Math.PI) : 0.0;
        // port dimensions are given in mm² and mm
        setPortSquareTotal(getPortSquareTotal() / 1E06);
        setMaxPortLength(getMaxPortLength() / 1000.0);
        setPortSquareTotal2(getPortSquareTotal2() / 1E06);
        setMaxPortLength2(getMaxPortLength2() / 1000.0);
        // Resolves the port geometry before any port value is derived; the later formulas divide
        // by the area and radius set here.
        if (EnclosureSpecs.isVentedType(getRatioByStep())) {
            // A given port is used only if its area is at least 1e-8 and its length at least 1e-5;
            // otherwise the fallback below builds one.
            if (!(getPortSquareTotal() < 1e-08) && !(getMaxPortLength() < 1e-05)) {
                this.portRadius = Math.sqrt(getPortSquareTotal() / Math.PI);
            } else {
                // no usable port given: derive one from the tuning
                this.portRadius = 0.055;
                AcousticConstants.Calculator portCalculator = AcousticConstants.calculator;
                // Starts from a 0.055 radius (passed as 55) and asks the calculator for the
                // matching length at fb and vb, then converts it back by dividing by 1000.
                double positiveMargin = portCalculator.roundPortLength(0.055 * 1000.0, graph.getFb(), 1, graph.getVb(), 1, graph.getC()) / 1000.0;
                // If that length is under 0.01, the radius is recomputed from the calculator for a
                // length of 10 and the length is fixed at 0.01.
                if (positiveMargin < 0.01) {
                    this.portRadius = portCalculator.roundPortRadius(10.0, graph.getFb(), 1, graph.getVb(), 1, graph.getC()) / 1000.0;
                    positiveMargin = 0.01;
                }
                // Writes the resolved area and length back, so later getters and buildResponses
                // see the port actually modelled.
                setPortSquareTotal(this.portRadius * (this.portRadius * Math.PI));
                setMaxPortLength(positiveMargin);
            }
            this.portRadiationImpedance = portImpedance(graph.getPortCount() * this.portRadius);
            // With a radius of 0.05, the band runs from 200 to about 307.7, because the end limit
            // divides by 0.65 of the radius.
            this.portTransitionStart = 10.0 / this.portRadius;
            this.portTransitionEnd = 10.0 / (this.portRadius * 0.65);
            // Acoustic mass uses the length plus 0.64 times the radius; resistance grows with the
            // length-to-radius ratio plus 0.7.
            this.portMass = getRho() * (getMaxPortLength() + this.portRadius * 0.64) / getPortSquareTotal();
            this.portResistance = Math.sqrt(getRho() * 2.0 * 1.86 * 1e-05) / getPortSquareTotal() * (getMaxPortLength() / this.portRadius + 0.7);
            // Reads the graph's raw port area, not the resolved one, so a port built by the
            // fallback leaves resonance off when that raw area is zero.
            this.portResonance = graph.getPortSquare() > 0.0 && getMaxPortLength() > 0.0 && config.isPortSimulation();
            // The second port is resolved only for bandpass-6, by the same steps with fb1, vb1 and
            // the second area and length.
            if (EnclosureSpecs.isBandpass6(getRatioByStep())) {
                if (!(getPortSquareTotal2() < 1e-08) && !(getMaxPortLength2() < 1e-05)) {
                    this.port1Radius = Math.sqrt(getPortSquareTotal2() / Math.PI);
                } else {
                    this.port1Radius = 0.055;
                    AcousticConstants.Calculator portCalculator = AcousticConstants.calculator;
                    double positiveMargin = portCalculator.roundPortLength(0.055 * 1000.0, graph.getFb1(), 1, graph.getVb1(), 1, graph.getC()) / 1000.0;
                    if (positiveMargin < 0.01) {
                        this.port1Radius = portCalculator.roundPortRadius(10.0, graph.getFb1(), 1, graph.getVb1(), 1, graph.getC()) / 1000.0;
                        positiveMargin = 0.01;
                    }
                    setPortSquareTotal2(this.port1Radius * Math.PI * this.port1Radius);
                    setMaxPortLength2(positiveMargin);
                }
                this.port1RadiationImpedance = portImpedance(graph.getPortCount1() * this.port1Radius);
                this.port1TransitionStart = 10.0 / this.port1Radius;
                this.port1TransitionEnd = 10.0 / (this.port1Radius * 0.65);
                this.port1Mass = (getMaxPortLength2() + this.port1Radius * 0.64) * getRho() / getPortSquareTotal2();
                this.port1Resistance = Math.sqrt(getRho() * 2.0 * 1.86 * 1e-05) / getPortSquareTotal2() * (getMaxPortLength2() / this.port1Radius + 0.7);
                this.port1Resonance = graph.getPortSquare1() > 0.0 && getMaxPortLength2() > 0.0 && config.isPortSimulation();
            }
        }
        if (graph.getBoxType() == EnclosureType.passive) {
            // Passive radiator values are scaled by the square of getPortVolume(): with getPortVolume() of 2 the
            // mass is multiplied by 4, while compliance and resistance are divided by 4.
            double mass = AcousticFormulas.calcCompliance(formulas, 0.0, 0.0, getVapTotal(), getPortVolume() * 1E06, 0.0, 0.0, 0.0, 0.0, 0.0, 384, null);
            double compliance = formulas.calcMassReactance(getFp(), mass, 0.0, 0.0, 0.0, 0.0, 0.0);
            double resistance = formulas.calcWavelength(getFp(), getQmp(), compliance, 0.0);
            double scaleSquared = getPortVolume() * getPortVolume();
            // After the scale factor, mass and compliance are also divided by 1000, and resistance
            // is not.
            this.passiveMass = mass / 1000.0 * scaleSquared;
            this.passiveCompliance = compliance / 1000.0 * 1.0 / scaleSquared;
            this.passiveResistance = resistance * 1.0 / scaleSquared;
            // Radiator radius from its area the same way as the cone, then multiplied by the port
            // count.
            double sqrt2 = Math.sqrt(graph.getPd() / Math.PI) / 1000.0;
            this.passiveRadiationImpedance = portImpedance(graph.getPortCount() * sqrt2);
        }
        // Runs from the base constructor, so a subclass's own field initializers have not run yet
        // when prepare and the first computeResponse calls execute.
        prepare();
        buildResponses();
    }

    @Override
    public double calcValue(double frequency, ParamKind graph) {
        // computeResponse runs for every kind, including pfr, whose value comes from phaseHistory
        // instead.
        GraphStep response = computeResponse(frequency);
        switch (graph) {
            case afr:
                return response.getSpl() + calcAttenuation(frequency);
            case spl:
                return response.getSplMax() + calcAttenuation(frequency);
            case pfr:
                // phaseHistory is filled only when buildResponses ran with pfr requested; if it is
                // empty, the list lookup throws.
                return phaseAt(frequency);
            case td:
                // Group delay, excursion and passive excursion are multiplied by 1000; the others
                // are returned as computed.
                return response.getGd() * 1000.0;
            case excursion:
                return response.getCd() * 1000.0;
            case excursionPassive:
                return response.getPd() * 1000.0;
            case imp:
                return response.getImp();
            case vav:
                return response.getVav0();
            case vav1:
                return response.getVav1();
            case maxSpl:
                return response.getSplLimit();
            case maxPow:
                return response.getPowLimit();
            default:
                // Reached for any kind without a case above.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Builds one normalized curve per requested kind over getStepSize() log-spaced points. The x
     * value is the step position, and y is scaled by each kind's maximum from getMaxStep(). A
     * point count of 0 leaves every list empty, but requested keys are still put.
     */
    public final void buildResponses() {
        // Step between x positions; point n sits at n times this value, and toFrequency maps it
        // back to a frequency.
        double stepsPerOct = getMaxStep().getInvDivisions();
        double maxAfr = 1.0 / getMaxStep().getAfrLimit();
        // With maxAfr as 1/afrLimit, y = 1 − (max − value)/afrLimit: a value at the afr maximum
        // maps to 1, and one afrLimit below it maps to 0.
        double splMin = 1.0 - (getMaxStep().getMaxValue(ParamKind.afr) * maxAfr);
        double maxSpl = 1.0 / (getMaxStep().getMaxValue(ParamKind.spl) - 80.0);
        // With an spl maximum of 120 and nominalSpl of 90, a relative level of 0 maps to 1 − 30/40
        // = 0.25, the same position as 90 on an 80-to-120 scale.
        double splMin2 = 1.0 - ((getMaxStep().getMaxValue(ParamKind.spl) - this.nominalSpl) * maxSpl);
        // Phase scale spans 720 degrees over getSteps() divisions.
        double invSteps = getMaxStep().getInvSteps() / (720.0 / getMaxStep().getSteps());
        // The maximum delay is divided by 1000 so that group delay can be used as computed.
        double invSteps2 = getMaxStep().getInvSteps() / ((getMaxStep().getMaxValue(ParamKind.td) / getMaxStep().getSteps()) / 1000.0);
        double invSteps3 = getMaxStep().getInvSteps() / (getMaxStep().getMaxValue(ParamKind.excursion) / getMaxStep().getSteps());
        double invMaxImp = 1.0 / getMaxStep().getMaxValue(ParamKind.imp);
        double invSteps4 = getMaxStep().getInvSteps() / (getMaxStep().getMaxValue(ParamKind.vav) / getMaxStep().getSteps());
        double maxSplDiff = getMaxStep().getMaxValue(ParamKind.maxSpl) - 80.0;
        double invSteps6 = getMaxStep().getInvSteps() / (maxSplDiff / getMaxStep().getSteps());
        double invSteps5 = 1.0 / getMaxStep().getMaxValue(ParamKind.maxPow);
        List<Vector2D> list = new ArrayList<>();
        List<Vector2D> list2 = new ArrayList<>();
        List<Vector2D> list3 = new ArrayList<>();
        List<Vector2D> list4 = new ArrayList<>();
        List<Vector2D> list5 = new ArrayList<>();
        List<Vector2D> list6 = new ArrayList<>();
        List<Vector2D> list7 = new ArrayList<>();
        List<Vector2D> list8 = new ArrayList<>();
        List<Vector2D> list9 = new ArrayList<>();
        List<Vector2D> list10 = new ArrayList<>();
        List<Vector2D> list11 = new ArrayList<>();
        // The do-while runs exactly i times, at positions 0 up to (i − 1) times the step; a count
        // of 0 or less skips it.
        int i = getStepSize();
        if (i > 0) {
            double frequency = 0.0D;
            int counter = 0;
            do {
                counter++;
                double toFrequency = getMaxStep().toFrequency(frequency);
                GraphStep computeResponse = computeResponse(toFrequency);
                if (getGraphTypes().contains(ParamKind.afr)) {
                    double p = ((computeResponse.getSpl() + calcAttenuation(toFrequency)) * maxAfr) + splMin;
                    list.add(new Vector2D(frequency, p));
                }
                if (getGraphTypes().contains(ParamKind.spl)) {
                    // SPL is the relative response shifted by the nominal level in splMin2
                    double p = ((computeResponse.getSpl() + calcAttenuation(toFrequency)) * maxSpl) + splMin2;
                    list2.add(new Vector2D(frequency, p));
                }
                if (getGraphTypes().contains(ParamKind.pfr)) {
                    double p;
                    if (this.phaseHistory.isEmpty()) {
                        p = computeResponse.getPhase();
                    } else {
                        // unwrap the phase against the previous point
                        double u = computeResponse.getPhase();
                        // The difference is taken against the last stored value, which is already
                        // unwrapped, so each point is moved by whole multiples of 2π to stay within
                        // π of its neighbour.
                        double b4 = u - CollectionsKt.lastOrNull(this.phaseHistory).getPhase();
                        if (b4 > Math.PI) {
                            // Example: previous value 3.0 and new value −3.0 give a difference of
                            // −6.0; rint(−0.955) is −1, so the point becomes −3.0 + 2π ≈ 3.283.
                            p = computeResponse.getPhase() - (2 * Math.PI) * Math.rint(b4 / (2 * Math.PI));
                        } else if (b4 < -Math.PI) {
                            p = computeResponse.getPhase() - (2 * Math.PI) * Math.rint(b4 / (2 * Math.PI));
                        } else {
                            p = computeResponse.getPhase();
                        }
                    }
                    // Stored in radians with the real frequency; the plotted y is converted to
                    // degrees and mirrored around 0.5.
                    this.phaseHistory.add(new PhasePoint(toFrequency, p));
                    list3.add(new Vector2D(frequency, 0.5d - (((p * 180) / Math.PI) * invSteps)));
                }
                if (getGraphTypes().contains(ParamKind.td)) {
                    double p = computeResponse.getGd() * invSteps2;
                    list4.add(new Vector2D(frequency, p));
                }
                if (getGraphTypes().contains(ParamKind.excursion)) {
                    // Both excursion curves share the main excursion scale and are multiplied by
                    // 1000.
                    double p = computeResponse.getCd() * invSteps3 * 1000;
                    list5.add(new Vector2D(frequency, p));
                    // The passive curve needs a passive box and a positive radiator area.
                    if ((getRatioByStep() == EnclosureType.passive) && (getGraph().getPd() > 0.0D)) {
                        double passive = computeResponse.getPd() * invSteps3;
                        list6.add(new Vector2D(frequency, passive * 1000));
                    }
                }
                if (getGraphTypes().contains(ParamKind.imp)) {
                    double p = computeResponse.getImp();
                    list7.add(new Vector2D(frequency, p * invMaxImp));
                }
                // Port velocity curves exist only for vented types with a positive resolved area;
                // the second port's curve also uses the first port's vav scale.
                if (getGraphTypes().contains(ParamKind.vav) && EnclosureSpecs.isVentedType(getRatioByStep())) {
                    if (getPortSquareTotal() > 0.0D) {
                        double p = computeResponse.getVav0() * invSteps4;
                        list8.add(new Vector2D(frequency, p));
                    }
                    if (EnclosureSpecs.isBandpass6(getRatioByStep()) && (getPortSquareTotal2() > 0.0D)) {
                        double p = computeResponse.getVav1();
                        list9.add(new Vector2D(frequency, p * invSteps4));
                    }
                }
                // maxSpl and maxPow curves require getXMax() above zero; maxSpl is scaled over the
                // span from 80 dB to its maximum.
                if (getGraphTypes().contains(ParamKind.maxSpl) && (getXMax() > 0.0D)) {
                    double p = ((computeResponse.getSplLimit() + calcAttenuation(toFrequency)) - 80) * invSteps6;
                    list10.add(new Vector2D(frequency, p));
                }
                if (getGraphTypes().contains(ParamKind.maxPow) && (getXMax() > 0.0D)) {
                    double p = computeResponse.getPowLimit();
                    list11.add(new Vector2D(frequency, p * invSteps5));
                }
                // x advances by a fixed step, so the points are evenly spaced in x even though the
                // frequencies are not.
                frequency += stepsPerOct;
            } while (counter < i);
        }
        // Keys are put under the same conditions as the points were added, so a requested kind
        // whose condition fails, such as vav on a closed box, gets no entry.
        if (getGraphTypes().contains(ParamKind.afr)) {
            this.responses.put(ParamKind.afr, list);
        }
        if (getGraphTypes().contains(ParamKind.spl)) {
            this.responses.put(ParamKind.spl, list2);
        }
        if (getGraphTypes().contains(ParamKind.pfr)) {
            this.responses.put(ParamKind.pfr, list3);
        }
        if (getGraphTypes().contains(ParamKind.td)) {
            this.responses.put(ParamKind.td, list4);
        }
        if (getGraphTypes().contains(ParamKind.excursion)) {
            this.responses.put(ParamKind.excursion, list5);
            if ((getRatioByStep() == EnclosureType.passive) && (getGraph().getPd() > 0.0D)) {
                this.responses.put(ParamKind.excursionPassive, list6);
            }
        }
        if (getGraphTypes().contains(ParamKind.imp)) {
            this.responses.put(ParamKind.imp, list7);
        }
        if (getGraphTypes().contains(ParamKind.vav) && EnclosureSpecs.isVentedType(getRatioByStep())) {
            if (getPortSquareTotal() > 0.0D) {
                this.responses.put(ParamKind.vav, list8);
            }
            if (EnclosureSpecs.isBandpass6(getRatioByStep()) && (getPortSquareTotal2() > 0.0D)) {
                this.responses.put(ParamKind.vav1, list9);
            }
        }
        if (getGraphTypes().contains(ParamKind.maxSpl) && (getXMax() > 0.0D)) {
            this.responses.put(ParamKind.maxSpl, list10);
        }
        if (getGraphTypes().contains(ParamKind.maxPow) && (getXMax() > 0.0D)) {
            this.responses.put(ParamKind.maxPow, list11);
        }
    }

    /**
     * A equals (Re + j·f·Le)·Sd/Bl, C equals Sd/Bl, and D equals (Rms + j(f·Mms −
     * 1/(f·Cms)))/(Bl·Sd); B combines the same terms.
     */
    public final ComplexMatrix2x2 transferMatrix(double frequency) {
        double frequencySquared = frequency * frequency;
        double massTerm = frequencySquared * this.mms;
        // A frequency of zero makes this term, and so B and D, infinite.
        double bTerm = this.coefB / frequency;
        Complex a = new Complex(this.coefA, this.sdOverBl * this.le * frequency);
        Complex b = new Complex(this.coefB * (this.bl * this.bl * this.cms + (-massTerm * this.le + this.re * this.rms) * this.cms + this.le),
                bTerm * (this.cms * frequencySquared * (this.le * this.rms + this.mms * this.re) - this.re));
        Complex c = new Complex(this.coefC, 0.0);
        Complex d = new Complex(this.coefD, (this.cms * massTerm - 1.0) * bTerm);
        return new ComplexMatrix2x2(a, b, c, d);
    }

    public final double derivativeOf(double frequency, double h) {
        // Central difference of getPhaseAt over ±h, divided by 2π; with h of 1, phases 0.2 and 0.0
        // give 0.1/(2π).
        return (getPhaseAt(frequency + h) - getPhaseAt(frequency - h)) / (2 * h) / (2 * Math.PI);
    }

    /**
     * Port model: lumped mass and resistance, a waveguide when port resonances are enabled,
     * or a blend of both inside the transition band.
     */
    public final ComplexMatrix2x2 portMatrix(double frequency, double omega, double waveNumber, double impedance, double admittance) {
        boolean resonance = this.portResonance;
        ComplexMatrix2x2 matrix;
        // Inside the band, t = (frequency − start)/(end − start) runs from just above 0 to 1; with
        // start 200 and end 300, a frequency of 250 gives 0.5 between lumped and waveguide.
        if (resonance && frequency > this.portTransitionStart && frequency <= this.portTransitionEnd && this.portBlend) {
            Complex series = new Complex(this.portResistance * Math.sqrt(omega), this.portMass * omega);
            ComplexMatrix2x2 lumped = new ComplexMatrix2x2(new Complex(1.0, 0.0), series, new Complex(0.0, 0.0), new Complex(1.0, 0.0));
            double cos = Math.cos(getMaxPortLength() * waveNumber);
            double sin = Math.sin(getMaxPortLength() * waveNumber);
            ComplexMatrix2x2 waveguide = new ComplexMatrix2x2(new Complex(cos, 0.0), new Complex(0.0, impedance * sin),
                    new Complex(0.0, admittance * sin), new Complex(cos, 0.0));
            double start = this.portTransitionStart;
            matrix = lumped.interpolate((frequency - start) / (this.portTransitionEnd - start), waveguide);
        } else if (resonance && frequency > this.portTransitionEnd && this.portBlend || resonance && !this.portBlend) {
            double cos = Math.cos(getMaxPortLength() * waveNumber);
            double sin = Math.sin(getMaxPortLength() * waveNumber);
            matrix = new ComplexMatrix2x2(new Complex(cos, 0.0), new Complex(0.0, impedance * sin),
                    new Complex(0.0, admittance * sin), new Complex(cos, 0.0));
        } else {
            // Lumped series element: resistance grows with √omega and mass reactance with omega.
            Complex series = new Complex(this.portResistance * Math.sqrt(omega), this.portMass * omega);
            matrix = new ComplexMatrix2x2(new Complex(1.0, 0.0), series, new Complex(0.0, 0.0), new Complex(1.0, 0.0));
        }
        return matrix;
    }

    public final ComplexMatrix2x2 port1Matrix(double frequency, double omega, double waveNumber, double impedance, double admittance) {
        boolean resonance = this.port1Resonance;
        ComplexMatrix2x2 matrix;
        // Same regimes as portMatrix, using the second port's resonance flag, limits and length.
        if (resonance && frequency > this.port1TransitionStart && frequency <= this.port1TransitionEnd && this.port1Blend) {
            Complex series = new Complex(this.portResistance * Math.sqrt(omega), this.portMass * omega);
            ComplexMatrix2x2 lumped = new ComplexMatrix2x2(new Complex(1.0, 0.0), series, new Complex(0.0, 0.0), new Complex(1.0, 0.0));
            double cos = Math.cos(getMaxPortLength2() * waveNumber);
            double sin = Math.sin(getMaxPortLength2() * waveNumber);
            ComplexMatrix2x2 waveguide = new ComplexMatrix2x2(new Complex(cos, 0.0), new Complex(0.0, impedance * sin),
                    new Complex(0.0, admittance * sin), new Complex(cos, 0.0));
            double start = this.port1TransitionStart;
            matrix = lumped.interpolate((frequency - start) / (this.port1TransitionEnd - start), waveguide);
        } else if (resonance && frequency > this.port1TransitionEnd && this.port1Blend || resonance && !this.port1Blend) {
            double cos = Math.cos(getMaxPortLength2() * waveNumber);
            double sin = Math.sin(getMaxPortLength2() * waveNumber);
            matrix = new ComplexMatrix2x2(new Complex(cos, 0.0), new Complex(0.0, impedance * sin),
                    new Complex(0.0, admittance * sin), new Complex(cos, 0.0));
        } else {
            Complex series = new Complex(this.port1Resistance * Math.sqrt(omega), this.port1Mass * omega);
            matrix = new ComplexMatrix2x2(new Complex(1.0, 0.0), series, new Complex(0.0, 0.0), new Complex(1.0, 0.0));
        }
        return matrix;
    }

    public final double nextLogFrequencyRatio(double middleFr) {
        // Computes V·Bl·Sd/(f·Mms·Re) with the nominal voltage and the given frequency; a
        // frequency of zero gives infinity.
        return this.nominalVoltage * this.bl * getSdScaled() / (middleFr * this.mms * this.re);
    }

    public final Complex scaleComplex(Complex c, double factor) {
        // The real part is scaled by factor squared and the imaginary part by factor: (2 + 3j)
        // with 2 gives (8 + 6j).
        return new Complex((c.getRe() * factor) * factor, c.getIm() * factor);
    }

    public final Complex portImpedance(double radius) {
        // The scale divides rho times getSpectrumByType() by the circle area πr², so a radius of
        // zero divides by zero.
        return ComplexOpsKt.rotateScale(getRho() * getSpectrumByType() / (radius * Math.PI * radius),
                new Complex(radius * radius / 8.0, radius * 4.0 / Math.PI));
    }

    public final double getBoxCompliance() {
        return this.boxCompliance;
    }

    public final double getBox1Compliance() {
        return this.box1Compliance;
    }

    public final double getPassiveMass() {
        return this.passiveMass;
    }

    public final Complex getConeRadiationImpedance() {
        return this.coneRadiationImpedance;
    }

    public final double getNominalVoltage() {
        return this.nominalVoltage;
    }

    public final double getAirLoadFront() {
        return this.airLoadFront;
    }

    public final double getAirLoadRear() {
        return this.airLoadRear;
    }

    public final double getPassiveCompliance() {
        return this.passiveCompliance;
    }

    public final Complex getPassiveRadiationImpedance() {
        return this.passiveRadiationImpedance;
    }

    public final double phaseAt(double frequency) {
        // The log position is truncated to int before indexing phaseHistory, so nearby frequencies
        // share one stored point.
        int index = (int) getMaxStep().logFraction(frequency, getMaxStep().getDivisions());
        // Returned in degrees with the sign flipped: a stored π/2 gives −90.
        return -this.phaseHistory.get(index).getPhase() * 180.0 / Math.PI;
    }

    public final Complex getPortRadiationImpedance() {
        return this.portRadiationImpedance;
    }

    public final Complex getPort1RadiationImpedance() {
        return this.port1RadiationImpedance;
    }

    public final double getPassiveResistance() {
        return this.passiveResistance;
    }

    public final double getReferenceSpl() {
        return this.referenceSpl;
    }

    public final double getNominalSpl() {
        return this.nominalSpl;
    }

    @Override
    public Map<ParamKind, List<Vector2D>> getPaths() {
        return this.responses;
    }

    public abstract double getPhaseAt(double frequency);

    /**
     * Called from the base constructor for every sampled point, before any subclass field
     * initializer has run.
     */
    public abstract GraphStep computeResponse(double frequency);

    /** Hook for subclasses, called before the responses are built. */
    public void prepare() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Each model built here runs prepare and buildResponses in its constructor, so the
         * returned model already holds its curves.
         */
        public final SpeakerResponseModel create(SpeakerSettings graph, SimulationConfiguration config, double inputLevel,
                List<? extends ParamKind> graphTypes, Map<ParamKind, Double> maxValues) {
            EnclosureType boxType = graph.getBoxType();
            SpeakerResponseModel model;
            switch (boxType) {
                case closed:
                    model = new SinglePortLadderModel(graph, config, inputLevel, graphTypes, maxValues);
                    break;
                case vented:
                    model = new ShuntNetworkStage(graph, config, inputLevel, graphTypes, maxValues);
                    break;
                case BP4:
                    model = new ResponseSimulator(graph, config, inputLevel, graphTypes, maxValues);
                    break;
                case BP6:
                    model = new DualPortLadderModel(graph, config, inputLevel, graphTypes, maxValues);
                    break;
                case passive:
                    model = new SeriesNetworkStage(graph, config, inputLevel, graphTypes, maxValues);
                    break;
                default:
                    // Box types without a case give null; a null box type makes the switch throw.
                    model = null;
                    break;
            }
            return model;
        }
    }
}
