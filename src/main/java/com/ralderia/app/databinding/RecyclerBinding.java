/*
 * Abstract base for a layout with a RecyclerView, holding the PartListViewModel that subclasses
 * store through setViewModel.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.parts.list.PartListViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {

    protected PartListViewModel viewModel;
    /**
     * Set once in the constructor from the view the subclass passes in, and public so callers can
     * reach the list directly.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected RecyclerBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(PartListViewModel viewModel);

  public PartListViewModel getViewModel() {
    return viewModel;
  }
}
