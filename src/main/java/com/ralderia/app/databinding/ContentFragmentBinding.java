/*
 * Binds a layout whose root FrameLayout holds one view found by id and no variables or LiveData,
 * so the binding only tracks whether a pass is pending. The constructor maps two views, passes the
 * id view to the superclass and requests a first pass, which just clears the flag.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderia.app.R;

public class ContentFragmentBinding extends FrameLayoutBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slot 1 of the mapped array; slot 0 is the root.
		sViewsWithIds.put(R.id.ContentFragment, 1);
	}

	@NonNull
	private final FrameLayout rootLayout;
	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1.
	 */
	private long dirtyVersionViewModels = -1L;

	public ContentFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private ContentFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (FrameLayout) bindings[1]
			);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyVersionViewModels = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyVersionViewModels != 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The superclass is given 0 local field slots, so no LiveData is registered and no change
		// can arrive here.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			dirtyVersionViewModels = 0;
		}
	}
}
