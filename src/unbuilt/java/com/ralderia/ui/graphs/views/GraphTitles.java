package com.ralderia.ui.graphs.views;

import com.ralderia.app.R;

import core.data.graph.config.types.GraphType;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * String resource id of the title for each graph type. It has the same keys as GraphColors, so
 * types outside this set get null from the map.
 */
public final class GraphTitles {
    private static final Map<GraphType, Integer> titles;

    public static final Map<GraphType, Integer> getTitleResIds() {
        return titles;
    }
    static {
        titles = MapsKt.mapOf(
                TuplesKt.to(GraphType.afr, R.string.graphs_tf),
                TuplesKt.to(GraphType.spl, R.string.graphs_spl),
                TuplesKt.to(GraphType.pfr, R.string.graphs_tfp),
                TuplesKt.to(GraphType.td, R.string.graphs_tfgd),
                TuplesKt.to(GraphType.excursion, R.string.graphs_cd),
                TuplesKt.to(GraphType.imp, R.string.graphs_imp),
                TuplesKt.to(GraphType.vav, R.string.graphs_vav),
                TuplesKt.to(GraphType.maxSpl, R.string.graphs_mspl),
                TuplesKt.to(GraphType.maxPow, R.string.graphs_mp));
    }
}
