/*
 * Holds the fallback values GraphSettingsPresenter uses when a preference has not been stored yet:
 * six colour strings and an upper plot limit for each listed graph kind. Both collections are
 * built once in the static initializer, and the getters return those same instances.
 */
package app.measure;

import app.geometry.Color;
import app.graph.types.ParamKind;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class GraphDefaults {
    private static final List<String> defaultColors;
    private static final Map<ParamKind, Double> defaultMaxValues;

    public static final List<String> getDefaultColors() {
        return defaultColors;
    }

    public static final Map<ParamKind, Double> getDefaultMaxValues() {
        return defaultMaxValues;
    }

    static {
        // Each Color is turned into its toString form because the presenter keeps colours under
        // "colors2" as strings and parses them back with new Color(String).
        defaultColors = CollectionsKt.listOf((new Color(1.0F, 0.0F, 0.0F, 1.0F)).toString(), (new Color(0.0F, 0.67F, 0.0F, 1.0F)).toString(), (new Color(0.0F, 0.0F, 1.0F, 1.0F)).toString(), (new Color(1.0F, 0.6F, 0.0F, 1.0F)).toString(), (new Color(1.0F, 0.0F, 1.0F, 1.0F)).toString(), (new Color(0.0F, 0.67F, 1.0F, 1.0F)).toString());
        // spl and maxSpl share 140, and td and excursion share 40; a ParamKind that is not listed
        // here gets no default max value.
        defaultMaxValues = MapsKt.mapOf(TuplesKt.to(ParamKind.afr, 18.0D), TuplesKt.to(ParamKind.spl, 140.0D), TuplesKt.to(ParamKind.pfr, 360.0D), TuplesKt.to(ParamKind.td, 40.0D), TuplesKt.to(ParamKind.excursion, 40.0D), TuplesKt.to(ParamKind.imp, 120.0D), TuplesKt.to(ParamKind.vav, 80.0D), TuplesKt.to(ParamKind.maxSpl, 140.0D), TuplesKt.to(ParamKind.maxPow, 1000.0D));
    }
}
