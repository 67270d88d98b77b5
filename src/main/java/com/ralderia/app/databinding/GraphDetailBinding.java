/*
 * Binding for a graph detail layout whose views are located but carry no bound expressions.
 * mapBindings fills five slots, the root LinearLayout at 0 and four id-only views at 1–4, and the
 * constructor hands those four to GraphViewBinding. With nothing observed, dirtyFlags serves only
 * to make hasPendingBindings report a pending pass until executeBindings clears it.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderia.app.R;
import com.ralderia.ui.graphs.views.AllGraphView;

public class GraphDetailBinding extends GraphViewBinding  {



    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots: title 1, detailsBtn 2, interior 3, graphView 4; mapBindings
     * locates these views by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.detailsBtn, 2);
        sViewsWithIds.put(R.id.interior, 3);
        sViewsWithIds.put(R.id.graphView, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;
    // timestamp flags
    private long dirtyFlags = -1;

    public GraphDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GraphDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; the slot order must match the base constructor's parameters, so
        // detailsBtn (2) becomes detailsButton, interior (3) iconView and title (1) titleText.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (AllGraphView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
        );


            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);

        setRootTag(root);
        // invalidate all to evaluate bindings immediately
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Nothing is observed, so no field change can request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // no bound expressions; only clear the pending flags
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
