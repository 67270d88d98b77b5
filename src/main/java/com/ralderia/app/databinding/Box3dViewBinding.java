/*
 * Abstract binding base for the 3D box screen that exposes its buttons, its two AttentionViews, a
 * frame layout and a GL container, and holds a Box3DViewModel. Subclasses implement
 * setAttentionModel.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.box3d.AttentionView;
import com.ralderia.ui.box3d.Box3DViewModel;

public abstract class Box3dViewBinding extends ViewDataBinding {
  public final AttentionView errorAttention;

  public final AttentionView messageAttention;

  public final FrameLayout frameLayout;

  public final FrameLayout glContainer;

  public final ImageView itemsButton;

  public final ImageView zoomOutButton;

  public final ImageView flagXButton;

  public final ImageView flagYButton;

  public final ImageView dimenButton;

  public final ImageView flagS1Button;

  public final ImageView modifiedIcon;

  public final ImageView viewSetButton;

  public final ImageView sideVisButton;

  public final ImageView zoomInButton;

  public final ImageView backButton;

  protected Box3DViewModel model;

  protected Box3dViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView image1, ImageView image2, ImageView image3,
      ImageView image4, ImageView image5, AttentionView attention1, AttentionView attention2,
      ImageView image6, FrameLayout frameLayout2, ImageView image7, ImageView image8,
      ImageView image9, ImageView image10, ImageView backButton) {
    // The parameters are matched to fields by position, not by name. For example, image10 becomes
    // zoomOutButton, frameLayout2 becomes glContainer, and attention1 and attention2 become
    // errorAttention and messageAttention, so callers must pass the views in exactly this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorAttention = attention1;
    this.messageAttention = attention2;
    this.frameLayout = frameLayout;
    this.glContainer = frameLayout2;
    this.itemsButton = image1;
    this.zoomOutButton = image10;
    this.flagXButton = image2;
    this.flagYButton = image3;
    this.dimenButton = image4;
    this.flagS1Button = image5;
    this.modifiedIcon = image6;
    this.viewSetButton = image7;
    this.sideVisButton = image8;
    this.zoomInButton = image9;
    this.backButton = backButton;
  }

  public abstract void setAttentionModel(Box3DViewModel model);

  /**
   * getModel and getAttentionModel both return the same model field.
   */
  public Box3DViewModel getModel() {
    return model;
  }

  public Box3DViewModel getAttentionModel() {
    return model;
  }
}
