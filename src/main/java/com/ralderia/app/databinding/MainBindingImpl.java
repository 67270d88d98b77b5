/*
 * Binds MainViewModel to the main screen: the activeIndex LiveData decides whether the container
 * gets a bottom margin, and the subtitle LiveData fills the toolbar subtitle. setViewModel and
 * LiveData change callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears them under the lock and updates only the views whose mask matches.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.LayoutMargins;
import com.ralderia.app.R;
import com.ralderia.ui.main.MainViewModel;

public class MainBindingImpl extends MainBinding3  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views found by id: appbar, tabs, container and navView fill slots 4 to 7. The view with id
    // container, slot 6, is what the constructor passes as the ViewPager pager, while the
    // container field is slot 2.
    sViewsWithIds.put(R.id.appbar, 4);
    sViewsWithIds.put(R.id.tabs, 5);
    sViewsWithIds.put(R.id.container, 6);
    sViewsWithIds.put(R.id.navView, 7);
  }
  private final android.widget.FrameLayout mboundView1;

  public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields are observed: id 0 activeIndex and id 1 subtitle, as registered in
    // executeBindings.
    super(bindingComponent, root, 2
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[6]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[2]
        , (com.google.android.material.navigation.NavigationView) bindings[7]
        , (com.google.android.material.tabs.TabLayout) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
    this.drawer.setTag(null);
    this.container.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-invalidation bit 0x8 is set. Both masks, 0xd and 0xe, include it, so the
        // first bind updates the margin and the subtitle.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Id 0 (activeIndex) marks bit 0x1 and id 1 (subtitle) marks bit 0x2, each only for
        // fieldId 0, the whole-value change.
        return onViewModelIntChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onViewModelStringChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelIntChanged(androidx.lifecycle.MutableLiveData<Integer> ViewModelInt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelStringChanged(androidx.lifecycle.MutableLiveData<String> ViewModelString, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(MainViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is in both masks, so a new view model re-registers and rereads both LiveData.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSubtitleGetValue = null;
    boolean ViewModelInt0ms0 = false;
    MainViewModel viewModel = this.viewModel;
    LiveData<Integer> viewModelInt = null;
    java.lang.String viewModelSubtitle = null;
    int viewModelInt0 = 0;
    LiveData<String> viewModelString = null;

    if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers activeIndex, the view model and full invalidation, so a
            // subtitle-only change (0x2) skips this block and the margin call.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                      // read viewModel.activeIndex
                      viewModelInt = viewModel.getActiveIndex();
                    }
                    updateLiveDataRegistration(0, viewModelInt);

                    // read viewModel.activeIndex.getValue()
                    viewModelInt0 = ViewDataBinding.safeUnbox(viewModelInt != null ? viewModelInt.getValue() : null);

                    // read (viewModel.activeIndex.getValue()) != (-1)
                    ViewModelInt0ms0 = (viewModelInt0) != (-1);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                      // read viewModel.subtitle
                      viewModelString = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(1, viewModelString);

                    if (viewModelString != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleGetValue = viewModelString.getValue();
                    }

                // A null view model or a null value leaves the subtitle null.
                viewModelSubtitle = viewModelSubtitleGetValue;
            }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // safeUnbox maps a null LiveData or value to 0, so 2, 0 or a missing index all pass true
        // to setBottomMargin, and only -1 passes false.
        LayoutMargins.setBottomMargin(this.container, ViewModelInt0ms0);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // A null view model or subtitle value passes null to setSubtitle.
        this.toolbar.setSubtitle(viewModelSubtitle);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.activeIndex
      flag 1 (0x2L): viewModel.subtitle
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): everything invalidated
    flag mapping end*/
}
