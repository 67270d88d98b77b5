/*
 * Declares the binding for a layout with one RecyclerView, storyList, and a SingleChoiceViewModel.
 * Subclasses implement setViewModel, and getViewModel returns whatever is stored in mViewModel,
 * which is null until set.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.ui.story.choice.SingleChoiceViewModel;

public abstract class StoryListBinding
  extends ViewDataBinding
{
  public final RecyclerView storyList;
  protected SingleChoiceViewModel mViewModel;
  
  protected StoryListBinding(Object paramObject, View paramView, int paramInt, RecyclerView paramRecyclerView)
  {
    super(paramObject, paramView, paramInt);
    this.storyList = paramRecyclerView;
  }
  
  public abstract void setViewModel(SingleChoiceViewModel paramSingleChoiceViewModel);

  public SingleChoiceViewModel getViewModel() {
    return mViewModel;
  }
}
