/*
 * Turns changes into bits of dirtyFlags and applies them in one pass. setGraphItem and
 * invalidateAll set the model and full-rebind bits, and onFieldChange sets the bit of whichever
 * LiveData slot fired. executeBindings takes and clears the flags under the object's lock, then
 * updates only the text views whose own bit, the model bit or the full-rebind bit is set. Each
 * read of a model LiveData also registers it in its slot, so later changes come back through
 * onFieldChange. The model lives in the inherited graphItem field.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ralderia.ui.graphs.historyiteminfo.EnclosureViewModel;

/**
 * Binds the dialog about one saved simulation to its EnclosureViewModel: a title, the driver's
 * parameters and the box's. Bits 0x1 title, 0x2 driver and 0x4 box follow local fields 0 to 2;
 * 0x8 marks a new model and 0x10 a full rebind.
 */
public class FragmentHistoryItemInfoBinding extends GraphItemBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private static final long MODEL = 0x8L;
    private static final long ALL = 0x10L;

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to ALL.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView driverView;
    private final TextView boxView;

    public FragmentHistoryItemInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Four tagged views are mapped: the root layout at index 0 and the three text views at 1
        // to 3, in the order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentHistoryItemInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.driverView = (TextView) bindings[2];
        this.driverView.setTag(null);
        this.boxView = (TextView) bindings[3];
        this.boxView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = ALL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setGraphItem(EnclosureViewModel graphItem) {
        this.graphItem = graphItem;
        synchronized (this) {
            dirtyFlags |= MODEL;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, the id a LiveData change arrives with, counts. With three local fields,
        // slot 2 for instance sets 1L << 2 = 0x4 and rebinds just the box text.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private String read(int slot, LiveData<String> liveData) {
        updateLiveDataRegistration(slot, liveData);
        // A null model passes a null LiveData, which unregisters the slot and leaves the view with
        // null text.
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        EnclosureViewModel vm = this.graphItem;
        if ((flags & (0x1L | MODEL | ALL)) != 0) {
            TextViewBindingAdapter.setText(titleView, read(0, vm != null ? vm.getTitle() : null));
        }
        if ((flags & (0x2L | MODEL | ALL)) != 0) {
            TextViewBindingAdapter.setText(driverView, read(1, vm != null ? vm.getDriverText() : null));
        }
        if ((flags & (0x4L | MODEL | ALL)) != 0) {
            TextViewBindingAdapter.setText(boxView, read(2, vm != null ? vm.getBoxText() : null));
        }
    }
}
