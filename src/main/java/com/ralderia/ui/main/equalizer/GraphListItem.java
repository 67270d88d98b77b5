/*
 * A list row for one graph, holding an id, title, description and an int value. The second
 * constructor fills the value with an ARGB colour. isSameItem compares only ids, while
 * isSameContent compares value, title and description. The notify methods pass the id to the
 * parent view model, but only when the parent is still reachable and implements GraphListener;
 * otherwise they do nothing.
 */
package com.ralderia.ui.main.equalizer;

import app.config.SimulationModel;
import app.geometry.Color;
import app.measure.MeasureSystem;
import app.ui.base.MainViewModel;
import app.ui.base.WeakViewItem;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class GraphListItem extends WeakViewItem {
    private final String description;

    private final int itemId;

    private final String title;

    private final int value;

    public GraphListItem(int itemId, @NotNull String title, @NotNull String desc, int value, @NotNull MainViewModel parent) {
        super(null, parent, 1, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(desc, "desc");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        this.itemId = itemId;
        this.title = title;
        this.description = desc;
        this.value = value;
    }

    @Override // app.ui.base.WeakViewItem
    public boolean isSameContent(@NotNull WeakViewItem newItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
        boolean result = false;
        // Any other item type never counts as the same content. The id is left to isSameItem, so
        // two rows with different ids can still match here.
        if (newItem instanceof GraphListItem) {
            GraphListItem graphListItem = (GraphListItem) newItem;
            if (this.value == graphListItem.value && kotlin.jvm.internal.Intrinsics.areEqual(this.title, graphListItem.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.description, graphListItem.description)) {
                result = true;
            }
        }
        return result;
    }

    @Override // app.ui.base.WeakViewItem
    public boolean isSameItem(@NotNull WeakViewItem newItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
        // A non-GraphListItem yields null, so the result is false instead of a ClassCastException.
        GraphListItem graphListItem = newItem instanceof GraphListItem ? (GraphListItem) newItem : null;
        return graphListItem != null && this.itemId == graphListItem.itemId;
    }

    public final int getValue() {
        return this.value;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    /**
     * Like notifyRemove and notifySelect, this is a no-op when the parent has been collected or
     * does not listen for graph actions.
     */
    public final void notifyEdit() {
        GraphListener listener = getListener();
        if (listener != null) {
            listener.edit(this.itemId);
        }
    }

    public final void notifyRemove() {
        GraphListener listener = getListener();
        if (listener != null) {
            listener.remove(this.itemId);
        }
    }

    public final void notifySelect() {
        GraphListener listener = getListener();
        if (listener != null) {
            listener.select(this.itemId);
        }
    }

    // The parent view model, if it is still alive and listens for graph actions
    private GraphListener getListener() {
        Object obj;
        WeakReference weakReference = getViewRef();
        if (weakReference != null) {
            obj = (MainViewModel) weakReference.get();
        } else {
            obj = null;
        }
        // instanceof is also false for null, so a collected parent and a non-listener parent are
        // handled by the same check.
        return obj instanceof GraphListener ? (GraphListener) obj : null;
    }

    /**
     * Title and description are derived from the graph. The value field carries the colour as
     * color.toArgb().
     */
    public GraphListItem(int itemId, @NotNull SimulationModel graph, @NotNull MeasureSystem measureSystem, @NotNull Color color, @NotNull MainViewModel parent) {
        // The parent is passed as the StringProvider for both summaries. Because Java requires
        // this(...) first, the summaries are built before the null checks below run.
        this(itemId, GraphSummaries.summarizeLabel(graph, measureSystem, parent), GraphSummaries.summarizeFrequencies(graph, measureSystem, parent), color.toArgb(), parent);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(graph, "graph");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(measureSystem, "measureSystem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(color, "color");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
    }
}
