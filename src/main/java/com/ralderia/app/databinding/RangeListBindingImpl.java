/*
 * Feeds the list held by a RangesViewModel's range-items LiveData into a RecyclerView through
 * RecyclerViewBindingAdapters.submitValue. setViewModel stores the model and raises its bit.
 * executeBindings re-registers the current model's LiveData and submits its present value. The
 * observer at local index 0 then marks the items dirty whenever that list changes, which leads to
 * another pass.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerViewBindingAdapters;

import com.ralderia.ui.graphs.settings.ranges.RangeItem;
import com.ralderia.ui.graphs.settings.ranges.RangesViewModel;

import java.util.List;

/**
 * Binds a RangesViewModel's range items into the recyclerView RecyclerView. Dirty bits: 0x1 is the
 * items LiveData, 0x2 is the model and 0x4 is a full invalidate.
 */
public class RangeListBindingImpl extends ActivityGraphRangesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout frameLayout;

    public RangeListBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private boolean onRangesChanged(MutableLiveData<List<RangeItem>> liveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the items dirty. Other ids return
        // false, so no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local index 0 is the only one ever registered, always with the range-items
                // LiveData.
                return this.onRangesChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(RangesViewModel rangesViewModel) {
        // The model is stored before the bit is raised so the pass reads it. viewModel and
        // recyclerView are inherited from ActivityGraphRangesBinding.
        this.viewModel = rangesViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(0x5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RangesViewModel rangesViewModel = this.viewModel;
        List<RangeItem> rangeItems = null;
        // All three bits lead to the same work, because each one can change which list is current.
        long dirtyFlag = dirtyFlags & 7L;
        if (dirtyFlag != 0L) {
            LiveData<List<RangeItem>> element = null;
            if (rangesViewModel != null) {
                element = rangesViewModel.getRangeItems();
            }
            // Registering on each pass moves the observer to the new model's LiveData. A null
            // model or a null LiveData unregisters and leaves rangeItems null, which is then
            // submitted.
            updateLiveDataRegistration(0, element);
            if (element != null) {
                rangeItems = (List<RangeItem>) element.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            RecyclerViewBindingAdapters.submitValue(this.recyclerView, rangeItems);
        }
    }

    private RangeListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The RecyclerView at position 1 of the mapBindings array goes to the base constructor.
        // The 1 there is the count of observed local fields, matching case 0 in onFieldChange.
        super(component, root, 1, (RecyclerView) bindings[1]);
        (this.frameLayout = (FrameLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
