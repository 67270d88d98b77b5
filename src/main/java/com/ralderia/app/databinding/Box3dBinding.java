/*
 * Abstract binding base for a box cell that exposes its top and bottom LinearLayouts and holds the
 * bound BoxItem. Subclasses implement setBox3d to store the item and schedule a rebind, and
 * getBox3d returns the item stored last.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.box3d.items.BoxItem;

public abstract class Box3dBinding extends ViewDataBinding {
  public final LinearLayout bottomLayout;

  public final LinearLayout topLayout;

  protected BoxItem mBox3d;

  protected Box3dBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
  }

  public abstract void setBox3d(BoxItem box3d);

  public BoxItem getBox3d() {
    return mBox3d;
  }
}
