/*
 * Data-binding base for a layout holding a GraphsRecyclerView and a plain RecyclerView, plus one
 * bindable BasicGraphsViewModel; both views are fixed at construction, and a concrete subclass
 * implements setBasicGraphs to store the model and refresh the views.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.ui.graphs.GraphsRecyclerView;
import com.ralderia.ui.graphs.basic.BasicGraphsViewModel;

public abstract class AbstractGraphsBinding extends ViewDataBinding {
    @NonNull
    public final GraphsRecyclerView graphsRecyclerView;
    @NonNull
    public final RecyclerView listView;
    @Bindable
    protected BasicGraphsViewModel basicGraphsViewModel;

    protected AbstractGraphsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    GraphsRecyclerView graphsRecyclerView, RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.graphsRecyclerView = graphsRecyclerView;
        this.listView = listView;
    }

    public abstract void setBasicGraphs(@Nullable BasicGraphsViewModel BasicGraphsViewModel);

  /**
   * getBasicGraphsViewModel and getBasicGraphs return the same field, so both give null until a
   * subclass assigns it.
   */
  public BasicGraphsViewModel getBasicGraphsViewModel() {
    return basicGraphsViewModel;
  }

  public BasicGraphsViewModel getBasicGraphs() {
    return basicGraphsViewModel;
  }
}
