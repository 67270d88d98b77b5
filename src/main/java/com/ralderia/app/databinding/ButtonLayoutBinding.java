/*
 * Abstract binding base for a layout with one top ImageButton on a ConstraintLayout background,
 * holding a BraceViewModel that subclasses set through setViewModel.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.brace.BraceViewModel;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
  public final ImageButton topButton;

  public final ConstraintLayout background;

  protected BraceViewModel model;

  protected ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageButton button) {
    // The container comes before the button in the parameter list but is stored in background, and
    // the button is stored in topButton.
    super(_bindingComponent, _root, _localFieldCount);
    this.topButton = button;
    this.background = container;
  }

  public abstract void setViewModel(BraceViewModel model);

  /**
   * getModel and getViewModel read the same field.
   */
  public BraceViewModel getModel() {
    return model;
  }

  public BraceViewModel getViewModel() {
    return model;
  }
}
