/*
 * Data-binding base for a layout exposing two ImageButtons and one bindable ProjectGraphViewModel;
 * a concrete subclass implements setMain, and getMainViewModel and getMain both return the same
 * field.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.main.ProjectGraphViewModel;

public abstract class AbstractMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton firstButton;
    @NonNull
    public final ImageButton secondButton;
    @Bindable
    protected ProjectGraphViewModel mainViewModel;

    /**
     * Buttons are assigned in argument order, firstButton then secondButton, and held final;
     * _localFieldCount goes to ViewDataBinding, which sizes its observer slots from it.
     */
    protected AbstractMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageButton firstButton, ImageButton secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public abstract void setMain(@Nullable ProjectGraphViewModel MainViewModel);

  public ProjectGraphViewModel getMainViewModel() {
    return mainViewModel;
  }

  public ProjectGraphViewModel getMain() {
    return mainViewModel;
  }
}
