/*
 * Maps each of nine plotted parameter kinds to the string resource id of its title, in a read-only
 * map that is built once at class load and returned by getTitleResIds().
 */
package com.ralderia.ui.graphs.views;

import com.ralderia.app.R;

import app.graph.types.ParamKind;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class GraphTitles {
    private static final Map<ParamKind, Integer> titles;

    public static final Map<ParamKind, Integer> getTitleResIds() {
        return titles;
    }
    static {
        // Covers the same nine kinds as GraphColors, so kinds such as excursionPassive or vav1 get
        // a null id from this map.
        titles = MapsKt.mapOf(
                TuplesKt.to(ParamKind.afr, R.string.graphs_tf),
                TuplesKt.to(ParamKind.spl, R.string.graphs_spl),
                TuplesKt.to(ParamKind.pfr, R.string.graphs_tfp),
                TuplesKt.to(ParamKind.td, R.string.graphs_tfgd),
                TuplesKt.to(ParamKind.excursion, R.string.graphs_cd),
                TuplesKt.to(ParamKind.imp, R.string.graphs_imp),
                TuplesKt.to(ParamKind.vav, R.string.graphs_vav),
                TuplesKt.to(ParamKind.maxSpl, R.string.graphs_mspl),
                TuplesKt.to(ParamKind.maxPow, R.string.graphs_mp));
    }
}
