/*
 * Base type for a binding that holds one SpeakerParamsViewModel in mPreference; setPreference is
 * left to the subclass and getPreference returns the stored value.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.params.sd.SpeakerParamsViewModel;

public abstract class PreferenceBinding extends ViewDataBinding {

    protected PreferenceBinding(Object component, View root, int position) {
        super(component, root, position);
    }

    protected SpeakerParamsViewModel mPreference;

    public abstract void setPreference(SpeakerParamsViewModel preference);

  public SpeakerParamsViewModel getPreference() {
    return mPreference;
  }
}
