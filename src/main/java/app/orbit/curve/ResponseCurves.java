/*
 * Turns loudspeaker-and-enclosure settings into plotted response curves. A nested factory picks a
 * concrete subclass from the box type. The constructor copies driver values, derives the level
 * offsets, asks BoxAlignment for a frequency pair, and then calls updateCurves. updateCurves runs
 * the subclass prepare hook, then handles each requested chart kind whose inputs pass its guards.
 * For each such kind it samples the subclass's per-frequency methods over the chart's step grid,
 * scales the results to chart units and stores the point list in a map keyed by kind. calcValue
 * evaluates the same formulas at a single frequency in unscaled units.
 */
package app.orbit.curve;

import app.config.SimulationConfiguration;
import app.config.SimulationModel;
import app.geometry.Vector2D;
import app.graph.types.EnclosureSpecs;
import app.graph.types.EnclosureType;
import app.graph.types.ParamKind;
import app.model2.SpeakerSettings;
import acoustics.formulas.BoxAlignment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

/**
 * Subclasses supply the prepare hook and the per-frequency responses (amplitude, phase, delay,
 * velocity, impedance). Everything else here only combines and scales their outputs.
 */
public abstract class ResponseCurves extends SimulationModel {
    /**
     * Static entry point for building the subclass that matches a settings object's box type.
     */
    public static final CurvesFactory Companion = new CurvesFactory();
    private double coilResistance;
    /**
     * Holds one sampled point list per chart kind, kept in insertion order. getPaths hands out
     * this same map. updateCurves overwrites entries but never removes them, so a kind whose guard
     * fails on a later update keeps its earlier points.
     */
    private Map<ParamKind, List<Vector2D>> curves;
    private double portArea;
    private double power;
    private double displacementVolume;
    private double baseSpl;
    private double impedanceScale;
    /**
     * Base level with the multi-driver gain added; maxSpl builds on this and adds its own power
     * term.
     */
    private double splOffset;
    /**
     * splOffset plus the input-power term, used as the reference for spl. Example: baseSpl 88 with
     * two drivers gives splOffset 91, and a getPowerPeakB of 100 adds 20, for a splLevel of 111.
     */
    private double splLevel;
    /**
     * These two fields hold the first and second values of the pair that
     * BoxAlignment.alignmentFrequencies returns in the constructor.
     */
    private double lowFrequency;
    private double highFrequency;

    /**
     * The fields are copied from the settings before updateCurves runs, because the curve methods
     * read them. updateCurves is called from this constructor, so the subclass prepare and
     * response methods run before the subclass constructor body and before its field initializers
     * take effect.
     */
    public ResponseCurves(SpeakerSettings graph, SimulationConfiguration config, double scale, List<? extends ParamKind> graphTypes, Map<ParamKind, Double> maxValues) {
        super(graph, config, scale, graphTypes, maxValues);
        this.curves = new LinkedHashMap();
        this.coilResistance = graph.getQms();
        this.portArea = graph.getQes();
        this.power = graph.getSd();
        this.displacementVolume = graph.getVd();
        this.baseSpl = graph.getSpl();
        this.impedanceScale = graph.getRe();
        // +3 dB for every additional driver
        this.splOffset = this.baseSpl + (((double) (getSpeakerNumMult() - 1)) * 3.0d);
        this.splLevel = this.splOffset + (10.0f * Math.log10((double) getPowerPeakB()));
        Pair<Double, Double> results = BoxAlignment.INSTANCE.alignmentFrequencies(getFs(), getVas(), getQts(), getQl(), getVb(), getMinStep(), getVb1(), getFb1(), getFp(), getVapTotal(), getQmp(), getRatioByStep(), getFilter());
        this.lowFrequency = results.getFirst().doubleValue();
        this.highFrequency = results.getSecond().doubleValue();
        updateCurves();
    }

    public static final class CurvesFactory {
        private CurvesFactory() {
        }

