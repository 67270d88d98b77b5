/*
 * Maps a normalized horizontal position in [0, 1] onto a logarithmic frequency axis running from
 * 10 Hz up to maxFrequency, and turns values into fractions of a per-ParamKind maximum. The
 * constructor derives the point count and reciprocal step sizes once, and the curve and line
 * builders read them. getConstraintPoints walks the axis with toFrequency, while getMaxValue
 * supplies each scaling divisor, falling back when a kind has no entry. Two fixed tables, a
 * frequency list and a flag list of 29 entries each, are shared statically through Companion.
 */
package app.config;

import app.geometry.Vector2D;
import app.graph.types.EnclosureSpecs;
import app.graph.types.ParamKind;
import app.measure.GraphDefaults;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds common scaling and curve-building helpers for component graphs.
 */
public final class GraphScale {

    /**
     * Number of intervals along the x axis; pointCount and invDivisions are derived from it.
     */
    private final int divisions;
    private final int steps;
    private final int pointCount;
    /**
     * Reciprocal of divisions, used as the x step between curve points; a divisions of 0 makes it
     * infinite.
     */
    private final double invDivisions;
    private final double invSteps;
    private final double maxFrequency;
    /**
     * Per-kind maximum used as the divisor when scaling values to fractions; kinds missing from it
     * fall back to 15.0 in getMaxValue.
     */
    private final Map<ParamKind, Double> maxValues;

    public GraphScale(int divisions, int steps, double maxFrequency, Map<ParamKind, Double> maxValues) {
        this.divisions = divisions;
        this.steps = steps;
        this.maxFrequency = maxFrequency;
        this.maxValues = maxValues;
        // One more point than intervals so both ends are included, e.g. divisions 100 gives 101
        // points spaced 0.01 apart.
        this.pointCount = divisions + 1;
        this.invDivisions = 1.0 / (double) divisions;
        this.invSteps = 1.0 / (double) steps;
    }

    /**
     * Uses the default maximum values when bit 8 of {@code mask} is set.
     */
    public GraphScale(int divisions, int steps, double maxFrequency, Map maxValues, int mask, DefaultConstructorMarker marker) {
        // Only bit 8 is tested; every other argument is passed through unchanged.
        this(divisions, steps, maxFrequency, (mask & 8) != 0 ? GraphDefaults.getDefaultMaxValues() : maxValues);
    }

    public double toFrequency(double t) {
        // Clamps t into [0, 1], so values outside that range map to 10 Hz or maxFrequency.
        double clamped = Math.max(Math.min(t, 1.0), 0.0);
        double logMin = Math.log10(10.0);
        double logMax = Math.log10(this.maxFrequency);
        // Interpolates linearly in log space, e.g. with maxFrequency 1000 the exponents run 1 to 3
        // and t = 0.5 gives 10^2 = 100 Hz.
        return Math.pow(10.0, logMin + clamped * (logMax - logMin));
    }

    public double logFraction(double frequency, double maxValue) {
        // Frequencies are held within [10, maxFrequency], so anything at or below 10 Hz yields 0.
        double clamped = Math.min(this.maxFrequency, frequency);
        double lowerBound = 10.0;
        double logMin = Math.log10(Math.max(clamped, lowerBound));
        double logBase = Math.log10(lowerBound);
        double logMax = Math.log10(this.maxFrequency);
        // Inverse of toFrequency scaled by maxValue, e.g. 100 Hz with maxFrequency 1000 gives (2 -
        // 1) / (3 - 1) = 0.5, so a maxValue of 2 returns 1.0.
        return maxValue * ((logMin - logBase) / (logMax - logBase));
    }

    public double toFraction(ParamKind graphType, double value) {
        // Holds the reciprocal of the kind's maximum, so the multiplication below divides by it.
        double maxValue = 1.0 / getMaxValue(graphType);
        switch (graphType) {
            case excursion:
            case maxPow:
                // Scales only these two kinds, e.g. value 3 against the default maximum 15 gives
                // 0.2; every other kind returns 0.0.
                return value * maxValue;
            default:
                return 0.0;
        }
    }

