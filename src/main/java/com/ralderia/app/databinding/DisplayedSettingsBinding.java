/*
 * Base type for a settings row showing a DisplayedGraphItem with an icon, an on/off switch and a
 * title; the subclass supplies the three views through the constructor and implements
 * setDisplayedSettings.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.graphs.settings.displayed.DisplayedGraphItem;

public abstract class DisplayedSettingsBinding extends ViewDataBinding {

    public final ImageView settingsIcon;
    public final Switch enabledSwitch;
    public final TextView titleText;

    protected DisplayedSettingsBinding(Object component, View root, int id_,
            ImageView settingsIcon, Switch enabledSwitch, TextView titleText) {
        super(component, root, id_);
        this.settingsIcon = settingsIcon;
        this.enabledSwitch = enabledSwitch;
        this.titleText = titleText;
    }

    protected DisplayedGraphItem displayedSettings;

    public abstract void setDisplayedSettings(DisplayedGraphItem displayedGraphItem);

  /**
   * Returns the stored item field, which the subclass setter fills.
   */
  public DisplayedGraphItem getDisplayedSettings() {
    return displayedSettings;
  }
}
