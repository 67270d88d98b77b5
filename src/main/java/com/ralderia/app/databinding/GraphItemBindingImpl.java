/*
 * Locates the graph item's views and binds no data: it observes nothing, so executeBindings only
 * clears the dirty flags.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderia.app.R;

public class GraphItemBindingImpl extends GraphItemBinding2  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps view ids to binding slots 1 to 4. The interior id fills slot 3, which the constructor
    // passes on as imageView, and slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.detailsBtn, 2);
    sViewsWithIds.put(R.id.interior, 3);
    sViewsWithIds.put(R.id.graphView, 4);
  }
  private final android.widget.LinearLayout container;

  public GraphItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots, 0 to 4, matching the highest index put into sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private GraphItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means no LiveData or observable is ever registered, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (com.ralderia.ui.graphs.views.GraphTypeView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // hasPendingBindings reports true from construction until this first clears the 0x1 bit set by
    // invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): everything invalidated
    flag mapping end*/
}
