package com.ralderia.ui.graphs.views;

import core.data.graph.config.types.GraphType;
import core.data.graph.drawing.model.GraphColor;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Fixed curve color for each graph type. Types not listed here, such as excursionPassive and vav1,
 * have no entry, so lookups for them return null.
 */
public final class GraphColors {
    private static final Map<GraphType, GraphColor> colors;
    static {
        colors = MapsKt.mapOf(
                TuplesKt.to(GraphType.afr, new GraphColor(1.0f, 0.0f, 0.0f, 0.0f, 8, null)),
                TuplesKt.to(GraphType.spl, new GraphColor(0.0f, 1.0f, 0.0f, 0.0f, 8, null)),
                TuplesKt.to(GraphType.pfr, new GraphColor(0.0f, 0.0f, 1.0f, 0.0f, 8, null)),
                TuplesKt.to(GraphType.td, new GraphColor(1.0f, 1.0f, 0.0f, 0.0f, 8, null)),
                TuplesKt.to(GraphType.excursion, new GraphColor(1.0f, 0.0f, 1.0f, 0.0f, 8, null)),
                TuplesKt.to(GraphType.imp, new GraphColor(0.5f, 0.5f, 1.0f, 0.0f, 8, null)),
                TuplesKt.to(GraphType.vav, new GraphColor(1.0f, 0.5f, 0.5f, 0.0f, 8, null)),
                TuplesKt.to(GraphType.maxSpl, new GraphColor(0.1f, 0.11f, 0.5f, 0.0f, 8, null)),
                TuplesKt.to(GraphType.maxPow, new GraphColor(0.7f, 0.7f, 0.7f, 0.0f, 8, null))
        );
    }

    public static final Map<GraphType, GraphColor> getColors() {
        return colors;
    }
}
