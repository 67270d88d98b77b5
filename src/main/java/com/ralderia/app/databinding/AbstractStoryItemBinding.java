/*
 * Data-binding base with no exposed views that holds one bindable ChoiceItem in storyViewModel; a
 * concrete subclass implements setStoryItem, and getStoryViewModel and getStoryItem both return
 * that field.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.story.choice.ChoiceItem;

public abstract class AbstractStoryItemBinding extends ViewDataBinding {
    @Bindable
    protected ChoiceItem storyViewModel;

    /**
     * The local field count passes straight to ViewDataBinding.
     */
    protected AbstractStoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setStoryItem(@Nullable ChoiceItem StoryViewModel);

  public ChoiceItem getStoryViewModel() {
    return storyViewModel;
  }

  public ChoiceItem getStoryItem() {
    return storyViewModel;
  }
}
