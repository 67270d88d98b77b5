/*
 * Base type for a row binding that holds one VisibilityItem; setBox3dItem is left to the subclass,
 * and getBox3dItem returns whatever it last stored.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.box3d.visibility.VisibilityItem;

public abstract class Box3dItemBinding extends ViewDataBinding {

    protected Box3dItemBinding(Object component, View root, int position) {
        super(component, root, position);
    }

    protected VisibilityItem box3dItem;

    public abstract void setBox3dItem(VisibilityItem box3dItem);

  public VisibilityItem getBox3dItem() {
    return box3dItem;
  }
}
