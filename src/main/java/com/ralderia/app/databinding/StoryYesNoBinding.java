/*
 * Holds the YesNoViewModel in viewModel. FragmentStoryPageYesNoBinding stores it in setViewModel
 * and reads it when rebinding and when a button is pressed; getViewModel returns it.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.story.choice.YesNoViewModel;

/**
 * Binding base of fragment_story_page_yes_no: the YesNoViewModel the subclass binds.
 */
public abstract class StoryYesNoBinding extends ViewDataBinding {
    protected YesNoViewModel viewModel;

    protected StoryYesNoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(YesNoViewModel viewModel);

  public YesNoViewModel getViewModel() {
    return viewModel;
  }
}
