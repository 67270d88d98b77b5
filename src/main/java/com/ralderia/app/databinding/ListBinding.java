/*
 * Binds a RecyclerView to a PartListViewModel. The map of TitledItem to PartListItem lists from
 * getItemsByGroup is observed at slot 0 and handed to RecyclerViewBindingAdapters.submitValue. The
 * items observer, setViewModel and invalidateAll each set one dirty bit, and any of them makes
 * executeBindings re-fetch and resubmit the whole map.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerViewBindingAdapters;
import app.ui.base.adapters.TitledItem;

import com.ralderia.ui.parts.list.PartListItem;
import com.ralderia.ui.parts.list.PartListViewModel;

import java.util.List;
import java.util.Map;

public class ListBinding extends RecyclerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout rootLayout;

    /**
     * 0x1 marks an items change, 0x2 a new view model and 0x4 a full refresh. -1 makes the first
     * pass run.
     */
    private long dirtyFlags = -1L;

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
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so a full refresh re-reads and resubmits the map.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public ListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the only observed LiveData; any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeItems((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItems(final androidx.lifecycle.MutableLiveData<Map<TitledItem, List<PartListItem>>> items,
                                  final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(final PartListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a change during the pass gets its own later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final PartListViewModel vm = this.viewModel;
        LiveData<Map<TitledItem, List<PartListItem>>> liveData = null;
        Map<TitledItem, List<PartListItem>> itemsToSet = null;

        // Any of the three bits re-reads the whole map; there is no partial update. With no view
        // model, the registration is dropped.
        if ((dirtyFlags & 0x7L) != 0L) {
            if (vm != null) {
                liveData = vm.getItemsByGroup();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                itemsToSet = liveData.getValue();
            }
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            // itemsToSet is null when vm, the LiveData or its value is null, and that null is
            // passed on to submitValue.
            RecyclerViewBindingAdapters.submitValue(this.recyclerView, itemsToSet);
        }
    }

    private ListBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                        final View root, final Object[] bindings) {
        // One observer slot. bindings[1] is the RecyclerView stored by the superclass, and
        // bindings[0] is the root layout.
        super(bindingComponent, root, 1,
         (RecyclerView) bindings[1]);
        this.recyclerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Called after the views are picked up so the first pass can submit items.
        this.invalidateAll();
    }

}
