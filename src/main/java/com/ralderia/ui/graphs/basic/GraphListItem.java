/*
 * One row of a graph list. It holds a graph id, two formatted texts, flags and an ARGB color, plus
 * a weak link to a view model. The model-based constructor formats both texts with
 * GraphTextFormatter, converts the color, and then delegates to the plain constructor. Each notify
 * method reads the weakly held view model and forwards the event only if it implements
 * GraphItemListener. Without such a model, the event is silently dropped. List diffing identifies
 * rows by graph id and compares content by color, enabled and both texts.
 */
package com.ralderia.ui.graphs.basic;

import app.config.SimulationModel;
import app.measure.MeasureSystem;
import app.geometry.Color;
import app.ui.base.MainViewModel;
import app.ui.base.WeakViewItem;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class GraphListItem extends WeakViewItem {

    private final int graphId;
    private final String title;
    private final String description;
    private final boolean enabled;
    private final boolean highlighted;
    /**
     * Packed ARGB value from Color.toArgb, so rows can be compared with int equality.
     */
    private final int colorValue;

    public GraphListItem(
        int graphId,
        SimulationModel graph,
        MeasureSystem measureSystem,
        Color color,
        int graphType,
        boolean enabled,
        boolean highlighted,
        MainViewModel viewModel
    ) {
        // graphType picks which description mode the formatter uses; the view model also serves as
        // the StringProvider.
        this(
            graphId,
            GraphTextFormatter.buildDescription(
                graphId,
                graph,
                measureSystem,
                graphType,
                viewModel
            ),
            GraphTextFormatter.buildTitle(
                graph,
                measureSystem,
                viewModel
            ),
            enabled,
            highlighted,
            color.toArgb(),
            viewModel
        );
    }

    public GraphListItem(
        int graphId,
        String title,
        String desc,
        boolean enabled,
        boolean highlighted,
        int colorValue,
        MainViewModel viewModel
    ) {
        // The first argument takes its default value.
        super(null, viewModel, 1, null);

        this.graphId = graphId;
        this.title = title;
        this.description = desc;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.colorValue = colorValue;
    }

    /**
     * The reference may be null or already cleared; in both cases no listener is found and nothing
     * happens.
     */
    public void notifyReset() {
        WeakReference<MainViewModel> viewRef = getViewRef();
        MainViewModel viewModel = viewRef == null ? null : viewRef.get();

        // Only view models that implement GraphItemListener receive row events.
        GraphItemListener listener = viewModel instanceof GraphItemListener ? (GraphItemListener) viewModel : null;

        if (listener != null) {
            listener.onReset();
        }
    }

    public void notifySelected() {
        WeakReference<MainViewModel> viewRef = getViewRef();
        MainViewModel viewModel = viewRef == null ? null : viewRef.get();

        GraphItemListener listener = viewModel instanceof GraphItemListener ? (GraphItemListener) viewModel : null;

        if (listener != null) {
            listener.onSelected(graphId);
        }
    }

    public void notifyExpanded() {
        WeakReference<MainViewModel> viewRef = getViewRef();
        MainViewModel viewModel = viewRef == null ? null : viewRef.get();

        GraphItemListener listener = viewModel instanceof GraphItemListener ? (GraphItemListener) viewModel : null;

        if (listener != null) {
            listener.onExpanded(graphId);
        }
    }

    public void notifyVisibilityChanged(boolean visible) {
        WeakReference<MainViewModel> viewRef = getViewRef();
        MainViewModel viewModel = viewRef == null ? null : viewRef.get();

        GraphItemListener listener = viewModel instanceof GraphItemListener ? (GraphItemListener) viewModel : null;

        if (listener != null) {
            // Passes the requested visibility as given, together with this row's id.
            listener.onVisibilityChanged(graphId, visible);
        }
    }

    public void notifyRemoved() {
        WeakReference<MainViewModel> viewRef = getViewRef();
        MainViewModel viewModel = viewRef == null ? null : viewRef.get();

        GraphItemListener listener = viewModel instanceof GraphItemListener ? (GraphItemListener) viewModel : null;

        if (listener != null) {
            listener.onRemoved(graphId);
        }
    }

    /**
     * A non-GraphListItem never matches. highlighted is not among the compared fields, so rows
     * that differ only in highlight count as the same content.
     */
    @Override
    public boolean isSameContent(WeakViewItem newItem) {
        if (!(newItem instanceof GraphListItem)) {
            return false;
        } else if (colorValue != ((GraphListItem) newItem).colorValue) {
            return false;
        } else if (enabled != ((GraphListItem) newItem).enabled) {
            return false;
        } else if (!Intrinsics.areEqual(title, ((GraphListItem) newItem).title)) {
            return false;
        } else if (!Intrinsics.areEqual(description, ((GraphListItem) newItem).description)) {
            return false;
        }

        return true;
    }

    /**
     * Identity rests on graphId alone, so rows for the same graph are matched even if their texts
     * or colors changed.
     */
    @Override
    public boolean isSameItem(WeakViewItem newItem) {
        GraphListItem other = newItem instanceof GraphListItem ? (GraphListItem) newItem : null;

        return other != null && graphId == other.graphId;
    }

    public int getColorValue() {
        return colorValue;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
