/*
 * Base binding for a list screen: it exposes the RecyclerView as a final field and keeps the
 * ChambersViewModel in viewModel, which AddVolumesBindingImpl2 stores in setViewModel and observes
 * when it rebinds.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.ui.addvolumes.chambers.ChambersViewModel;

public abstract class AddVolumesBinding2 extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected ChambersViewModel viewModel;

  protected AddVolumesBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(ChambersViewModel viewModel);

  public ChambersViewModel getViewModel() {
    return viewModel;
  }
}
