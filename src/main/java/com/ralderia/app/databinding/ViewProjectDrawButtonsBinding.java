package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.main.ProjectGraphViewModel;

/**
 * Binds the two buttons included over the project screens: the first opens the response graphs,
 * the second the varying graphs, both through the project's ProjectGraphViewModel.
 */
public class ViewProjectDrawButtonsBinding extends AbstractMainBinding implements ViewClickListener.ViewClickHandler {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: main changed, 0x2: full rebind
    private long dirtyFlags = -1;

    private final LinearLayout rootLayout;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    public ViewProjectDrawButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root row at index 0 and the two buttons at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewProjectDrawButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (ImageButton) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);
        this.firstClickListener = new ViewClickListener(this, 1);
        this.secondClickListener = new ViewClickListener(this, 2);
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
        return false;
    }

    @Override
    public void setMain(ProjectGraphViewModel main) {
        this.mainViewModel = main;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onViewClickIndex(int index, View view) {
        // The model is read at click time; a click with no model is ignored.
        ProjectGraphViewModel main = this.mainViewModel;
        if (main == null) {
            return;
        }
        if (index == 1) {
            main.showGraphs();
        } else {
            main.showVaryingGraphs();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // The listeners never change, so only a full rebind sets them.
        if ((flags & 0x2L) != 0) {
            this.firstButton.setOnClickListener(firstClickListener);
            this.secondButton.setOnClickListener(secondClickListener);
        }
    }
}
