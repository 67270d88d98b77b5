/*
 * A concrete subclass implements setViewModel to store a StoriesViewModel, and
 * getStoryPagerViewModel and getViewModel both read that one protected field; the two views are
 * fixed at construction.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralderia.ui.story.pager.StoriesViewModel;

/**
 * Base binding for the story pager. Exposes closeBtn and the ViewPager2 storyPager, and holds
 * the bound StoriesViewModel.
 */
public abstract class AbstractStoryPagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeBtn;
    @NonNull
    public final ViewPager2 storyPager;
    @Bindable
    protected StoriesViewModel storyPagerViewModel;

    /**
     * The actionButton argument is what becomes closeBtn; callers pass the button first and the
     * ViewPager2 second, and both are kept final.
     */
    protected AbstractStoryPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageButton actionButton, ViewPager2 storyPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = actionButton;
        this.storyPager = storyPager;
    }

    public abstract void setViewModel(@Nullable StoriesViewModel StoryPagerViewModel);

  public StoriesViewModel getStoryPagerViewModel() {
    return storyPagerViewModel;
  }

  public StoriesViewModel getViewModel() {
    return storyPagerViewModel;
  }
}
