/*
 * Static binding setters that forward each value to the adapter of a GraphsRecyclerView. When the
 * view has no adapter yet, the value is dropped. setSelectedIndex also converts a null index to -1
 * and may smooth-scroll the list back to its first position.
 */
package com.ralderia.ui.graphs;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.config.SimulationModel;
import app.graph.types.ParamKind;
import app.geometry.Color;

import java.util.List;
import java.util.Map;

public final class GraphsViewBindings {

    private GraphsViewBindings() { }

    /**
     * Holds no state; every method is static and reads everything it needs from the view passed
     * in.
     */
    public static final GraphsViewBindings INSTANCE = new GraphsViewBindings();

    /**
     * A null index becomes -1, which the adapter treats as no selection.
     */
    public static void setSelectedIndex(GraphsRecyclerView view, Integer selectedIndex) {
        GraphsAdapter adapter = view.getGraphsAdapter();

        if (adapter != null) {
            adapter.setSelectedIndex(selectedIndex == null ? -1 : selectedIndex);
        }

        // Scrolls only when auto-scroll is on and the index is above 0. For example, index 3
        // scrolls to the top, while 0 or null does not scroll.
        if (view.getAutoScrollToFocus() && (selectedIndex == null ? -1 : selectedIndex) > 0) {
            LinearLayoutManager layoutManager = view.getExtLayoutManager();

            if (layoutManager != null) {
                // Position 0 is where the adapter puts the combined cell when the selection is
                // valid.
                layoutManager.smoothScrollToPosition(view, null, 0);
            }
        }
    }

    public static void setGraphs(GraphsRecyclerView view, List<? extends SimulationModel> graphs) {
        GraphsAdapter adapter = view.getGraphsAdapter();

        if (adapter != null) {
            adapter.setGraphs(graphs);
        }
    }

    public static void setColors(GraphsRecyclerView view, List<Color> colors) {
        GraphsAdapter adapter = view.getGraphsAdapter();

        if (adapter != null) {
            adapter.setColors(colors);
        }
    }

    public static void setVisibility(GraphsRecyclerView view, Map<Integer, Boolean> visibility) {
        GraphsAdapter adapter = view.getGraphsAdapter();

        if (adapter != null) {
            adapter.setVisibility(visibility);
        }
    }

    public static void setShowExtras(GraphsRecyclerView view, boolean showExtras) {
        GraphsAdapter adapter = view.getGraphsAdapter();

        if (adapter != null) {
            adapter.setShowExtras(showExtras);
        }
    }

    public static void setGraphTypes(GraphsRecyclerView view, List<? extends ParamKind> graphTypes) {
        GraphsAdapter adapter = view.getGraphsAdapter();

        if (adapter != null) {
            adapter.setGraphTypes(graphTypes);
        }
    }

    /**
     * The adapter rebuilds its renderer from this value and its current per-kind maxima.
     */
    public static void setMaxValue(GraphsRecyclerView view, double maxValue) {
        GraphsAdapter adapter = view.getGraphsAdapter();

        if (adapter != null) {
            adapter.setMaxValue(maxValue);
        }
    }

    /**
     * Also rebuilds the adapter's renderer, together with the last value from setMaxValue.
     */
    public static void setMaxValues(GraphsRecyclerView view, Map<ParamKind, Double> maxValues) {
        GraphsAdapter adapter = view.getGraphsAdapter();

        if (adapter != null) {
            adapter.setMaxValues(maxValues);
        }
    }

}