        /**
         * Maps the closed, vented, BP4, BP6 and passive box types to their subclasses. Any other
         * box type returns null, so callers must check the result before use.
         */
        public final ResponseCurves create(SpeakerSettings graph, SimulationConfiguration config, double scale, List<? extends ParamKind> graphTypes, Map<ParamKind, Double> maxValues) {
            ResponseCurves responseCurves;
            switch (graph.getBoxType()) {
                case closed:
                    responseCurves = new FirstOrderResponse(graph, config, scale, graphTypes, maxValues);
                    break;
                case vented:
                    responseCurves = new LowOrderOrbitModel(graph, config, scale, graphTypes, maxValues);
                    break;
                case BP4:
                    responseCurves = new SecondOrderResponse(graph, config, scale, graphTypes, maxValues);
                    break;
                case BP6:
                    responseCurves = new FourthOrderResponse(graph, config, scale, graphTypes, maxValues);
                    break;
                case passive:
                    responseCurves = new HighOrderOrbitModel(graph, config, scale, graphTypes, maxValues);
                    break;
                default:
                    responseCurves = null;
                    break;
            }
            return responseCurves;
        }
    }

    public final double getPortArea() {
        return this.portArea;
    }

    public final double getCoilResistance() {
        return this.coilResistance;
    }

    @Override // app.config.SimulationModel
    public Map<ParamKind, List<Vector2D>> getPaths() {
        return this.curves;
    }

    /**
     * Rebuilds every requested curve, always calling prepare first, before any sampling. Each
     * later block runs only when its kind is in getGraphTypes and its guard values are positive.
     * The portArea checks keep the ux denominator in the excursion, vent, maxSpl and maxPow scales
     * from being zero.
     */
    public void updateCurves() {
        prepare();
        if (getGraphTypes().contains(ParamKind.afr)) {
            calcAfr();
        }
        if (getGraphTypes().contains(ParamKind.spl)) {
            calcSpl();
        }
        if (getGraphTypes().contains(ParamKind.pfr)) {
            calcPhase();
        }
        if (getGraphTypes().contains(ParamKind.td)) {
            calcGroupDelay();
        }
        if (getGraphTypes().contains(ParamKind.excursion) && this.power > 0.0d && this.portArea > 0.0d) {
            calcExcursion(true);
            // The passive excursion curve is an extra series, added only for the passive enclosure
            // type with a positive getPd and only after the active one.
            if (getRatioByStep() == EnclosureType.passive && getPd() > 0.0d) {
                calcExcursion(false);
            }
        }
        if (getGraphTypes().contains(ParamKind.imp) && this.impedanceScale > 0.0d && this.portArea > 0.0d && this.coilResistance > 0.0d) {
            calcImpedance();
        }
        // Vent velocity needs a vented enclosure type. The first port is drawn when
        // getPortSquareTotal is positive; a second series (vav1) is drawn only for bandpass-6
        // types with a positive getPortSquareTotal2.
        if (getGraphTypes().contains(ParamKind.vav) && EnclosureSpecs.isVentedType(getRatioByStep()) && this.portArea > 0.0d) {
            if (getPortSquareTotal() > 0.0d) {
                calcVentAirVelocity(0);
            }
            if (EnclosureSpecs.isBandpass6(getRatioByStep()) && getPortSquareTotal2() > 0.0d) {
                calcVentAirVelocity(1);
            }
        }
        if (getGraphTypes().contains(ParamKind.maxSpl) && this.power > 0.0d && this.portArea > 0.0d) {
            calcMaxSpl();
        }
        if (getGraphTypes().contains(ParamKind.maxPow) && this.power > 0.0d && this.portArea > 0.0d) {
            calcMaxPower();
        }
    }

    public abstract void prepare();

    protected abstract double delayAt(double frequency);

    protected abstract double phaseAt(double frequency);

    protected abstract double amplitudeAt(double frequency);

    protected abstract double velocityAt(double frequency);

    /**
     * Returns zero unless a subclass overrides it, which leaves the excursionPassive curve flat.
     */
    protected double passiveExcursionAt(double frequency) {
        return 0.0d;
    }

    protected abstract double impedanceAt(double frequency);

    /**
     * Zero unless overridden; port is 0 for the first vent and 1 for the second, matching
     * calcVentAirVelocity.
     */
    protected double ventVelocityAt(double frequency, int port) {
        return 0.0d;
    }

