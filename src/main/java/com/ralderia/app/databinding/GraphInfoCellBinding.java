package com.ralderia.app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.main.equalizer.GraphListItem;

/**
 * Binding base of one simulation in the volume screen's history: its menu button and the
 * GraphListItem the subclass binds.
 */
public abstract class GraphInfoCellBinding extends ViewDataBinding {
    public final ImageButton menu;

    protected GraphListItem vm;

    protected GraphInfoCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton menu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menu = menu;
    }

    public abstract void setVm(GraphListItem vm);

  public GraphListItem getVm() {
    return vm;
  }
}
