/*
 * Binds one BoxItem to a detail cell: name and value text, value color, left and right button
 * visibility, and click listeners that pass clicks on to the item. setBox3d and invalidateAll
 * record bits in dirtyFlags under the instance lock and request a rebind. executeBindings later
 * takes a snapshot of those bits, clears them, reads the item and writes only the views the bits
 * call for. Clicks come back through ViewClickListener with an index from 1 to 3 and are routed in
 * onViewClickIndex.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.VisibilityConverter;
import com.ralderia.app.R;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.box3d.items.BoxItem;

public class Box3dDetailBinding extends Box3dBinding implements ViewClickListener.ViewClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Layout ids block and bts go to slots 5 and 6 of the bindings array, which the constructor
   * passes up as bottomLayout and topLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private final ConstraintLayout blockLayout;

  private final TextView nameText;

  private final ImageButton leftButton;

  private final ImageButton rightButton;

  private final TextView valueText;

  private final View.OnClickListener callback2;

  private final View.OnClickListener callback3;

  private final View.OnClickListener callback1;

  /**
   * Pending-work bits: 0x1 means a new item was set and 0x2 means a full invalidation. It starts
   * at -1, but the constructor's invalidateAll replaces that with 2. Every read and write happens
   * under this instance's lock.
   */
  private long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.block, 5);
    sViewsWithIds.put(R.id.bts, 6);
  }

  public Box3dDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 7 slots: slots 0 to 4 from tagged views and slots 5 and 6 from
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private Box3dDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[5], (LinearLayout) bindings[6]
        );
    this.blockLayout = (ConstraintLayout) bindings[0];
    // Once mapBindings has found a view, its tag is no longer needed, so each captured view has
    // its tag cleared.
    this.blockLayout.setTag(null);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);
    this.valueText = (TextView) bindings[2];
    this.valueText.setTag(null);
    this.leftButton = (ImageButton) bindings[3];
    this.leftButton.setTag(null);
    this.rightButton = (ImageButton) bindings[4];
    this.rightButton.setTag(null);
    setRootTag(root);
    // Each listener carries the index that onViewClickIndex switches on: 1 for the block, 2 for
    // the left button and 3 for the right button.
    this.callback2 = new ViewClickListener(this, 2);
    this.callback3 = new ViewClickListener(this, 3);
    this.callback1 = new ViewClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only bit 0x2, yet executeBindings still refreshes all the data because it tests the
      // mask 0x3.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int variableId) {
    // With a local field count of 0 nothing is observed, so this never asks for a rebind.
    return false;
  }

  @Override
  public void setBox3d(BoxItem box3d) {
    // The item is stored before the flag is raised, so any pass that sees bit 0x1 also reads the
    // new item.
    this.mBox3d = box3d;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public final void onViewClickIndex(int index, View view) {
    boolean boxData;
    switch (index) {
      case 3: {
        // Each case ignores the click when no item is bound.
        boxData = this.mBox3d != null;
        if (boxData) {
          this.mBox3d.onRightButtonClick();
        }
        break;
      }
      case 2: {
        boxData = this.mBox3d != null;
        if (boxData) {
          this.mBox3d.onLeftButtonClick();
        }
        break;
      }
      case 1: {
        boxData = this.mBox3d != null;
        if (boxData) {
          this.mBox3d.onBlockClick();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The bits are copied and cleared together, so a setter that runs during the rest of this
      // pass leaves its bits for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BoxItem box3d = this.mBox3d;
    // Either a new item or a full invalidation refreshes the text, the color and both
    // visibilities.
    long boxDirty = dirtyFlags & 0x3L;
    String name = null;
    boolean rightAlwaysVisible;
    boolean valueOk;
    int leftVisibility;
    int valueColor;
    String value;
    if (boxDirty != 0) {
      boolean leftVisible;
      if (box3d != null) {
        leftVisible = box3d.isLeftButtonVisible();
        name = box3d.getName();
        rightAlwaysVisible = box3d.isRightButtonVisible();
        valueOk = box3d.isValueOk();
        value = box3d.getValue();
      } else {
        name = null;
        value = null;
        leftVisible = false;
        rightAlwaysVisible = false;
        valueOk = false;
      }
      // Bits 0x4 to 0x80 are set only on this local copy and never written back, so they act as
      // markers for this pass. Bit 0x4 means the right button is not forced visible, so its
      // show-when-ok rule is checked below.
      if (boxDirty != 0) {
        if (rightAlwaysVisible) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (valueOk) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      leftVisibility = VisibilityConverter.toVisibility(leftVisible);
      // Green when the value is ok, red otherwise, and also red when no item is bound.
      valueColor = getColorFromResource(this.valueText, valueOk ? R.color.sbl_green : R.color.sbl_red);
    } else {
      value = null;
      leftVisibility = 0;
      valueColor = 0;
      rightAlwaysVisible = false;
      valueOk = false;
    }
    // Example: isRightButtonVisible false, isRightButtonShownWhenOk true and isValueOk true set
    // bit 0x4 and then bit 0x80, and the right button gets toVisibility(true). With isValueOk
    // false it gets toVisibility(false).
    long rightDirty = dirtyFlags & 0x4L;
    boolean rightWhenOk;
    if (rightDirty != 0) {
      if (box3d != null) {
        rightWhenOk = box3d.isRightButtonShownWhenOk();
      } else {
        rightWhenOk = false;
      }
      if (rightDirty != 0) {
        if (rightWhenOk) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
    } else {
      rightWhenOk = false;
    }
    // Reads isValueOk from the item again. With no item bound, the earlier false stays.
    if ((dirtyFlags & 0x80L) != 0) {
      if (box3d != null) {
        valueOk = box3d.isValueOk();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (valueOk) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
    }
    long bindDirty = 0x3L & dirtyFlags;
    // right button: always shown when flagged, else only when enabled and the value is ok
    int rightVisibility = bindDirty != 0
        ? VisibilityConverter.toVisibility(rightAlwaysVisible || ((dirtyFlags & 0x4L) != 0 && rightWhenOk && valueOk))
        : 0;
    // Listeners are attached only on a full invalidation, not on each item change, because they
    // read mBox3d when the click happens.
    if ((dirtyFlags & 0x2L) != 0) {
      this.blockLayout.setOnClickListener(this.callback1);
      this.leftButton.setOnClickListener(this.callback2);
      this.rightButton.setOnClickListener(this.callback3);
    }
    // When neither bit 0x1 nor bit 0x2 was pending, the views keep what they showed before.
    if (bindDirty != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, value);
      this.valueText.setTextColor(valueColor);
      this.leftButton.setVisibility(leftVisibility);
      this.rightButton.setVisibility(rightVisibility);
    }
  }
}
