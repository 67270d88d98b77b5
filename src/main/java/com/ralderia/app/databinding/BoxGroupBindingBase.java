/*
 * Keeps the BoxItemsViewModel of a data-binding layout in a protected field and exposes the list
 * view the subclass hands to the constructor; setViewModel is left to the subclass, and
 * getViewModel returns the field as it stands.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.ui.box3d.items.BoxItemsViewModel;

/**
 * Binding base of fragment_box_items: the list of box items and the BoxItemsViewModel that fills it.
 */
public abstract class BoxGroupBindingBase extends ViewDataBinding {
    /**
     * Public and final: assigned once from the constructor argument, and callers read it directly.
     */
    public final RecyclerView recyclerView;

    /**
     * Holds null until a subclass's setViewModel assigns it.
     */
    protected BoxItemsViewModel viewModel;

    protected BoxGroupBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(BoxItemsViewModel viewModel);

  public BoxItemsViewModel getViewModel() {
    return viewModel;
  }
}
