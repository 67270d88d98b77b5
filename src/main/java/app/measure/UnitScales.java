/*
 * Fixed table of scale factors per measure system, keyed by an integer step index from 0 to 4.
 */
package app.measure;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class UnitScales {
    /**
     * Metric steps are 1, 1, 5, 10 and 20. Imperial steps are 1, 1.5875, 3.175, 6.35 and 12.7,
     * each doubling the last from index 1 onward. A system or index not in the table gives null on
     * lookup.
     */
    private static final Map<MeasureSystem, Map<Integer, Double>> scaleTables = MapsKt.mapOf(TuplesKt.to(MeasureSystem.metric, MapsKt.mapOf(TuplesKt.to(0, Double.valueOf(1.0d)), TuplesKt.to(1, Double.valueOf(1.0d)), TuplesKt.to(2, Double.valueOf(5.0d)), TuplesKt.to(3, Double.valueOf(10.0d)), TuplesKt.to(4, Double.valueOf(20.0d)))), TuplesKt.to(MeasureSystem.imperial, MapsKt.mapOf(TuplesKt.to(0, Double.valueOf(1.0d)), TuplesKt.to(1, Double.valueOf(1.5875d)), TuplesKt.to(2, Double.valueOf(3.175d)), TuplesKt.to(3, Double.valueOf(6.35d)), TuplesKt.to(4, Double.valueOf(12.7d)))));

    public static final Map<MeasureSystem, Map<Integer, Double>> getScaleTables() {
        return scaleTables;
    }
}
