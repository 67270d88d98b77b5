/*
 * Fills a history row from the GraphListItem held in the base class's vm field and turns a tap on
 * the row into that item's notifySelect. The item's values are read through plain getters, not
 * LiveData, so onFieldChange never reports a change and new values show only after setVm or
 * invalidateAll. The menu button comes from the base class and only has its tag reset here; the
 * row's click listener is attached on a full rebind.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.main.equalizer.GraphListItem;

/**
 * Binds one simulation of the volume screen's history: its colour, title and description; a tap on
 * the row selects it. Bit 0x1 marks a new item and 0x2 a full rebind.
 */
public class CellGraphInfoVolumeBinding extends GraphInfoCellBinding implements ViewClickListener.ViewClickHandler {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final View colorView;
    private final TextView titleView;
    private final TextView descriptionView;
    private final View.OnClickListener clickListener;

    public CellGraphInfoVolumeBinding(DataBindingComponent bindingComponent, View root) {
        // Five views: root, colour swatch, title, description and the menu button at index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CellGraphInfoVolumeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed; the menu ImageButton is handed to the base
        // constructor.
        super(bindingComponent, root, 0, (ImageButton) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.colorView = (View) bindings[1];
        this.colorView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag(null);
        this.menu.setTag(null);
        setRootTag(root);
        // Index 1 is passed back to onViewClickIndex, which ignores it because this binding has
        // one click listener.
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No observed fields, so no change is ever reported.
        return false;
    }

    @Override
    public void setVm(GraphListItem vm) {
        this.vm = vm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onViewClickIndex(int index, View view) {
        // Read at tap time, so a tap selects whatever item is bound then; a tap before setVm does
        // nothing.
        GraphListItem item = this.vm;
        if (item != null) {
            item.notifySelect();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        GraphListItem item = this.vm;
        // 0x3 covers both bits: a new item or a full rebind redraws the colour and both texts.
        if ((flags & 0x3L) != 0) {
            // getValue is used as a colour int; a null item gives 0, which becomes a fully
            // transparent ColorDrawable.
            ViewBindingAdapter.setBackground(colorView,
                    Converters.convertColorToDrawable(item != null ? item.getValue() : 0));
            TextViewBindingAdapter.setText(titleView, item != null ? item.getTitle() : null);
            TextViewBindingAdapter.setText(descriptionView, item != null ? item.getDescription() : null);
        }
        // Only a full rebind attaches the listener; it is the same object each time, so a new item
        // needs no new listener.
        if ((flags & 0x2L) != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
    }
}
