/*
 * Gathers one speaker design's driver, box, port and passive-radiator values from a
 * SpeakerSettings, plus the interior settings from a SimulationConfiguration, into fields. The
 * constructor also normalises a few inputs and derives scaled driver values, total port area and
 * usable port length. Factory.create picks the concrete subclass from the settings' computation
 * model. Subclasses supply calcValue and getPaths and read everything through the getters here,
 * including the GraphScale and point count built at the end of construction. Eight fields are not
 * final, but only the four port values have setters, so they are the only values that can change
 * after construction.
 */
package app.config;

import acoustics.formulas.PortTuning;
import app.rf.network.SpeakerResponseModel;
import app.orbit.curve.ResponseCurves;
import app.geometry.Vector2D;
import app.model2.SpeakerSettings;
import app.graph.types.ChamberLayout;
import app.graph.types.ChamberLayout2;
import app.graph.types.EnclosureType;
import app.graph.types.ParamKind;
import app.speaker.types.ComplexityLevel;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class SimulationModel {
    /**
     * Shared Factory instance; callers build a model through its create method because this type
     * is abstract.
     */
    public static final Factory Companion = new Factory(null);
    private final SpeakerSettings graph;
    private final SimulationConfiguration config;
    private final double maxFrequency;
    private final List<ParamKind> graphTypes;
    private final int speakerId;
    private final String title;
    private final double fs;
    private final double vas;
    private final double qts;
    private final double xMax;
    private final double powerPeak;
    private final ChamberLayout2 speakerNumType;
    private final int speakerNumMult;
    private final EnclosureType boxType;
    private final ChamberLayout boxSubType;
    private final double ql;
    private final double vb;
    private final double vb1;
    private final double fb;
    private final double fb1;
    /**
     * These start equal to vb, vb1, fb and fb1. The constructor may halve a volume for a
     * three-chamber sub-type, and may swap the pairs under the Simple model with a BP6 box. The
     * unadjusted fields keep the raw settings.
     */
    private double vbAdjusted;
    private double vb1Adjusted;
    private double fbAdjusted;
    private double fb1Adjusted;
    private final double fp;
    private final double vap;
    private final double qmp;
    private final double pd;
    private final boolean interiorIsEnabled;
    private final double interiorFreq;
    private final int interiorRise;
    private final double vasScaled;
    private final double sdScaled;
    private final double portVolume;
    private final double vapTotal;
    private final double powerPeakA;
    private final double powerPeakB;
    /**
     * Computed in the constructor but not final: the setters below replace them, so the getters
     * return the last value set, which need not be the derived one.
     */
    private double portSquareTotal;
    private double maxPortLength;
    private double portSquareTotal2;
    private double maxPortLength2;
    private final double spectrumC;
    private final double rho;
    /**
     * Built last, after every parameter, from the frequency limit and the per-kind maximum values;
     * pointCount caches its point count.
     */
    private final GraphScale scale;
    private final int pointCount;

    public SimulationModel(SpeakerSettings graph, SimulationConfiguration config, double maxFrequency, List<? extends ParamKind> graphTypes, Map<ParamKind, Double> maxValues) {
        Intrinsics.checkNotNullParameter(graph, "graph");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(graphTypes, "graphTypes");
        Intrinsics.checkNotNullParameter(maxValues, "maxValues");
        this.graph = graph;
        this.config = config;
        this.maxFrequency = maxFrequency;
        this.graphTypes = (List<ParamKind>) graphTypes;
        this.speakerId = graph.getSpeakerId();
        this.title = graph.getTitle();
        this.fs = graph.getFs();
        this.vas = graph.getVas();
        this.qts = graph.getQts();
        this.xMax = graph.getXMax();
        // A peak power of zero is replaced by 1.0 so later uses have a non-zero power; for example
        // 0 becomes 1.0, while 50 stays 50.
        this.powerPeak = graph.getPowerPeak() == 0 ? 1.0d : graph.getPowerPeak();
        this.speakerNumType = graph.getSpeakerNumType();
        this.speakerNumMult = graph.getSpeakerNumMult();
        this.boxType = graph.getBoxType();
        this.boxSubType = graph.getBoxSubType();
        // Any Ql below 5 is raised to 7: 3 or 4.9 becomes 7, while 5 and above pass through
        // unchanged.
        this.ql = graph.getQl() < 5.0d ? 7.0d : graph.getQl();
        this.vb = graph.getVb();
        this.vb1 = graph.getVb1();
        this.fb = graph.getFb();
        this.fb1 = graph.getFb1();
        this.vbAdjusted = graph.getVb();
        this.vb1Adjusted = graph.getVb1();
        this.fbAdjusted = graph.getFb();
        this.fb1Adjusted = graph.getFb1();
        this.fp = graph.getFp();
        this.vap = graph.getVap();
        this.qmp = graph.getQmp();
        this.pd = graph.getPd();
        this.interiorIsEnabled = config.isInteriorEnable();
        this.interiorFreq = config.getInteriorFreq();
        this.interiorRise = config.getInteriorRise();
        PortTuning.Companion companion = PortTuning.Companion;
        // The driver compliance volume is scaled through PortTuning by the driver layout, box
        // sub-type and multiplier, while vas keeps the unscaled value.
        this.vasScaled = PortTuning.Companion.scaledByCount(companion, graph.getVas(), this.speakerNumType, this.boxSubType, this.speakerNumMult, false, 16, null);
        // The cone area gets the same count scaling and is then divided by one million.
        this.sdScaled = PortTuning.Companion.scaledByCount(companion, graph.getSd(), this.speakerNumType, this.boxSubType, this.speakerNumMult, false, 16, null) / 1E06d;
        // Total port volume is the port count times pd, divided by one million; a port count of
        // zero gives zero here, unlike the area total below.
        this.portVolume = graph.getPortCount() * graph.getPd() / 1E06d;
        // Passive radiator volume times the port count, so vapTotal is zero when there are no
        // ports.
        this.vapTotal = graph.getPortCount() * this.vap;
        this.powerPeakA = this.powerPeak;
        // Both peak-power fields hold the same value, already normalised from zero to 1.0.
        this.powerPeakB = this.powerPeakA;
        // Halving runs before the BP6 comparison below, so that comparison sees the halved volume.
        // With threeChambersLFOut, vb 50 and vb1 30, vbAdjusted becomes 25 and is then swapped
        // with 30.
        switch (this.boxSubType) {
            case threeChambersLFIn:
                this.vb1Adjusted /= 2.0d;
                break;
            case threeChambersLFOut:
                this.vbAdjusted /= 2.0d;
                break;
            default:
                break;
        }
        // Only the Simple computation model reorders chambers; under any other model the adjusted
        // values stay as set above.
        if (graph.getComputationModel() == ComplexityLevel.Simple) {
            switch (this.boxType) {
                case BP6: {
                    // the larger chamber goes first, its tuning moves with it
                    double vbCurrent = this.vbAdjusted;
                    double vb1Current = this.vb1Adjusted;
                    // The swap happens only when the first chamber is strictly smaller. For vb 20
                    // and vb1 30 it gives vbAdjusted 30, vb1Adjusted 20, fbAdjusted equal to fb1
                    // and fb1Adjusted equal to fb; equal volumes keep their order. The tunings are
                    // read straight from the settings, which still match the adjusted tunings
                    // because nothing has changed them yet.
                    if (vbCurrent < vb1Current) {
                        this.vbAdjusted = vb1Current;
                        this.vb1Adjusted = vbCurrent;
                        this.fbAdjusted = graph.getFb1();
                        this.fb1Adjusted = graph.getFb();
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // Total area is the single-port area times the port count; a count of zero is treated as
        // one, so the single-port area is still kept.
        this.portSquareTotal = graph.getPortSquare() * (graph.getPortCount() == 0 ? 1 : graph.getPortCount());
        // each flared end takes half its radius off the usable port length
        double maxLength;
        // For port length 100, rad0 20 and rad1 10, one flared end gives 90 and two give 100 - (10
        // + 5) = 85. The result is clamped at zero, so a port shorter than the flare removal gives
        // 0 rather than a negative length.
        switch (graph.getFlared()) {
            case one:
                maxLength = Math.max(graph.getPortLength() - graph.getFlaredRad0() / 2.0d, 0.0d);
                break;
            case two:
                maxLength = Math.max(graph.getPortLength() - (graph.getFlaredRad0() / 2.0d + graph.getFlaredRad1() / 2.0d), 0.0d);
                break;
            default:
                maxLength = graph.getPortLength();
                break;
        }
        this.maxPortLength = maxLength;
        // The second port set follows the same rules using its own count, area, length and flare
        // radii.
        this.portSquareTotal2 = graph.getPortSquare1() * (graph.getPortCount1() == 0 ? 1 : graph.getPortCount1());
        double maxLength2;
        switch (graph.getFlared1()) {
            case one:
                maxLength2 = Math.max(graph.getPortLength1() - graph.getFlaredRad01() / 2.0d, 0.0d);
                break;
            case two:
                maxLength2 = Math.max(graph.getPortLength1() - (graph.getFlaredRad01() / 2.0d + graph.getFlaredRad11() / 2.0d), 0.0d);
                break;
            default:
                maxLength2 = graph.getPortLength1();
                break;
        }
        this.maxPortLength2 = maxLength2;
        this.spectrumC = graph.getC();
        this.rho = graph.getRho();
        this.scale = new GraphScale(1280, 20, maxFrequency, maxValues);
        this.pointCount = this.scale.getPointCount();
    }

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the subclass for the settings' computation model: Simple builds through
         * ResponseCurves and Complex through SpeakerResponseModel. Any other value returns null,
         * which callers must handle.
         */
        public final SimulationModel create(SpeakerSettings graph, SimulationConfiguration config, double maxFrequency, List<? extends ParamKind> graphTypes, Map<ParamKind, Double> maxValues) {
            Intrinsics.checkNotNullParameter(graph, "graph");
            Intrinsics.checkNotNullParameter(config, "config");
            Intrinsics.checkNotNullParameter(graphTypes, "graphTypes");
            Intrinsics.checkNotNullParameter(maxValues, "maxValues");
            switch (graph.getComputationModel()) {
                case Simple:
                    return ResponseCurves.Companion.create(graph, config, maxFrequency, graphTypes, maxValues);
                case Complex:
                    return SpeakerResponseModel.Companion.create(graph, config, maxFrequency, graphTypes, maxValues);
                default:
                    return null;
            }
        }
    }

    public final double getRho() {
        return this.rho;
    }

    public final double getSdScaled() {
        return this.sdScaled;
    }

    public final int getSpeakerNumMult() {
        return this.speakerNumMult;
    }

    /**
     * Returns the driver layout, speakerNumType.
     */
    public final ChamberLayout2 getType() {
        return this.speakerNumType;
    }

    public final String getName() {
        return this.title;
    }

    public final double getVap() {
        return this.vap;
    }

    public final double getVapTotal() {
        return this.vapTotal;
    }

    public final double getVas() {
        return this.vas;
    }

    public final double getVasScaled() {
        return this.vasScaled;
    }

    public final double getVb() {
        return this.vb;
    }

    public final double getVbAdjusted() {
        return this.vbAdjusted;
    }

    public final double getVb1() {
        return this.vb1;
    }

    public final double getVb1Adjusted() {
        return this.vb1Adjusted;
    }

    public final double getXMax() {
        return this.xMax;
    }

    /**
     * Replaces the usable port length derived in the constructor; nothing recomputes it from the
     * flare settings afterwards.
     */
    public final void setMaxPortLength(double maxPortLength) {
        this.maxPortLength = maxPortLength;
    }

    public final void setMaxPortLength2(double maxPortLength2) {
        this.maxPortLength2 = maxPortLength2;
    }

    public final void setPortSquareTotal(double portSquareTotal) {
        this.portSquareTotal = portSquareTotal;
    }

    public final void setPortSquareTotal2(double portSquareTotal2) {
        this.portSquareTotal2 = portSquareTotal2;
    }

    /**
     * Returns the box sub-type, the same value that drives the three-chamber halving.
     */
    public final ChamberLayout getFilter() {
        return this.boxSubType;
    }

    /**
     * Returns the box type, the same value that the BP6 swap checks.
     */
    public final EnclosureType getRatioByStep() {
        return this.boxType;
    }

    /**
     * Returns the value read from the settings' getC.
     */
    public final double getSpectrumByType() {
        return this.spectrumC;
    }

    /**
     * Returns a non-negative attenuation for the interior setting at the given frequency. It
     * returns zero when interior mode is off or the rise is not 3, 6 or 12. Each rise works from
     * the ratio interiorFreq / frequency, and at a frequency equal to interiorFreq all three give
     * about 3.01. For rise 3 at that point, 1.7 / (2.4 + 1) = 0.5, log10 of that is -0.301, and
     * times -10 it is 3.01.
     */
    public final double calcAttenuation(double frequency) {
        double log10;
        if (!this.interiorIsEnabled) {
            return 0.0d;
        }
        int rise = this.interiorRise;
        double scale = 10;
        if (rise == 3) {
            log10 = Math.log10(1.7d / (((this.interiorFreq / frequency) * 2.4d) + 1.0d)) * (-scale);
        } else if (rise == 6) {
            double sqrt = (Math.sqrt(4.49d) + 0.7d) / 2.0d;
            log10 = Math.log10(1.0d / ((Math.pow((this.interiorFreq / frequency) * sqrt, 2.0d) + ((sqrt * (this.interiorFreq / frequency)) * (-0.7d))) + 1)) * (-scale);
        } else if (rise == 12) {
            double sqrt2 = Math.sqrt((Math.sqrt(4.01d) + 0.1d) / 2.0d);
            log10 = Math.log10(1.0d / ((Math.pow((this.interiorFreq / frequency) * sqrt2, 4.0d) + (Math.pow((this.interiorFreq / frequency) * sqrt2, 2.0d) * (-0.1d))) + 1)) * (-scale);
        } else {
            log10 = 0.0d;
        }
        // Negative results are clamped to zero. For rise 3 at frequencies far above interiorFreq
        // the ratio nears 0, giving log10(1.7) × -10 ≈ -2.3, so 0 is returned.
        if (log10 > 0.0d) {
            return log10;
        }
        return 0.0d;
    }

    /**
     * Returns the GraphScale built at the end of construction.
     */
    public final GraphScale getMaxStep() {
        return this.scale;
    }

    /**
     * Returns the cached point count of that GraphScale.
     */
    public final int getStepSize() {
        return this.pointCount;
    }

    /**
     * Returns fb, the raw first tuning, not the adjusted one.
     */
    public final double getMinStep() {
        return this.fb;
    }

    public final double getFbAdjusted() {
        return this.fbAdjusted;
    }

    public final double getFb1() {
        return this.fb1;
    }

    public final double getFb1Adjusted() {
        return this.fb1Adjusted;
    }

    public final double getFp() {
        return this.fp;
    }

    public final double getFs() {
        return this.fs;
    }

    public final SpeakerSettings getGraph() {
        return this.graph;
    }

    public final List<ParamKind> getGraphTypes() {
        return this.graphTypes;
    }

    public final double getPd() {
        return this.pd;
    }

    public final double getPortVolume() {
        return this.portVolume;
    }

    public final double getMaxPortLength() {
        return this.maxPortLength;
    }

    public final double getMaxPortLength2() {
        return this.maxPortLength2;
    }

    public final double getPortSquareTotal() {
        return this.portSquareTotal;
    }

    public final double getPortSquareTotal2() {
        return this.portSquareTotal2;
    }

    public final double getPowerPeakA() {
        return this.powerPeakA;
    }

    public final double getPowerPeakB() {
        return this.powerPeakB;
    }

    public final double getQl() {
        return this.ql;
    }

    public final double getQmp() {
        return this.qmp;
    }

    public final double getQts() {
        return this.qts;
    }

    // The graph summaries and limits name these values differently: box (Vb, Vb1, Fb1), passive
    // radiator (fp, Vap, Qmp), driver (fs, Vas, Qts), Xmax and rated power.
    public final double getBoxVolume() {
        return this.vb;
    }

    public final double getSecondVolume() {
        return this.vb1;
    }

    public final double getSecondFrequency() {
        return this.fb1;
    }

    public final double getRadiatorFrequency() {
        return this.fp;
    }

    public final double getRadiatorVolume() {
        return this.vap;
    }

    public final double getRadiatorQ() {
        return this.qmp;
    }

    public final double getDriverFrequency() {
        return this.fs;
    }

    public final double getDriverVolume() {
        return this.vas;
    }

    public final double getDriverQ() {
        return this.qts;
    }

    public final double getV() {
        return this.vb;
    }

    public final double getW() {
        return this.vb1;
    }

    public final double getY() {
        return this.fb1;
    }

    public final double getD() {
        return this.fp;
    }

    public final double getE() {
        return this.vap;
    }

    public final double getPassiveFactor() {
        return this.qmp;
    }

    public final double getG() {
        return this.fs;
    }

    public final double getH() {
        return this.vas;
    }

    public final double getTsFactor() {
        return this.qts;
    }

    public final double getMaxExcursion() {
        return this.xMax;
    }

    /**
     * Same value as getPowerPeakA, so a zero peak power in the settings reads back here as 1.0.
     */
    public final double getMaxPower() {
        return this.powerPeakA;
    }

    public abstract double calcValue(double frequency, ParamKind paramKind);

    public abstract Map<ParamKind, List<Vector2D>> getPaths();
}
