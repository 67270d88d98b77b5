/*
 * Abstract binding that holds the ranges RecyclerView and the RangesViewModel; a subclass
 * implements setViewModel to store the model that getViewModel returns.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.ui.graphs.settings.ranges.RangesViewModel;

/**
 * Binding base of activity_graph_ranges: the list of graph ranges and its RangesViewModel.
 */
public abstract class ActivityGraphRangesBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * Written by subclasses through setViewModel; null until one is set.
     */
    protected RangesViewModel viewModel;

    protected ActivityGraphRangesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(RangesViewModel viewModel);

  public RangesViewModel getViewModel() {
    return viewModel;
  }
}
