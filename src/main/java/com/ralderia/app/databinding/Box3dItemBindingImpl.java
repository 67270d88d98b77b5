/*
 * Keeps one VisibilityItem and its row in step: setBox3dItem sets bit 0x1, invalidateAll sets bit
 * 0x2, and executeBindings refreshes the title and icon for either bit but reattaches the root
 * click listener only for 0x2. No field of the item is observed, so the row is redrawn only after
 * setBox3dItem or invalidateAll.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.box3d.visibility.VisibilityItem;
import app.binding.VisibilityConverter;

/**
 * Binds a VisibilityItem to a row: the title, an icon shown according to isVisible(), and a root
 * click forwarded to toggleVisibility().
 */
public class Box3dItemBindingImpl extends Box3dItemBinding implements ViewClickListener.ViewClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * -1 lasts only until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1L;

    private final FrameLayout rootView;
    private final TextView titleText;
    private final ImageView iconView;

    private final android.view.View.OnClickListener clickListener;

    public Box3dItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private Box3dItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here fits onFieldChange returning false: this binding registers no
        // observers.
        super(bindingComponent, root, 0);

        rootView = (FrameLayout) bindings[0];
        rootView.setTag(null);

        titleText = (TextView) bindings[1];
        titleText.setTag(null);

        iconView = (ImageView) bindings[2];
        iconView.setTag(null);

        setRootTag(root);

        // The handler ignores the index, so 1 has no meaning beyond this listener.
        clickListener = new ViewClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void setBox3dItem(VisibilityItem box3dItem) {
        this.box3dItem = box3dItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observerObj, int fieldId) {
        return false;
    }

    @Override
    public final void onViewClickIndex(int index, View view) {
        VisibilityItem box3dItem = this.box3dItem;
        if ((box3dItem != null)) {
            box3dItem.toggleVisibility();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        String title = null;
        boolean itemVisible = false;
        int visibility = 0;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        VisibilityItem visibilityItem = this.box3dItem;
        // With no item, title stays null and the icon gets toVisibility(false).
        if ((flags & 0x3L) != 0) {
            if (visibilityItem != null) {
                title = visibilityItem.getTitle();
                itemVisible = visibilityItem.isVisible();
            }
            visibility = VisibilityConverter.toVisibility(itemVisible);
        }

        // Only invalidateAll sets 0x2, so a new item reuses the listener already on the root.
        if ((flags & 0x2L) != 0) {
            rootView.setOnClickListener(clickListener);
        }

        if ((flags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(titleText, title);
            iconView.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigned rather than OR'd; 0x2 falls inside the 0x3 mask, so the title and icon refresh
        // as well.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
