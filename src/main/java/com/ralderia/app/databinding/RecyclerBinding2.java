/*
 * Abstract binding base exposing a RecyclerView and a VisibilityViewModel slot. Subclasses
 * implement setRecyclerModel; getRecyclerModel returns recyclerModel as they left it, null until
 * assigned.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.ui.box3d.visibility.VisibilityViewModel;

public abstract class RecyclerBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Protected so a subclass setter can assign it.
   */
  protected VisibilityViewModel recyclerModel;

  protected RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setRecyclerModel(@Nullable VisibilityViewModel recyclerModel);

  public VisibilityViewModel getRecyclerModel() {
    return recyclerModel;
  }
}
