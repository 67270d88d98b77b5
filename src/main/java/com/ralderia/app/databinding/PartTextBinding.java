/*
 * Binds a single TextView to a PartOptionItem. The text comes from the item's title, and the
 * background is a blue rounded-border drawable while the item is selected and cleared otherwise.
 * No LiveData is observed, so the view changes only when setViewModel or invalidateAll schedules a
 * pass. A click on the text calls the item's dispatchClick.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ralderia.app.R;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.parts.part.PartOptionItem;

public class PartTextBinding extends PartViewBinding implements ViewClickListener.ViewClickHandler {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = null;

  /**
   * Bit 0x1 marks a new view model and 0x2 a full rebind; the initial -1 is replaced by
   * invalidateAll in the constructor.
   */
  private long dirtyFlags = -1L;

  private final TextView titleView;

  private final android.view.View.OnClickListener clickListener;

  public PartTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }

  private PartTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The binding has zero observable local fields, which is why onFieldChange always returns
    // false. mapBindings was asked for one view, the TextView at index 0.
    super(bindingComponent, root, 0);
    this.titleView = (TextView) bindings[0];
    this.titleView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ViewClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 0x2L;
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
  public void setViewModel(PartOptionItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 falls inside the 0x3 mask, so a new item re-reads title and selection but leaves
      // the click listener as it is.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The index is not consulted because clickListener is the only listener, and a click with no
   * item set does nothing.
   */
  @Override
  public final void onViewClickIndex(int index, View view) {
    // localize variables for thread safety
    // viewModel
    PartOptionItem viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.dispatchClick();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelTitle = null;
    boolean viewModelIsSelected = false;
    android.graphics.drawable.Drawable viewModelIsSelectedTitleViewAndroidDrawableBgBlueBorderRound4dpJavaLangObjectNull = null;
    com.ralderia.ui.parts.part.PartOptionItem viewModel = mViewModel;

    // Mask 0x3 covers both a new item and a full rebind. Example: a selected item titled Pipe
    // gives the bg_blue_border_round_4dp background and the text Pipe. An unselected one gives a
    // null background. A null item leaves the title null and the selection false, so the
    // background is null too.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
          // read viewModel.isSelected
          viewModelIsSelected = viewModel.isSelected();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelIsSelected) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read viewModel.isSelected ? @drawable/bg_blue_border_round_4dp : null
        viewModelIsSelectedTitleViewAndroidDrawableBgBlueBorderRound4dpJavaLangObjectNull = viewModelIsSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(titleView.getContext(), R.drawable.bg_blue_border_round_4dp) : null;
    }
    // Background and text are set together whenever either bit is set, and passing null to
    // setBackground removes any earlier border.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, viewModelIsSelectedTitleViewAndroidDrawableBgBlueBorderRound4dpJavaLangObjectNull);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
    }
    // The listener does not depend on the item, so it is attached only on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {

      this.titleView.setOnClickListener(clickListener);
    }
  }
}
