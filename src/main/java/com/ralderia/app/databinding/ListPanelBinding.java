/*
 * Shows the item list of a VisibilityViewModel in a RecyclerView inside a FrameLayout. Setting the
 * model sets bit 1, and a change in the observed list LiveData sets bit 0; each leads to a rebind.
 * executeBindings then re-reads the list, re-registers its observer in slot 0 and passes the
 * current list to RecyclerViewBindingAdapters.submitValue. Bit 2 is the full-rebind flag set by
 * invalidateAll.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerViewBindingAdapters;
import com.ralderia.ui.box3d.visibility.VisibilityItem;
import com.ralderia.ui.box3d.visibility.VisibilityViewModel;

import java.util.List;

public class ListPanelBinding extends RecyclerBinding2 {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray includedViews = null;

    private final FrameLayout mboundView0;

    private long dirtyFlags = -1;

    public ListPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, includedViews));
    }
    private ListPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 1 is for the single list LiveData. The RecyclerView at bindings[1] is passed
        // to the base class, which holds it as recyclerView.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );

        this.recyclerView.setTag(null);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 is bit 2 (0x4), which the 0x7 masks in executeBindings include.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    private boolean onChangeItemsLiveData(androidx.lifecycle.MutableLiveData<List<VisibilityItem>> ItemsLiveData, int fieldId) {
        // Only a change to the list value itself (fieldId 0) marks bit 0.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemsLiveData((androidx.lifecycle.MutableLiveData<List<VisibilityItem>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setRecyclerModel(VisibilityViewModel recyclerModel) {
        this.recyclerModel = recyclerModel;
        synchronized(this) {
            // Bit 0x2 makes the next bind fetch the list LiveData from the new model and move the
            // slot-0 observer onto it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VisibilityViewModel recyclerModel = this.recyclerModel;
        List<VisibilityItem> recyclerModelItemsLiveDataGet = null;
        LiveData<List<VisibilityItem>> recyclerModelItemsLiveData = null;

        // 0x7 covers all three bits, so any change re-reads the list. A null model registers null
        // and leaves the list null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (recyclerModel != null) {
                // read recyclerModel.ItemsLiveData
                recyclerModelItemsLiveData = recyclerModel.getVisibilityItems();
            }
            updateLiveDataRegistration(0, recyclerModelItemsLiveData);

            if (recyclerModelItemsLiveData != null) {
                // read recyclerModel.ItemsLiveData.get()
                recyclerModelItemsLiveDataGet = recyclerModelItemsLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The list is submitted even when it is null, so clearing the model also hands null to
            // the adapter.
            RecyclerViewBindingAdapters.submitValue(this.recyclerView, recyclerModelItemsLiveDataGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): recyclerModel.ItemsLiveData
        flag 1 (0x2L): recyclerModel
        flag 2 (0x4L): null
    flag mapping end*/
}
