/*
 * Each button gets a ViewClickListener with index 1 or 2, which calls back onViewClickIndex, and
 * that method reads the current model when the click happens. No LiveData is observed, so
 * executeBindings only attaches the two listeners on a full rebind, and setting the model
 * schedules a pass that changes no view.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.pro.list.ProListViewModel;

/**
 * Binds the PRO choice screen to a ProListViewModel: the first button chooses the limited PRO
 * items (sendSuccess), the second the full PRO (sendFailure).
 */
public class ActivityProListBinding extends ProListBinding implements ViewClickListener.ViewClickHandler {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: viewModel changed, 0x2: full rebind
    private long dirtyFlags = -1;

    private final LinearLayout rootLayout;
    private final Button limitedButton;
    private final Button fullButton;
    private final View.OnClickListener limitedClickListener;
    private final View.OnClickListener fullClickListener;

    public ActivityProListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityProListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.limitedButton = (Button) bindings[1];
        this.limitedButton.setTag(null);
        this.fullButton = (Button) bindings[2];
        this.fullButton.setTag(null);
        setRootTag(root);
        // The index passed here is what onViewClickIndex receives to tell the buttons apart.
        this.limitedClickListener = new ViewClickListener(this, 1);
        this.fullClickListener = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and it is the one executeBindings acts on.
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
    public void setViewModel(ProListViewModel viewModel) {
        // This marks bit 0x1, which executeBindings ignores; the listeners pick up the new model
        // at click time instead.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onViewClickIndex(int index, View view) {
        // Read at click time; a click with no model is ignored.
        ProListViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
            return;
        }
        if (index == 1) {
            viewModel.sendSuccess();
        } else {
            viewModel.sendFailure();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // The bits were cleared under the lock above, so a change marked during this pass waits
        // for the next one.
        if ((flags & 0x2L) != 0) {
            this.limitedButton.setOnClickListener(limitedClickListener);
            this.fullButton.setOnClickListener(fullClickListener);
        }
    }
}