    /**
     * Only td produces points; any other kind returns an empty list.
     */
    public List<Vector2D> getConstraintPoints(ParamKind graphType) {
        switch (graphType) {
            case td: {
                double xFrac = 0.0;
                double maxValue = 1.0 / getMaxValue(ParamKind.td);
                List<Vector2D> points = new ArrayList<>();
                int index = 0;
                // A pointCount of zero or less returns the empty list before the do-while, which
                // would otherwise add one point.
                if (pointCount <= 0) {
                    return points;
                }
                do {
                    int step = index + 1;
                    double fHz = toFrequency(xFrac);
                    // Evaluates a fixed power-law expression of the frequency, then scales it by
                    // the reciprocal of the td maximum to give a y fraction.
                    double yVal = 1160.6000000000001 / (Math.pow(fHz, 0.81511) * 5.6413 - fHz) * maxValue;
                    points.add(new Vector2D(xFrac, yVal));
                    // xFrac grows by repeated addition, so the last point may sit slightly off
                    // 1.0; toFrequency clamps anything above 1.
                    xFrac += invDivisions;
                    index = step;
                } while (index < pointCount);
                return points;
            }
            default:
                return CollectionsKt.emptyList();
        }
    }

    public List<Double> getConstraintValues(ParamKind graphType) {
        // The reciprocal is computed for every kind but only the vav case uses it.
        double maxValue = 1.0 / getMaxValue(graphType);
        switch (graphType) {
            case afr:
                // Returns one value from the step count alone, e.g. steps 12 gives 1 - 0.5 = 0.5.
                return CollectionsKt.listOf(1.0 - (6.0 * invSteps));
            case vav:
                // Two horizontal levels, 17 and 35, each expressed as a fraction of the vav
                // maximum.
                return CollectionsKt.listOf(17.0 * maxValue, 35.0 * maxValue);
            default:
                return CollectionsKt.emptyList();
        }
    }

    public double getAfrLimit() {
        // The afr maximum is used as the lookup key into the step table; a missing entry yields
        // 20.0.
        Double value = EnclosureSpecs.getRatioByStep().get(getMaxValue(ParamKind.afr));
        return value != null ? value : 20.0;
    }

    public int getDivisions() {
        return divisions;
    }

    public int getSteps() {
        return steps;
    }

    public int getPointCount() {
        return pointCount;
    }

    public double getInvDivisions() {
        return invDivisions;
    }

    public double getInvSteps() {
        return invSteps;
    }

    public double getMaxFrequency() {
        return maxFrequency;
    }

    public double getMaxValue(ParamKind graphType) {
        Double value = maxValues.get(graphType);
        return value != null ? value : 15.0;
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Static access point for the shared tables; the marker constructor is what the static
     * Companion field uses.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<Double> getFrequencies() {
            return GraphScale.frequencies;
        }

        public final List<Boolean> getFlags() {
            return GraphScale.booleanFlags;
        }
    }

    /**
     * 29 frequencies in Hz: decades 10 to 100, 100 to 1000 and 1000 to 10000, then 22000.
     */
    private static final List<Double> frequencies = CollectionsKt.listOf(
            10.0, 20.0, 30.0, 40.0, 50.0, 60.0, 70.0, 80.0, 90.0, 100.0,
            200.0, 300.0, 400.0, 500.0, 600.0, 700.0, 800.0, 900.0, 1000.0,
            2000.0, 3000.0, 4000.0, 5000.0, 6000.0, 7000.0, 8000.0, 9000.0, 10000.0, 22000.0
    );

    /**
     * Holds exactly as many entries as the frequency list, 29.
     */
    private static final List<Boolean> booleanFlags = CollectionsKt.listOf(
            Boolean.TRUE,
            Boolean.TRUE,
            Boolean.FALSE,
            Boolean.FALSE,
            Boolean.TRUE,
            Boolean.FALSE,
            Boolean.FALSE,
            Boolean.FALSE,
            Boolean.FALSE,
            Boolean.TRUE,
            Boolean.TRUE,
            Boolean.TRUE,
            Boolean.FALSE,
            Boolean.FALSE,
            Boolean.FALSE,
            Boolean.FALSE,
            Boolean.FALSE,
            Boolean.FALSE,
            Boolean.TRUE,
            Boolean.TRUE,
            Boolean.FALSE,
            Boolean.FALSE,
            Boolean.FALSE,
            Boolean.FALSE,
            Boolean.FALSE,
            Boolean.FALSE,
            Boolean.FALSE,
            Boolean.TRUE,
            Boolean.TRUE
    );
}
