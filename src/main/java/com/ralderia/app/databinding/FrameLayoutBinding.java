/*
 * Abstract binding that exposes one FrameLayout, stored as the subclass constructor passes it,
 * with no model of its own.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
    public final FrameLayout layout;

    protected FrameLayoutBinding(Object rootView, View view, int viewTypeId, FrameLayout layout) {
        super(rootView, view, viewTypeId);
        this.layout = layout;
    }
}
