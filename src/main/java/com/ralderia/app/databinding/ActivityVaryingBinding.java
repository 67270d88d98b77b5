/*
 * Holds the three views that the subclass passes up from its mapped bindings, and the model that
 * setVaryingGraph stores; getVaryingGraph returns that model, null until it is set.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.ui.graphs.GraphsRecyclerView;
import com.ralderia.ui.graphs.varying.VaryingGraphsFragment;

/**
 * Binding base of activity_varying: the graphs list, the settings button, the history strip and
 * the VaryingGraphsFragment model the subclass binds.
 */
public abstract class ActivityVaryingBinding extends ViewDataBinding {
    public final GraphsRecyclerView varyingGraphView;
    public final ImageButton settingsButton;
    public final RecyclerView historyList;

    protected VaryingGraphsFragment varyingGraph;

    /**
     * The arguments come in the order button, graphs list, strip, which differs from the field
     * order; callers must pass the views in this order.
     */
    protected ActivityVaryingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton settingsButton, GraphsRecyclerView varyingGraphView, RecyclerView historyList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.varyingGraphView = varyingGraphView;
        this.settingsButton = settingsButton;
        this.historyList = historyList;
    }

    /**
     * ActivityVaryingBinding2 stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setVaryingGraph(VaryingGraphsFragment varyingGraph);

  public VaryingGraphsFragment getVaryingGraph() {
    return varyingGraph;
  }
}
