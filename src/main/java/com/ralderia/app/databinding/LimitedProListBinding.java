/*
 * Binds a LimitedProStore to a RecyclerView inside a LinearLayout. The store's items LiveData is
 * submitted to the list, and its loading LiveData turns the list's adapter on or off.
 * setLimitedPro raises bit 0x4 and invalidateAll raises 0x8. Each LiveData change arrives through
 * onFieldChange as bit 0x1 (loading) or 0x2 (items). executeBindings re-reads and re-registers a
 * LiveData only when its own bit or a store-wide bit is set, so an items update does not touch the
 * loading state, and the reverse also holds.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerViewBindingAdapters;
import com.ralderia.ui.pro.limited.LimitedProStore;
import com.ralderia.ui.pro.limited.LimitedProductItem;

import java.util.List;

public class LimitedProListBinding extends AbstractLimitedProBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearLayout;

    public LimitedProListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: slot 0 is the root LinearLayout and slot 1 is the RecyclerView
        // handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LimitedProListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observed-field ids 0 and 1. executeBindings fills them through
        // updateLiveDataRegistration, and onFieldChange dispatches on them.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
        );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.limitedProList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of both masks 0xd and 0xe, so a full invalidate refreshes the
                // items and the loading state alike.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for the loading LiveData
        // and 1 for items. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((MutableLiveData<List<LimitedProductItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true asks the base class for a rebind; any fieldId other than 0 is ignored
            // and raises no bit.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(MutableLiveData<List<LimitedProductItem>> ViewModelItems, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLimitedPro(@Nullable LimitedProStore viewModel) {
        this.limitedProViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 falls in both 0xd and 0xe, so a new store re-reads and re-registers both of
            // its LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        LiveData<Boolean> viewModelIsLoading = null;
        List<LimitedProductItem> viewModelItemsGetValue = null;
        LiveData<List<LimitedProductItem>> viewModelItems = null;
        boolean androidxLifecycleLiveDataGetValueViewModelIsLoadingGetValueViewBooleanTrue = false;
        List<LimitedProductItem> androidxLifecycleLiveDataGetValueViewModelItemsGetValue = null;
        LimitedProStore viewModel = this.limitedProViewModel;
        Boolean viewModelIsLoadingGetValue = null;

        // Bits are swapped out under the lock, so changes arriving mid-pass raise bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {





                // Mask 0xd is loading (0x1), a new store (0x4) or a full invalidate (0x8).
                // Example: a change only to items raises 0x2. Since 0x2 & 0xd is 0, this block and
                // setAdapterEnabled are skipped, while 0x2 & 0xe is non-zero, so the list is
                // resubmitted.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.getLoading();
                        }
                        // Registering under id 0 observes the current loading LiveData in place of
                        // any earlier one. With a null store, null is registered and nothing is
                        // observed under that id.
                        updateLiveDataRegistration(0, viewModelIsLoading);


                        if (viewModelIsLoading != null) {
                            // read viewModel.isLoading.getValue()
                            viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                        }


                        // safeUnbox turns a null Boolean into false. A missing store, a missing
                        // LiveData or an unset value therefore all reach setAdapterEnabled as
                        // false.
                        androidxLifecycleLiveDataGetValueViewModelIsLoadingGetValueViewBooleanTrue = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                        // Id 1 tracks the items LiveData, so its changes come back as bit 0x2
                        // through onChangeViewModelItems.
                        updateLiveDataRegistration(1, viewModelItems);


                        if (viewModelItems != null) {
                            // read viewModel.items.getValue()
                            viewModelItemsGetValue = viewModelItems.getValue();
                        }


                        androidxLifecycleLiveDataGetValueViewModelItemsGetValue = viewModelItemsGetValue;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // When the store, the LiveData or its value is missing, null is passed to submitValue
            // as it is.
            RecyclerViewBindingAdapters.submitValue(this.limitedProList, androidxLifecycleLiveDataGetValueViewModelItemsGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            RecyclerViewBindingAdapters.setAdapterEnabled(this.limitedProList, androidxLifecycleLiveDataGetValueViewModelIsLoadingGetValueViewBooleanTrue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