    /**
     * Samples the impedance at getStepSize points, starting at n = 0 and advancing by
     * getInvDivisions, and converts each n to hertz with toFrequency. Example: three samples with
     * a step of 0.5 give n = 0, 0.5 and 1.0. A sample count of zero or less stores an empty list.
     */
    private final void calcImpedance() {
        List<Vector2D> data = new ArrayList<>();
        double step = getMaxStep().getInvDivisions();
        // Multiplying by this reciprocal maps an impedance equal to the chart maximum to 1.
        double maxigram = 1.0d / getMaxStep().getMaxValue(ParamKind.imp);
        int samples = getStepSize();
        if (samples > 0) {
            double n = 0.0d;
            int i = 0;
            while (true) {
                i++;
                double frequency = getMaxStep().toFrequency(n);
                // This is the same value calcValue returns for imp; only the maxigram scaling is
                // added here.
                double x = this.impedanceScale * impedanceAt(frequency);
                data.add(new Vector2D(n, x * maxigram));
                if (i < samples) {
                    n += step;
                } else {
                    this.curves.put(ParamKind.imp, data);
                    return;
                }
            }
        } else {
            this.curves.put(ParamKind.imp, data);
        }
    }

    private final void calcVentAirVelocity(int port) {
        List<Vector2D> data = new ArrayList<>();
        double step = getMaxStep().getInvDivisions();
        double maxigram = 1.0d / getMaxStep().getMaxValue(ParamKind.vav);
        // The port total is divided by one million, so a value of 2000 becomes 0.002. Port 0 reads
        // the first total and port 1 the second.
        double portDiameter = (port == 0 ? getPortSquareTotal() : getPortSquareTotal2()) / 1000000.0d;
        // ux is the same square-root scale used for excursion, with the port value in place of
        // getSdScaled. It converts the subclass's relative vent velocity into the plotted
        // quantity.
        double ux = Math.sqrt((getPowerPeakA() * getVas()) / ((getRho() * 3.141592653589793d * getSpectrumByType() * getSpectrumByType() * getFs()) * this.portArea * portDiameter * portDiameter));
        int samples = getStepSize();
        if (samples > 0) {
            double n = 0.0d;
            int i = 0;
            while (true) {
                i++;
                double frequency = getMaxStep().toFrequency(n);
                data.add(new Vector2D(n, ventVelocityAt(frequency, port) * ux * maxigram));
                if (i < samples) {
                    n += step;
                } else {
                    this.curves.put(port == 0 ? ParamKind.vav : ParamKind.vav1, data);
                    return;
                }
            }
        } else {
            this.curves.put(port == 0 ? ParamKind.vav : ParamKind.vav1, data);
        }
    }

