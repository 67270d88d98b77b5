/*
 * Shows the ChamberViewModel list from the view model's chambers LiveData in a RecyclerView, and
 * switches between that list and a TextView depending on whether the list is empty. setViewModel
 * and LiveData change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock, re-registers the chambers LiveData, reads its
 * current list, and pushes the list and both visibilities to the views.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerViewBindingAdapters;
import app.binding.VisibilityConverter;
import com.ralderia.ui.addvolumes.chambers.ChambersViewModel;
import com.ralderia.ui.addvolumes.chambers.ChamberViewModel;

import java.util.List;

public class AddVolumesBindingImpl2 extends AddVolumesBinding2  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final android.widget.LinearLayout mboundView0;
  private final android.widget.TextView mboundView2;

  public AddVolumesBindingImpl2(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects three views into slots 0 to 2: the root LinearLayout, the RecyclerView
    // and the TextView. sViewsWithIds is null, so no view is looked up by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AddVolumesBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed: the chambers LiveData, registered as id 0 in executeBindings.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[1]
        );
    this.recyclerView.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Runs after the field initializers, so it replaces the all-ones start value of mDirtyFlags
    // with the single full-invalidation bit 0x4 before the first bind.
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
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelListChanged((androidx.lifecycle.MutableLiveData<List<ChamberViewModel>>) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelListChanged(androidx.lifecycle.MutableLiveData<List<ChamberViewModel>> ViewModelList, int fieldId) {
    // Only fieldId 0, a change of the whole LiveData value, marks bit 0x1; any other id returns
    // false, and no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ChambersViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
    LiveData<List<ChamberViewModel>> viewModelList = null;
    List<ChamberViewModel> viewModelListGetValue = null;
    int viewModelListSize = 0;
    boolean viewModelListSize0ms0 = false;
    boolean viewModelListSize00 = false;
    int viewModelListSize0ms0ViewVISIBLEViewGONE = 0;
    int viewModelListViewVISIBLEViewGONE = 0;
    ChambersViewModel viewModel = this.viewModel;

    // Mask 0x7 covers the list, view-model and full-invalidation bits, so any one of them
    // recomputes everything. A null view model leaves viewModelList null, which drops the
    // registration on the previous LiveData.
    if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
              // read viewModel.chambers
              viewModelList = viewModel.getChambers();
            }
            updateLiveDataRegistration(0, viewModelList);

            if (viewModelList != null) {
              // read viewModel.chambers.getValue()
              viewModelListGetValue = viewModelList.getValue();
            }

            if (viewModelListGetValue != null) {
              viewModelListSize = viewModelListGetValue.size();
            }
            // read (viewModel.chambers.size()) > (0)
            viewModelListSize0ms0 = (viewModelListSize) > (0);
            // read (viewModel.chambers.size()) == (0)
            viewModelListSize00 = (viewModelListSize) == (0);
            // A null list counts as size 0. Because a size is never negative, exactly one of the
            // two flags is true: three chambers give true for the RecyclerView and false for the
            // TextView, and an empty or null list gives the reverse.
            viewModelListSize0ms0ViewVISIBLEViewGONE = VisibilityConverter.toVisibility(viewModelListSize0ms0);
            viewModelListViewVISIBLEViewGONE = VisibilityConverter.toVisibility(viewModelListSize00);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.recyclerView.setVisibility(viewModelListSize0ms0ViewVISIBLEViewGONE);
        RecyclerViewBindingAdapters.submitValue(this.recyclerView, viewModelListGetValue);
        this.mboundView2.setVisibility(viewModelListViewVISIBLEViewGONE);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.chambers
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): everything invalidated
    flag mapping end*/
}
