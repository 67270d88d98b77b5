/*
 * Declares the data-binding base for a layout with a content view and a close button, holding one
 * bindable GraphListItem; a concrete subclass supplies setBasicGraph, and getBasicGraphViewModel
 * and getBasicGraph both read the same protected field.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.graphs.basic.GraphListItem;

public abstract class AbstractBasicGraphBinding extends ViewDataBinding {
    @NonNull
    public final View contentView;
    @NonNull
    public final ImageButton closeButton;
    @Bindable
    protected GraphListItem basicGraphViewModel;

    protected AbstractBasicGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        View contentView, ImageButton closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.closeButton = closeButton;
    }

    public abstract void setBasicGraph(@Nullable GraphListItem BasicGraphViewModel);

  public GraphListItem getBasicGraphViewModel() {
    return basicGraphViewModel;
  }

  public GraphListItem getBasicGraph() {
    return basicGraphViewModel;
  }
}
