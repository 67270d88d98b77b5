/*
 * Gathers static facts about enclosure kinds: switch-based predicates that sort EnclosureType
 * values into bandpass, vented, closed, passive or standard, and fixed tables of step limits,
 * frequencies and per-parameter values. The tables are built once when the class loads, and every
 * getter returns those same instances. isPortedAt combines two predicates to ask whether a port
 * index exists for a kind. The later aliases only forward to the earlier predicates.
 */
package app.graph.types;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class EnclosureSpecs {
    /**
     * These three are only returned by their getters here; stepping from minStep to maxStep by
     * stepSize visits 100, 200, 300, 400 and 500.
     */
    private static final long minStep = 100L;
    private static final long stepSize = 100L;
    private static final long maxStep = 500L;
    /**
     * Built with Kotlin's listOf, holding 2000, 10000 and 22000 in that order.
     */
    private static final List<Double> frequencies = CollectionsKt.listOf(new Double[]{2000.0, 10000.0, 22000.0});
    private static final Map<ParamKind, List<Double>> spectrumByType;
    private static final Map<Double, Double> ratioByStep;

    /**
     * Both bandpass kinds give true; every other kind, unknown and passive included, gives false.
     */
    public static final boolean isBandpass(EnclosureType enc) {
        boolean result;
        switch (enc) {
            case BP4:
            case BP6:
                result = true;
                break;
            default:
                result = false;
        }

        return result;
    }

    public static final Map<Double, Double> getRatioByStep() {
        return ratioByStep;
    }

    public static final Map<ParamKind, List<Double>> getSpectrumByType() {
        return spectrumByType;
    }

    public static final List<Double> getFrequencies() {
        return frequencies;
    }

    public static final long getMaxStep() {
        return maxStep;
    }

    public static final long getStepSize() {
        return stepSize;
    }

    public static final long getMinStep() {
        return minStep;
    }

    public static final boolean isClosed(EnclosureType enc) {
        boolean result;
        switch (enc) {
            case closed:
                result = true;
                break;
            default:
                result = false;
        }

        return result;
    }

    public static final boolean isPortedAt(EnclosureType enc, int portIndex) {
        // Port 0 exists for vented and both bandpass kinds; any other index exists only for BP6.
        // For example, isPortedAt(BP4, 1) is false and isPortedAt(BP6, 1) is true.
        return portIndex == 0 ? isVentedType(enc) : isBandpass6(enc);
    }

    public static final boolean isVentedType(EnclosureType enc) {
        boolean result;
        switch (enc) {
            case BP4:
            case BP6:
            case vented:
                result = true;
                break;
            default:
                result = false;
        }

        return result;
    }

    public static final boolean isBandpass6(EnclosureType enc) {
        boolean result;
        switch (enc) {
            case BP6:
                result = true;
                break;
            default:
                result = false;
        }

        return result;
    }

    public static final boolean isPassive(EnclosureType enc) {
        boolean result;
        switch (enc) {
            case passive:
                result = true;
                break;
            default:
                result = false;
        }

        return result;
    }

    static {
        // pfr, excursionPassive and vav1 have no entry, so a lookup for them returns null. maxPow
        // holds four values where every other kind holds three.
        Map spectrum = MapsKt.mapOf(TuplesKt.to(ParamKind.afr, CollectionsKt.listOf(new Double[]{6.0, 12.0, 18.0})), TuplesKt.to(ParamKind.spl, CollectionsKt.listOf(new Double[]{120.0, 140.0, 160.0})), TuplesKt.to(ParamKind.td, CollectionsKt.listOf(new Double[]{20.0, 40.0, 60.0})), TuplesKt.to(ParamKind.excursion, CollectionsKt.listOf(new Double[]{20.0, 40.0, 60.0})), TuplesKt.to(ParamKind.imp, CollectionsKt.listOf(new Double[]{60.0, 120.0, 180.0})), TuplesKt.to(ParamKind.vav, CollectionsKt.listOf(new Double[]{40.0, 60.0, 80.0})), TuplesKt.to(ParamKind.maxSpl, CollectionsKt.listOf(new Double[]{120.0, 140.0, 160.0})), TuplesKt.to(ParamKind.maxPow, CollectionsKt.listOf(new Double[]{300.0, 1000.0, 10000.0, 20000.0})));
        spectrumByType = spectrum;
        // The keys 6, 12 and 18 repeat the afr list and map to 20, 40 and 60, so
        // getRatioByStep().get(12.0) gives 40.0; only these exact Double keys match.
        ratioByStep = MapsKt.mapOf(TuplesKt.to(6.0, 20.0), TuplesKt.to(12.0, 40.0), TuplesKt.to(18.0, 60.0));
    }

    // The enclosure model's names for the predicates above.
    public static final boolean isVented(EnclosureType enc) {
        return isVentedType(enc);
    }

    public static final boolean hasSecondChamber(EnclosureType enc) {
        return isBandpass(enc);
    }

    public static final boolean hasSecondVent(EnclosureType enc) {
        return isBandpass6(enc);
    }

    /**
     * The enclosure kinds built from the standard rows (closed, vented and both bandpass types);
     * passive and unknown are not.
     */
    public static final boolean isStandard(EnclosureType enc) {
        boolean result;
        switch (enc) {
            case closed:
            case vented:
            case BP4:
            case BP6:
                result = true;
                break;
            default:
                result = false;
        }

        return result;
    }

    // A band-pass driver sits on the inner bulkhead, with its magnet in the rear chamber.
    public static final boolean isRearMagnet(EnclosureType enc) {
        return isBandpass(enc);
    }
}
