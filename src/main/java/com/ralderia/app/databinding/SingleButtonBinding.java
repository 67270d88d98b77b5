/*
 * Binds a single button whose clicks call navigateToView on the current view model. No LiveData is
 * observed and no view shows view model data, so executeBindings only attaches the click listener
 * on the full rebind.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.base.MainViewModel;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.app.bindings.ViewClickListener.ViewClickHandler;
import com.ralderia.ui.parts.factory.PartViewModelFactory;

/**
 * The viewModel field read in onViewClickIndex is inherited, not declared in this class.
 */
public class SingleButtonBinding extends PartsBinding implements ViewClickHandler {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: viewModel changed, 0x2: full rebind
    private long dirtyFlags = -1;
    public SingleButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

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
     * Bit 0x1 matches no branch in executeBindings, so the pass it schedules changes no view. A
     * new view model still takes effect because the click handler reads the field at click time.
     */
    @Override
    public void setViewModel(PartViewModelFactory viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Only one listener exists, so itemIndex is ignored. A null view model ignores the click.
     */
    @Override
    public final void onViewClickIndex(int itemIndex, View v) {
        MainViewModel ViewModel = this.viewModel;
        boolean viewModelNotnull = (ViewModel != null);
        if (viewModelNotnull) {
            ViewModel.navigateToView();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x2 is set only by invalidateAll, which the constructor calls, so the final listener is
        // attached once.
        if ((dirtyFlags & 0x2L) != 0) {
                this.button.setOnClickListener(this.clickListener);
        }
    }
    // Listeners
    private final View.OnClickListener clickListener;

    private SingleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed LiveData slots. The two mapped views are the frame layout and the button.
        super(bindingComponent, root, 0);
            this.frameLayout = (android.widget.FrameLayout) bindings[0];
            this.frameLayout.setTag(null);
            this.button = (android.widget.Button) bindings[1];
            this.button.setTag(null);
        setRootTag(root);
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    private final android.widget.FrameLayout frameLayout;
    private final android.widget.Button button;
}
