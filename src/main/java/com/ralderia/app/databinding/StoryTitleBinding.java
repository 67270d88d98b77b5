/*
 * Binds a StoryItem to a cell with a rounded image, a title and a clickable container, and
 * observes the item's preview LiveData so the image follows its value. setStoriesLine,
 * invalidateAll and changes to the observed LiveData set bits in dirtyFlags under the instance
 * lock. executeBindings takes a snapshot of those bits, clears them and updates only the views
 * they concern. A click on the container calls openStory on the current item.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.ImageViewBindingAdapters;
import app.binding.VisibilityConverter;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.classes.views.RoundedImageView;
import com.ralderia.ui.story.storiesline.StoryItem;

public class StoryTitleBinding extends StoriesLineBinding implements ViewClickListener.ViewClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because all three views are found through their tags, none through an id table.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final FrameLayout container;

  private final RoundedImageView storyImage;

  private final TextView storyTitle;

  private final View.OnClickListener callback1;

  /**
   * Pending-work bits: 0x1 means the preview LiveData value changed, 0x2 means a new item was set
   * and 0x4 means a full invalidation.
   */
  private long dirtyFlags = -1L;

  public StoryTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private StoryTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives one observed slot, slot 0, which holds the preview LiveData.
    super(bindingComponent, root, 1
        );
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.storyImage = (RoundedImageView) bindings[1];
    this.storyImage.setTag(null);
    this.storyTitle = (TextView) bindings[2];
    this.storyTitle.setTag(null);
    setRootTag(root);
    this.callback1 = new ViewClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int variableId) {
    // Only slot 0 is observed, so any other slot is ignored.
    switch (localFieldId) {
      case 0:
        return onTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, variableId);
    }
    return false;
  }

  private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> storiesLinePreviewLiveData,
      int fieldId) {
    // A value change arrives with fieldId 0. It marks bit 0x1 and returns true to signal that a
    // rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void setStoriesLine(StoryItem storiesLine) {
    this.mStoriesLine = storiesLine;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public final void onViewClickIndex(int index, View view) {
    // There is one listener, so the index is not checked.
    StoryItem storiesLine = mStoriesLine;
    if (storiesLine != null) {
      storiesLine.openStory();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    StoryItem storiesLine = this.mStoriesLine;
    String storiesLineToString = null;
    LiveData<String> storiesLinePreviewLiveData;

    if ((dirtyFlags & 0x7L) != 0) {
      storiesLinePreviewLiveData = (storiesLine != null) ? storiesLine.getPreviewLiveData() : null;
      // This runs again on every data pass, so a newly set item's LiveData takes slot 0 in place
      // of the previous one.
      updateLiveDataRegistration(0, storiesLinePreviewLiveData);

      if (storiesLinePreviewLiveData != null) {
        // If the LiveData is missing or holds no value yet, the image path stays null.
        storiesLineToString = (String) storiesLinePreviewLiveData.getValue();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.container.setOnClickListener(this.callback1);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The image is refreshed for any pending bit, including a change to the preview value alone.
      ImageViewBindingAdapters.setImagePath(this.storyImage, storiesLineToString);
    }
    // The title and its visibility depend only on the item, so a change to the preview value alone
    // (0x1) skips them. Visibility follows getFeatured and is false when no item is bound.
    if ((dirtyFlags & 0x6L) != 0) {
      // The title shows under the cover when the story asks for it (its showTitle).
      TextViewBindingAdapter.setText(this.storyTitle, storiesLine != null ? storiesLine.getTitle() : null);
      this.storyTitle.setVisibility(VisibilityConverter.toVisibility(storiesLine != null && storiesLine.getFeatured()));
    }
  }
}
