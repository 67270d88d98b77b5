/*
 * Base binding for a story page. It exposes a top and a bottom FrameLayout as public final fields
 * set once by the constructor. It keeps a StoryPageViewModel in viewModel, assigned by the
 * abstract setViewModel and returned by getViewModel.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.story.page.StoryPageViewModel;

public abstract class StoryBinding2 extends ViewDataBinding {
  public final FrameLayout topFrame;

  public final FrameLayout bottomFrame;

  protected StoryPageViewModel viewModel;

  protected StoryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout topFrame, FrameLayout bottomFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
  }

  public abstract void setViewModel(StoryPageViewModel viewModel);

  public StoryPageViewModel getViewModel() {
    return viewModel;
  }
}
