/*
 * Abstract binding for a story screen. It holds a ViewPager2 of pages, a StoryProgressView, left
 * and right ImageButtons and a StoryViewModel. The constructor only stores the views a subclass
 * passes in. getStoryModel returns storyModel as is, which is null until the subclass's
 * setStoryModel assigns it.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralderia.ui.story.story.StoryProgressView;
import com.ralderia.ui.story.story.StoryViewModel;

public abstract class StoryBinding extends ViewDataBinding {
    public final ImageButton leftButton;
    public final ImageButton rightButton;
    public final ViewPager2 storyPager;
    public final StoryProgressView storyProgress;
    protected StoryViewModel storyModel;

    protected StoryBinding(Object rootView, View view, int viewTypeId, ViewPager2 storyPager, StoryProgressView storyProgress, ImageButton leftButton, ImageButton rightButton) {
        super(rootView, view, viewTypeId);
        this.storyPager = storyPager;
        this.storyProgress = storyProgress;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public abstract void setStoryModel(StoryViewModel storyViewModel);

  public StoryViewModel getStoryModel() {
    return storyModel;
  }
}
