/*
 * Binds a promo screen made of a thumbnail, two buttons and a VideoView to a PromoViewModel, using
 * the views only as click targets. Three listeners built with indices 1, 2 and 3 route clicks
 * through onViewClickIndex to navigateToView, sendSuccess and sendFailure. Each call goes to
 * whichever model is set at click time. No model value is read while binding, so executeBindings
 * only attaches the listeners on a full rebind.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import com.ralderia.app.R;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.pro.promo.PromoViewModel;
import app.ui.base.MainViewModel;

public class PromoVideoBinding extends PromoViewBinding implements ViewClickListener.ViewClickHandler {
  private static final IncludedLayouts includes = null;

  /**
   * Maps R.id.videoView to index 4, so mapBindings puts the VideoView at bindings[4], which the
   * constructor passes to the base class as videoView.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.videoView, 4);
  }

  /**
   * Bit 0x1 marks a new model and 0x2 a full rebind; the initial -1 lasts only until the
   * constructor's invalidateAll.
   */
  private long dirtyFlags = -1L;

  private final FrameLayout rootLayout;

  private final ImageView thumbnailView;

  private final Button backButton;

  private final Button nextButton;

  private final android.view.View.OnClickListener backListener;

  private final android.view.View.OnClickListener nextListener;

  private final android.view.View.OnClickListener thumbnailListener;

  public PromoVideoBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: indices 0 to 3 hold the tagged views, and 4 holds the VideoView found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private PromoVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.VideoView) bindings[4]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.thumbnailView = (android.widget.ImageView) bindings[1];
    this.thumbnailView.setTag(null);
    this.backButton = (android.widget.Button) bindings[2];
    this.backButton.setTag(null);
    this.nextButton = (android.widget.Button) bindings[3];
    this.nextButton.setTag(null);
    setRootTag(root);
    // listeners
    this.backListener = new ViewClickListener(this, 2);
    this.nextListener = new ViewClickListener(this, 3);
    this.thumbnailListener = new ViewClickListener(this, 1);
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
  public void setViewModel(PromoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 is tested nowhere in executeBindings, so setting a model schedules a pass that
      // changes no view. The model matters only when a click reads mViewModel.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onViewClickIndex(int index, View view) {
    // The cases match the indices given in the constructor: 1 is thumbnailListener, 2 is
    // backListener and 3 is nextListener. Each case reads mViewModel at click time and does
    // nothing while it is null.
    switch(index) {
      // The local is typed MainViewModel. This compiles only because PromoViewModel is assignable
      // to MainViewModel, and navigateToView is called through that type.
      case 1: {
        // localize variables for thread safety
        // viewModel
        MainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.navigateToView();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        PromoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          // The back button's listener carries index 2, so its clicks end here in sendSuccess.
          viewModel.sendSuccess();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel
        PromoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          // The next button's listener carries index 3, so its clicks end here in sendFailure.
          viewModel.sendFailure();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only the full-rebind bit matters here. The listeners never depend on the model and are
    // attached once for each invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {

      this.thumbnailView.setOnClickListener(thumbnailListener);
      this.backButton.setOnClickListener(backListener);
      this.nextButton.setOnClickListener(nextListener);
    }
  }
}
