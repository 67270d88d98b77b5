/*
 * Abstract binding for a part screen with a LinearLayout, two RecyclerViews (itemsList and
 * extrasList) and a PartViewModel. The constructor only stores the views, and getPartModel returns
 * partModel as is, which is null until a subclass's setPartModel assigns it.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.ui.parts.part.PartViewModel;

public abstract class PartListBinding extends ViewDataBinding {
    public final RecyclerView extrasList;
    public final RecyclerView itemsList;
    public final LinearLayout partLayout;
    protected PartViewModel partModel;

    protected PartListBinding(Object rootView, View view, int viewTypeId, LinearLayout partLayout, RecyclerView itemsList, RecyclerView extrasList) {
        super(rootView, view, viewTypeId);
        this.partLayout = partLayout;
        this.itemsList = itemsList;
        this.extrasList = extrasList;
    }

    public abstract void setPartModel(PartViewModel partViewModel);

  public PartViewModel getPartModel() {
    return partModel;
  }
}
