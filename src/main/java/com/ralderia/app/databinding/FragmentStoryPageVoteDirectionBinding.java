/*
 * Exposes the choice-list RecyclerView as itemList, passed in by the concrete binding's
 * constructor. It keeps the NumberedChoiceViewModel in mViewModel, for that subclass's
 * setViewModel to fill and for getViewModel to return.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.ui.story.choice.NumberedChoiceViewModel;

/**
 * Binding base of fragment_story_page_vote_direction: the list of choices and the NumberedChoiceViewModel behind it.
 */
public abstract class FragmentStoryPageVoteDirectionBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so callers can reach the list directly.
     */
    public final RecyclerView itemList;

    protected NumberedChoiceViewModel mViewModel;

    protected FragmentStoryPageVoteDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
    }

    public abstract void setViewModel(NumberedChoiceViewModel viewModel);

  public NumberedChoiceViewModel getViewModel() {
    return mViewModel;
  }
}
