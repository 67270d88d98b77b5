/*
 * Shows a LimitedProductItem's title, description and buy label in a panel, and calls buy() when
 * the button is clicked. Nothing is observed: the three strings are read through plain getters
 * only when setViewModel or invalidateAll sets a bit. Later changes inside the same item therefore
 * reach the views only after setViewModel is called again.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.app.bindings.ViewClickListener.ViewClickHandler;
import com.ralderia.ui.pro.limited.LimitedProductItem;

public class LimitedProPanelBinding extends LimitedProBinding implements ViewClickHandler {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: viewModel changed, 0x2: full rebind
    private long dirtyFlags = -1;
    public LimitedProPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Always false, since the constructor passes 0 observed fields and no LiveData is registered.
     */
    @Override
    protected boolean onFieldChange(int i, Object o, int i2) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Bit 0x1 is part of the 0x3 mask in executeBindings, so the next pass rewrites all three
     * texts. A null item sets them all to null.
     */
    @Override
    public void setViewModel(LimitedProductItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * itemIndex is not checked because the only listener is created with index 1. The item is read
     * at click time, and a null item ignores the click.
     */
    @Override
    public final void onViewClickIndex(int itemIndex, View v) {
        LimitedProductItem ViewModel = this.viewModel;
        boolean viewModelNotnull = (ViewModel != null);
        if (viewModelNotnull) {
            ViewModel.buy();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String ViewModelBuyLabel = null;
        String ViewModelTitle = null;
        String ViewModelDesc = null;
        LimitedProductItem ViewModel = this.viewModel;
        // 0x3 matches either a new item or a full rebind, and both cases read and write all three
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {

                if (ViewModel != null) {
                    ViewModelTitle = ViewModel.getTitle();
                    ViewModelBuyLabel = ViewModel.getBuyLabel();
                    ViewModelDesc = ViewModel.getDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.title, ViewModelTitle);
            TextViewBindingAdapter.setText(this.subtitle, ViewModelDesc);
            TextViewBindingAdapter.setText(this.button, ViewModelBuyLabel);
        }
        // The listener is final, so it is attached only once, on the full rebind from
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(this.clickListener);
        }
    }
    // Listeners
    private final View.OnClickListener clickListener;

    private LimitedProPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed LiveData slots. mapBindings above collected 4 views, indexes 0 to 3.
        super(bindingComponent, root, 0);
            this.rootLayout = (android.widget.LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.title = (android.widget.TextView) bindings[1];
            this.title.setTag(null);
            this.subtitle = (android.widget.TextView) bindings[2];
            this.subtitle.setTag(null);
            this.button = (android.widget.Button) bindings[3];
            this.button.setTag(null);
        setRootTag(root);
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView title;
    private final android.widget.TextView subtitle;
    private final android.widget.Button button;
}
