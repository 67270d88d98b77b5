/*
 * Abstract data-binding base for the volume form that holds a VolumeCalcViewModel; the field stays
 * null until a subclass's setViewModel assigns it.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.addvolumes.calc.VolumeCalcViewModel;

public abstract class AddVolumesBinding extends ViewDataBinding {
    protected VolumeCalcViewModel addVolumesModel;

    protected AddVolumesBinding(Object rootView, View view, int viewTypeId) {
        super(rootView, view, viewTypeId);
    }

    public abstract void setViewModel(VolumeCalcViewModel addVolumesModel);

  public VolumeCalcViewModel getAddVolumesModel() {
    return addVolumesModel;
  }

  /**
   * Returns the same field as getAddVolumesModel.
   */
  public VolumeCalcViewModel getViewModel() {
    return addVolumesModel;
  }
}