    @Override // app.config.SimulationModel
    public double calcValue(double frequency, ParamKind graph) {
        double value;
        double attenuation;
        switch (graph) {
            case afr:
                // afr and maxSpl break out of the switch so attenuation is added at the shared
                // return; every other kind returns directly.
                value = Math.log10(amplitudeAt(frequency)) * 10.0d;
                attenuation = calcAttenuation(frequency);
                break;
            // spl adds attenuation itself and uses splLevel as its base, so an amplitude of 1 with
            // zero attenuation returns splLevel.
            case spl: {
                double amplitude = amplitudeAt(frequency);
                return this.splLevel + Math.log10(amplitude) * 10.0d + calcAttenuation(frequency);
            }
            case pfr:
                return phaseAt(frequency);
            case td:
                // delayAt is divided by 2π and multiplied by 1000. calcGroupDelay applies the same
                // 2π division and divides its chart range by 1000 to match.
                return delayAt(frequency) * 1000.0d / 6.283185307179586d;
            case excursion:
            case excursionPassive: {
                double area;
                if (graph == ParamKind.excursion) {
                    area = getSdScaled();
                } else {
                    area = getPortVolume();
                }
                // The excursion scale uses getSdScaled for the driver and getPortVolume for the
                // passive curve. The factor 1000 matches the same factor in calcExcursion.
                return Math.sqrt((getPowerPeakA() * getVas()) / ((getRho() * 3.141592653589793d * getSpectrumByType() * getSpectrumByType() * getFs()) * this.portArea * area * area)) * 1000.0d
                        * (graph == ParamKind.excursion ? velocityAt(frequency) : passiveExcursionAt(frequency));
            }
            case imp:
                return this.impedanceScale * impedanceAt(frequency);
            case vav:
            case vav1: {
                int port;
                if (graph == ParamKind.vav) {
                    port = 0;
                } else {
                    port = 1;
                }
                double portDiameter = (port == 0 ? getPortSquareTotal() : getPortSquareTotal2()) / 1000000.0d;
                return Math.sqrt((getPowerPeakA() * getVas()) / ((getRho() * 3.141592653589793d * getSpectrumByType() * getSpectrumByType() * getFs()) * this.portArea * portDiameter * portDiameter)) * ventVelocityAt(frequency, port);
            }
            case maxSpl: {
                double velocity = velocityAt(frequency);
                double ux = Math.sqrt((getPowerPeakA() * getVas()) / ((getRho() * 3.141592653589793d * getSpectrumByType() * getSpectrumByType() * getFs()) * this.portArea * getSdScaled() * getSdScaled()));
                // Excursion is capped at getXMax() / 1000. Without the cap, excursionPower /
                // velocity² equals getPowerPeakA(), so maxPower is exactly getPowerPeakB(). When
                // ux * velocity is twice the cap, the ratio drops to a quarter, and maxPower falls
                // to input / 4, about -6 dB.
                double limit = Math.min(getXMax() / 1000.0d, ux * velocity);
                double excursionPower = getRho() * 3.141592653589793d * getSpectrumByType() * getSpectrumByType() * getFs() * this.portArea * getSdScaled() * getSdScaled() * limit * limit / getVas();
                // excursionPower / velocity² works out to getPowerPeakA · (limit /
                // (ux·velocity))². Once excursion passes the cap, maxPower is therefore
                // getPowerPeakB times the square of that ratio. Example: ux·velocity three times
                // the cap gives getPowerPeakB / 9, about -9.5 dB.
                double maxPower = getPowerPeakB() / getPowerPeakA() * Math.min(getPowerPeakA(), excursionPower / (velocity * velocity));
                // splOffset is used here rather than splLevel because maxPower already carries the
                // power term. When maxPower equals getPowerPeakB, the result matches the spl
                // value.
                value = this.splOffset + Math.log10(maxPower) * 10.0d + Math.log10(amplitudeAt(frequency)) * 10.0d;
                attenuation = calcAttenuation(frequency);
                break;
            }
            case maxPow: {
                double velocity = velocityAt(frequency);
                double ux = Math.sqrt((getPowerPeakA() * getVas()) / ((getRho() * 3.141592653589793d * getSpectrumByType() * getSpectrumByType() * getFs()) * this.portArea * getSdScaled() * getSdScaled()));
                double limit = Math.min(getXMax() / 1000.0d, ux * velocity);
                double excursionPower = getRho() * 3.141592653589793d * getSpectrumByType() * getSpectrumByType() * getFs() * this.portArea * getSdScaled() * getSdScaled() * limit * limit / getVas();
                // Uses the same limit as maxSpl but returns linear power, with no logarithm or
                // attenuation.
                return getPowerPeakB() / getPowerPeakA() * Math.min(getPowerPeakA(), excursionPower / (velocity * velocity));
            }
            default:
                // Any chart kind not listed above throws rather than returning a value.
                throw new NoWhenBranchMatchedException();
        }
        return value + attenuation;
    }

    private final void calcExcursion(boolean active) {
        List<Vector2D> data = new ArrayList<>();
        double step = getMaxStep().getInvDivisions();
        // The ternary picks getSdScaled for the active driver and getPortVolume for the passive
        // curve, squared in the denominator. updateCurves has already checked portArea is positive
        // before this runs.
        double ux = Math.sqrt((getPowerPeakA() * getVas()) / ((getRho() * 3.141592653589793d * getSpectrumByType() * getSpectrumByType() * getFs()) * this.portArea * (active ? (double) getSdScaled() : (double) getPortVolume()) * (active ? (double) getSdScaled() : (double) getPortVolume())));
        double maxigram = 1.0d / getMaxStep().getMaxValue(ParamKind.excursion);
        int i = 0;
        int samples = getStepSize();
        if (samples > 0) {
            double n = 0.0d;
            while (true) {
                int i2 = i + 1;
                double frequency = getMaxStep().toFrequency(n);
                double x = active ? velocityAt(frequency) : passiveExcursionAt(frequency);
                // Multiplying by 1000 puts the excursion in the same units as calcValue, and
                // maxigram scales it against the excursion chart maximum. The passive curve is
                // scaled against that same maximum.
                data.add(new Vector2D(n, x * ux * maxigram * 1000.0d));
                if (i2 >= samples) {
                    break;
                }
                i = i2;
                n += step;
            }
        }
        // Stored under excursion or excursionPassive; as in the other loops, a non-positive sample
        // count stores an empty list.
        this.curves.put(active ? ParamKind.excursion : ParamKind.excursionPassive, data);
    }

