/*
 * Abstract base holding a MeasureViewModel. SegmentBinding stores it in setViewModel and reads it
 * when binding, on button clicks and when a segment selection changes.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.presentation.MeasureViewModel;

public abstract class PresentationBinding extends ViewDataBinding {

    protected MeasureViewModel viewModel;

    protected PresentationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(MeasureViewModel viewModel);

  public MeasureViewModel getViewModel() {
    return viewModel;
  }
}
