/*
 * Abstract data binding base that exposes a RecyclerView as the public final itemList, set by the
 * constructor, and keeps an UnnumberedChoiceViewModel in a protected field. setViewModel is left
 * abstract, and getViewModel returns the stored model, which is null until assigned.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.ui.story.choice.UnnumberedChoiceViewModel;

public abstract class StoryListViewBinding extends ViewDataBinding {
  public final RecyclerView itemList;

  protected UnnumberedChoiceViewModel viewModel;

  protected StoryListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
  }

  public abstract void setViewModel(UnnumberedChoiceViewModel viewModel);

  public UnnumberedChoiceViewModel getViewModel() {
    return viewModel;
  }
}
