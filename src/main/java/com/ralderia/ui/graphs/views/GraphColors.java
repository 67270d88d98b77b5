/*
 * Keeps one fixed color for each of nine plotted parameter kinds in a read-only map that is built
 * once at class load and returned by getColors().
 */
package com.ralderia.ui.graphs.views;

import app.graph.types.ParamKind;
import app.geometry.Color;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class GraphColors {
    private static final Map<ParamKind, Color> colors;
    static {
        // Kinds not listed here, such as excursionPassive or vav1, give null from get. The mask 8
        // in each Color call marks the fourth argument as defaulted, so the 0.0f passed there is
        // not used.
        colors = MapsKt.mapOf(
                TuplesKt.to(ParamKind.afr, new Color(1.0f, 0.0f, 0.0f, 0.0f, 8, null)),
                TuplesKt.to(ParamKind.spl, new Color(0.0f, 1.0f, 0.0f, 0.0f, 8, null)),
                TuplesKt.to(ParamKind.pfr, new Color(0.0f, 0.0f, 1.0f, 0.0f, 8, null)),
                TuplesKt.to(ParamKind.td, new Color(1.0f, 1.0f, 0.0f, 0.0f, 8, null)),
                TuplesKt.to(ParamKind.excursion, new Color(1.0f, 0.0f, 1.0f, 0.0f, 8, null)),
                TuplesKt.to(ParamKind.imp, new Color(0.5f, 0.5f, 1.0f, 0.0f, 8, null)),
                TuplesKt.to(ParamKind.vav, new Color(1.0f, 0.5f, 0.5f, 0.0f, 8, null)),
                TuplesKt.to(ParamKind.maxSpl, new Color(0.1f, 0.11f, 0.5f, 0.0f, 8, null)),
                TuplesKt.to(ParamKind.maxPow, new Color(0.7f, 0.7f, 0.7f, 0.0f, 8, null))
        );
    }

    public static final Map<ParamKind, Color> getColors() {
        return colors;
    }
}