    private final void calcMaxSpl() {
        List<Vector2D> data = new ArrayList<>();
        double step = getMaxStep().getInvDivisions();
        double invSteps = getMaxStep().getInvSteps();
        // The chart bottom is fixed at 80 dB, so range spans from 80 up to the maxSpl maximum.
        double range = getMaxStep().getMaxValue(ParamKind.maxSpl) - 80.0d;
        // A level maps to chart units as (level − 80) · invSteps · steps / range. If invSteps ·
        // steps is 1, the chart maximum lands at 1 and 80 dB at 0.
        double scale = invSteps / (range / ((double) getMaxStep().getSteps()));
        double ux = Math.sqrt((getPowerPeakA() * getVas()) / ((getRho() * 3.141592653589793d * getSpectrumByType() * getSpectrumByType() * getFs()) * this.portArea * getSdScaled() * getSdScaled()));
        int i = 0;
        int samples = getStepSize();
        if (samples > 0) {
            double n = 0.0d;
            while (true) {
                int i2 = i + 1;
                double frequency = getMaxStep().toFrequency(n);
                double velocity = velocityAt(frequency);
                double limit = Math.min(getXMax() / 1000.0d, ux * velocity);
                double excursionPower = getRho() * 3.141592653589793d * getSpectrumByType() * getSpectrumByType() * getFs() * this.portArea * getSdScaled() * getSdScaled() * limit * limit / getVas();
                double maxPower = getPowerPeakB() / getPowerPeakA() * Math.min(getPowerPeakA(), excursionPower / (velocity * velocity));
                // Uses the same formula as calcValue's maxSpl case, shifted down by 80 before
                // scaling.
                double amplitude = this.splOffset + (10.0d * Math.log10(maxPower)) + (10.0d * Math.log10(amplitudeAt(frequency))) + calcAttenuation(frequency) - 80.0d;
                data.add(new Vector2D(n, amplitude * scale));
                if (i2 >= samples) {
                    break;
                }
                i = i2;
                n += step;
            }
        }
        this.curves.put(ParamKind.maxSpl, data);
    }

    private final void calcMaxPower() {
        List<Vector2D> data = new ArrayList<>();
        double step = getMaxStep().getInvDivisions();
        double maxigram = 1.0d / getMaxStep().getMaxValue(ParamKind.maxPow);
        double ux = Math.sqrt((getPowerPeakA() * getVas()) / ((getRho() * 3.141592653589793d * getSpectrumByType() * getSpectrumByType() * getFs()) * this.portArea * getSdScaled() * getSdScaled()));
        int i = 0;
        int samples = getStepSize();
        if (samples > 0) {
            double n = 0.0d;
            while (true) {
                int i2 = i + 1;
                double frequency = getMaxStep().toFrequency(n);
                double velocity = velocityAt(frequency);
                // Inlines the maxPow formula from calcValue, computing the capped excursion twice
                // instead of through a local, then scales by the maxPow chart maximum.
                data.add(new Vector2D(n, (getPowerPeakB() / getPowerPeakA()) * Math.min(getPowerPeakA(), ((((((getRho() * 3.141592653589793d) * getSpectrumByType()) * getSpectrumByType()) * getFs()) * this.portArea * getSdScaled() * getSdScaled() * Math.min(getXMax() / 1000.0d, velocity * ux) * Math.min(getXMax() / 1000.0d, velocity * ux)) / getVas()) / (velocity * velocity)) * maxigram));
                if (i2 >= samples) {
                    break;
                }
                i = i2;
                n += step;
            }
        }
        this.curves.put(ParamKind.maxPow, data);
    }

