/*
 * Abstract binding base that holds one StoryItem. Subclasses implement setStoriesLine to store it
 * and schedule a rebind, and getStoriesLine returns it.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.story.storiesline.StoryItem;

public abstract class StoriesLineBinding extends ViewDataBinding {
  protected StoryItem mStoriesLine;

  protected StoriesLineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStoriesLine(StoryItem storiesLine);

  public StoryItem getStoriesLine() {
    return mStoriesLine;
  }
}
