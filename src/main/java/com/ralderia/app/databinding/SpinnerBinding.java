/*
 * Abstract binding base exposing a Spinner and a GainViewModel slot. Subclasses implement
 * setSpinnerModel; getSpinnerModel returns spinnerModel as stored, null until a subclass assigns
 * it.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.main.equalizer.GainViewModel;

public abstract class SpinnerBinding extends ViewDataBinding {
  @NonNull
  public final Spinner spinner;

  /**
   * Protected so a subclass setter can assign it.
   */
  protected GainViewModel spinnerModel;

  protected SpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
  }

  public abstract void setSpinnerModel(@Nullable GainViewModel spinnerModel);

  public GainViewModel getSpinnerModel() {
    return spinnerModel;
  }
}
