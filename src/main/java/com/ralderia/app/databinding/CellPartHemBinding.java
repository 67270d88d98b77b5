/*
 * Passes a PartHemItem to a PartHemView through PartHemBinding.bindVm whenever setViewModel or
 * invalidateAll requests a rebind. No LiveData is observed, so the drawing changes only after one
 * of those calls; the item lives in the base class's mViewModel field.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.ralderia.ui.parts.part.PartHemBinding;
import com.ralderia.ui.parts.part.PartHemItem;
import com.ralderia.ui.parts.part.PartHemView;

/**
 * Binds one hem of a part to its drawing: the PartHemItem goes to the PartHemView. Bit 0x1 marks a
 * new item and 0x2 a full rebind.
 */
public class CellPartHemBinding extends PartBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;
    private final PartHemView hemView;

    public CellPartHemBinding(DataBindingComponent bindingComponent, View root) {
        // Two views: the frame root at index 0 and the hem view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CellPartHemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has anything to mark.
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hemView = (PartHemView) bindings[1];
        this.hemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough: executeBindings tests 0x3, so either bit triggers bindVm.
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
        return false;
    }

    @Override
    public void setViewModel(PartHemItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Snapshot and clear under the lock, so a setViewModel during the pass schedules another
        // pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 0x3L) != 0) {
            // The item is passed as it stands, null included.
            PartHemBinding.bindVm(hemView, mViewModel);
        }
    }
}
