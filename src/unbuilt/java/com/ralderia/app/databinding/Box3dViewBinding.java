package com.ralderia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.box3d.AttentionView;
import com.ralderia.ui.box3d.Box3DViewModel;

/**
 * Base binding exposing ten images, two attention views and two frames. Subclasses render the
 * model given to setAttentionModel.
 */
public abstract class Box3dViewBinding extends ViewDataBinding {
  public final AttentionView attention1;

  public final AttentionView attention2;

  public final FrameLayout frameLayout;

  public final FrameLayout frameLayout2;

  public final ImageView image1;

  public final ImageView image10;

  public final ImageView image2;

  public final ImageView image3;

  public final ImageView image4;

  public final ImageView image5;

  public final ImageView image6;

  public final ImageView image7;

  public final ImageView image8;

  public final ImageView image9;

  protected Box3DViewModel mModel;

  /**
   * Parameters are interleaved, not grouped by type, so a swap between same-typed image arguments
   * would still compile.
   */
  protected Box3dViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView image1, ImageView image2, ImageView image3,
      ImageView image4, ImageView image5, AttentionView attention1, AttentionView attention2,
      ImageView image6, FrameLayout frameLayout2, ImageView image7, ImageView image8,
      ImageView image9, ImageView image10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attention1 = attention1;
    this.attention2 = attention2;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.image1 = image1;
    this.image10 = image10;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
  }

  public abstract void setAttentionModel(Box3DViewModel model);
}
