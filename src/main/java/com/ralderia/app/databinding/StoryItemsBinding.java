/*
 * Binds a choice screen of three text views, an item list and an action button to a
 * NumberedChoiceViewModel. Five LiveData values from the model are observed in slots 0 to 4, and
 * each change sets one dirty bit. executeBindings re-reads only the dirty values and pushes them
 * into text, visibility, the button label and the list through
 * RecyclerViewBindingAdapters.submitValue. The list view, itemList, comes from the base class, and
 * a button click calls submitSelection on the current model.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralderia.app.BR;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.story.choice.ChoiceItem;
import com.ralderia.ui.story.choice.NumberedChoiceViewModel;
import app.binding.RecyclerViewBindingAdapters;
import app.binding.VisibilityConverter;

import java.util.List;

public class StoryItemsBinding extends FragmentStoryPageVoteDirectionBinding implements ViewClickListener.ViewClickHandler {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = null;

  /**
   * Bits 0x1 to 0x10 mark slots 0 to 4, 0x20 a new model and 0x40 a full rebind. The initial -1
   * lasts only until the constructor's invalidateAll.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  private final TextView titleView;

  private final TextView subtitleView;

  private final TextView captionView;

  private final Button actionButton;

  private final android.view.View.OnClickListener clickListener;

  public StoryItemsBinding(DataBindingComponent bindingComponent, View root) {
    // Six bound views: indices 0 to 3 and 5 are kept in this class, and index 4 is the
    // RecyclerView passed to the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  private StoryItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five observable local fields, one for each LiveData slot read in executeBindings.
    super(bindingComponent, root, 5
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    // itemList is the base class's field holding bindings[4], so its tag can only be cleared after
    // the super call has stored it.
    this.itemList.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (android.widget.TextView) bindings[1];
    this.titleView.setTag(null);
    this.subtitleView = (android.widget.TextView) bindings[2];
    this.subtitleView.setTag(null);
    this.captionView = (android.widget.TextView) bindings[3];
    this.captionView.setTag(null);
    this.actionButton = (android.widget.Button) bindings[5];
    this.actionButton.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ViewClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x40 is inside every mask of executeBindings, so this one bit forces every value to
            // be read and the listener to be attached.
            dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(NumberedChoiceViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x20 is in the masks of all five LiveData branches, so a new model re-reads and
      // re-registers every value. The click listener, gated on 0x40 alone, is left as it is.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers follow the first argument of updateLiveDataRegistration: 0 is getTitle, 1
    // getSubtitle, 2 getActionLabel, 3 getItems and 4 getSummary. An unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onHeaderChanged((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onSubtitleChanged((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onCaptionChanged((MutableLiveData<String>) object, fieldId);
      case 3 :
        return onItemsChanged((MutableLiveData<List<ChoiceItem>>) object, fieldId);
      case 4 :
        return onActionChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onHeaderChanged(MutableLiveData<String> NumberedChoiceViewModelHeader,
      int fieldId) {
    // Only BR._all notifications count. A true result lets the base class schedule a rebind, and
    // false leaves the flags untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onSubtitleChanged(MutableLiveData<String> NumberedChoiceViewModelSubtitle,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onCaptionChanged(MutableLiveData<String> NumberedChoiceViewModelCaption,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onItemsChanged(MutableLiveData<List<ChoiceItem>> NumberedChoiceViewModelItems,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onActionChanged(MutableLiveData<String> NumberedChoiceViewModelAction,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * The index is ignored because clickListener, built with index 1, is the only listener, and a
   * click while no model is set is dropped.
   */
  @Override
  public final void onViewClickIndex(int index, View view) {
    // localize variables for thread safety
    // viewModel
    NumberedChoiceViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.submitSelection();
    }
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so bits raised during this pass start the
    // next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    NumberedChoiceViewModel viewModel = mViewModel;
    int subtitleViewVisibleGone = 0;
    int titleViewVisibleGone = 0;
    java.lang.String viewModelHeaderGetValue = null;
    java.lang.String viewModelSubtitleGetValue = null;
    java.lang.String viewModelCaptionGetValue = null;
    java.util.List<ChoiceItem> viewModelItemsGetValue = null;
    java.lang.String viewModelActionGetValue = null;
    LiveData<java.lang.String> viewModelHeaderLiveData = null;
    LiveData<java.lang.String> viewModelSubtitleLiveData = null;
    LiveData<java.lang.String> viewModelCaptionLiveData = null;
    LiveData<java.util.List<ChoiceItem>> viewModelItemsLiveData = null;
    LiveData<java.lang.String> viewModelActionLiveData = null;

    // 0x7f covers every bit, and each branch runs on its own slot bit, on 0x20 or on 0x40. For
    // example, a change in slot 4 leaves the flags at 0x10, so only the 0x70 branch reads
    // getSummary and only subtitleView is updated.
    if ((dirtyFlags & 0x7fL) != 0) {

      if ((dirtyFlags & 0x61L) != 0) {
        if (viewModel != null) {
          // read viewModel.header
          viewModelHeaderLiveData = viewModel.getTitle();
        }
        // Registering even a null LiveData replaces the slot's previous observer, so after the
        // model is cleared the old LiveData no longer marks this binding dirty.
        updateLiveDataRegistration(0, viewModelHeaderLiveData);

        if (viewModelHeaderLiveData != null) {
          // read viewModel.header.value
          viewModelHeaderGetValue = viewModelHeaderLiveData.getValue();
        }
      }
      // The subtitle drives both the text and the visibility of titleView. toVisibility gets true
      // only for a non-null, non-empty string. Example: null gives length 0 and so false, while
      // "Go" gives length 2 and so true.
      if ((dirtyFlags & 0x62L) != 0) {
        if (viewModel != null) {
          // read viewModel.subtitle
          viewModelSubtitleLiveData = viewModel.getSubtitle();
        }
        updateLiveDataRegistration(1, viewModelSubtitleLiveData);

        if (viewModelSubtitleLiveData != null) {
          // read viewModel.subtitle.value
          viewModelSubtitleGetValue = viewModelSubtitleLiveData.getValue();
        }
        // visibility from viewModel.subtitle.value.length > 0
        titleViewVisibleGone = VisibilityConverter.toVisibility((viewModelSubtitleGetValue != null ? viewModelSubtitleGetValue.length() : 0) > 0);
      }
      if ((dirtyFlags & 0x64L) != 0) {
        if (viewModel != null) {
          // read viewModel.caption
          viewModelCaptionLiveData = viewModel.getActionLabel();
        }
        updateLiveDataRegistration(2, viewModelCaptionLiveData);

        if (viewModelCaptionLiveData != null) {
          // read viewModel.caption.value
          viewModelCaptionGetValue = viewModelCaptionLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0x68L) != 0) {
        if (viewModel != null) {
          // read viewModel.items
          viewModelItemsLiveData = viewModel.getItems();
        }
        updateLiveDataRegistration(3, viewModelItemsLiveData);

        if (viewModelItemsLiveData != null) {
          // read viewModel.items.value
          viewModelItemsGetValue = viewModelItemsLiveData.getValue();
        }
      }
      // The summary feeds subtitleView's text and visibility, using the same non-empty test as the
      // subtitle branch.
      if ((dirtyFlags & 0x70L) != 0) {
        if (viewModel != null) {
          // read viewModel.action
          viewModelActionLiveData = viewModel.getSummary();
        }
        updateLiveDataRegistration(4, viewModelActionLiveData);

        if (viewModelActionLiveData != null) {
          // read viewModel.action.value
          viewModelActionGetValue = viewModelActionLiveData.getValue();
        }
        // visibility from viewModel.action.value.length > 0
        subtitleViewVisibleGone = VisibilityConverter.toVisibility((viewModelActionGetValue != null ? viewModelActionGetValue.length() : 0) > 0);
      }
    }
    // Each view update reuses its read mask, so a view is touched only when its value was re-read.
    // With a null model, every setter and the list receive null.
    if ((dirtyFlags & 0x68L) != 0) {

      RecyclerViewBindingAdapters.submitValue(this.itemList, viewModelItemsGetValue);
    }
    // The mask decides which value reaches which view: 0x62 (getSubtitle) goes to titleView, 0x70
    // (getSummary) to subtitleView, 0x61 (getTitle) to captionView and 0x64 (getActionLabel) to
    // actionButton.
    if ((dirtyFlags & 0x62L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelSubtitleGetValue);
      this.titleView.setVisibility(titleViewVisibleGone);
    }
    if ((dirtyFlags & 0x70L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelActionGetValue);
      this.subtitleView.setVisibility(subtitleViewVisibleGone);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, viewModelHeaderGetValue);
    }
    if ((dirtyFlags & 0x64L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelCaptionGetValue);
    }
    // The click listener depends on no model value, so it is attached only on a full rebind.
    if ((dirtyFlags & 0x40L) != 0) {

      this.actionButton.setOnClickListener(clickListener);
    }
  }
}
