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
 * Binds the dialog about one saved simulation to its EnclosureViewModel: a title and the lines of
 * its parameters. Bits 0x1 title and 0x2 details follow local fields 0 and 1; 0x4 marks a new
 * model and 0x8 a full rebind.
 */
public class FragmentHistoryItemInfoBinding extends GraphItemBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private static final long MODEL = 0x4L;
    private static final long ALL = 0x8L;

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView detailsView;

    public FragmentHistoryItemInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHistoryItemInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.detailsView = (TextView) bindings[2];
        this.detailsView.setTag(null);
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
            TextViewBindingAdapter.setText(detailsView, read(1, vm != null ? vm.getDetails() : null));
        }
    }
}