    private final void calcGroupDelay() {
        List<Vector2D> data = new ArrayList<>();
        double step = getMaxStep().getInvDivisions();
        double invSteps = getMaxStep().getInvSteps();
        // The td maximum is in the unit calcValue returns, so dividing by 1000 brings it back to
        // the unit of delayAt / 2π before the per-step range is formed.
        double range = getMaxStep().getMaxValue(ParamKind.td) / ((double) getMaxStep().getSteps()) / 1000.0d;
        int samples = getStepSize();
        if (samples > 0) {
            double n = 0.0d;
            int i = 0;
            while (true) {
                i++;
                // The 2π division here matches calcValue's td case. With invSteps · steps equal to
                // 1, a delay at the chart maximum maps to 1.
                double y = ((delayAt(getMaxStep().toFrequency(n)) / 6.283185307179586d) * invSteps) / range;
                data.add(new Vector2D(n, y));
                if (i < samples) {
                    n += step;
                } else {
                    break;
                }
            }
        }
        this.curves.put(ParamKind.td, data);
    }

    private final void calcPhase() {
        List<Vector2D> data = new ArrayList<>();
        double step = getMaxStep().getInvDivisions();
        double invSteps = getMaxStep().getInvSteps();
        // The phase chart spans 720 units, divided across getSteps grid steps.
        double range = 720.0d / ((double) getMaxStep().getSteps());
        int samples = getStepSize();
        if (samples > 0) {
            double n = 0.0d;
            int i = 0;
            while (true) {
                i++;
                // Adding 0.5 centres zero phase. If invSteps · steps is 1, a phase of 0 maps to
                // 0.5, and +360 or −360 map to 1 or 0.
                double y = ((phaseAt(getMaxStep().toFrequency(n)) * invSteps) / range) + 0.5d;
                data.add(new Vector2D(n, y));
                if (i < samples) {
                    n += step;
                } else {
                    this.curves.put(ParamKind.pfr, data);
                    return;
                }
            }
        } else {
            this.curves.put(ParamKind.pfr, data);
        }
    }

    private final void calcAfr() {
        List<Vector2D> data = new ArrayList<>();
        double step = getMaxStep().getInvDivisions();
        // Example: an afr limit of 40 and a maximum of 10 give scale 0.025 and offset 0.75, so 10
        // dB plots at 1 and −30 dB at 0.
        double scale = 1.0d / getMaxStep().getAfrLimit();
        double offset = 1.0d - (getMaxStep().getMaxValue(ParamKind.afr) * scale);
        int i = 0;
        int samples = getStepSize();
        if (samples > 0) {
            double n = 0.0d;
            while (true) {
                int i2 = i + 1;
                double frequency = getMaxStep().toFrequency(n);
                data.add(new Vector2D(n, ((10.0d * Math.log10(amplitudeAt(frequency))) + calcAttenuation(frequency)) * scale + offset));
                if (i2 >= samples) {
                    break;
                }
                i = i2;
                n += step;
            }
        }
        this.curves.put(ParamKind.afr, data);
    }

    private final void calcSpl() {
        List<Vector2D> data = new ArrayList<>();
        double step = getMaxStep().getInvDivisions();
        // Example: a maximum of 120 and a splLevel of 90 give scale 0.025 and offset 0.25. A
        // relative level of 0 dB then plots at 0.25, which is 90 on an 80-to-120 axis, and +30 dB
        // plots at 1.
        double scale = 1.0d / (getMaxStep().getMaxValue(ParamKind.spl) - 80.0d);
        double offset = 1.0d - ((getMaxStep().getMaxValue(ParamKind.spl) - this.splLevel) * scale);
        int i = 0;
        int samples = getStepSize();
        if (samples > 0) {
            double n = 0.0d;
            while (true) {
                int i2 = i + 1;
                double frequency = getMaxStep().toFrequency(n);
                data.add(new Vector2D(n, ((10.0d * Math.log10(amplitudeAt(frequency))) + calcAttenuation(frequency)) * scale + offset));
                if (i2 >= samples) {
                    break;
                }
                i = i2;
                n += step;
            }
        }
        this.curves.put(ParamKind.spl, data);
    }
}
