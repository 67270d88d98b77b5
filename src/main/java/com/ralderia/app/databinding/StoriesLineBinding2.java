/*
 * Exposes the horizontal stories RecyclerView as the final storiesLine, handed in by the concrete
 * binding's constructor. It keeps the StoriesLineViewModel in mViewModel, which the subclass's
 * setViewModel fills and getViewModel returns.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.ui.story.storiesline.StoriesLineViewModel;

/**
 * Binding base of fragment_stories_line: the horizontal list of stories and its StoriesLineViewModel.
 */
public abstract class StoriesLineBinding2 extends ViewDataBinding {
    public final RecyclerView storiesLine;

    protected StoriesLineViewModel mViewModel;

    protected StoriesLineBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView storiesLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storiesLine = storiesLine;
    }

    public abstract void setViewModel(StoriesLineViewModel viewModel);

  public StoriesLineViewModel getViewModel() {
    return mViewModel;
  }
}
