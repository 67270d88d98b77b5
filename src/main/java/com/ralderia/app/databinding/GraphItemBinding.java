/*
 * Base type for a graph item binding that exposes no views; it holds one EnclosureViewModel, set
 * by the subclass and returned by getGraphItem.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.graphs.historyiteminfo.EnclosureViewModel;

public abstract class GraphItemBinding extends ViewDataBinding {

    protected GraphItemBinding(Object component, View root, int position) {
        super(component, root, position);
    }


    protected EnclosureViewModel graphItem;

    public abstract void setGraphItem(EnclosureViewModel graphItem);

  public EnclosureViewModel getGraphItem() {
    return graphItem;
  }
}
