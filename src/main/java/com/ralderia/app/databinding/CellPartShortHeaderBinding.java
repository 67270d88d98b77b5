/*
 * Sets a header cell's text from the TitledItem stored in the base class's vm field. The root view
 * itself is the TextView, so one view is mapped; the title is read through a plain getter on each
 * pass, so a new title shows only after setVm or invalidateAll.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.base.adapters.TitledItem;

/**
 * Binds a section header of the parts list: the root is the title text. Bit 0x1 marks a new item
 * and 0x2 a full rebind.
 */
public class CellPartShortHeaderBinding extends PartHeaderCellBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;
    private final TextView titleView;

    public CellPartShortHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // One view: the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CellPartShortHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind sets only 0x2; executeBindings tests 0x3, so it redraws just as a new
            // item does.
            dirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is acted on.
        return false;
    }

    @Override
    public void setVm(TitledItem vm) {
        this.vm = vm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        TitledItem item = this.vm;
        // With a null item the text is set to null.
        if ((flags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(titleView, item != null ? item.getTitle() : null);
        }
    }
}
