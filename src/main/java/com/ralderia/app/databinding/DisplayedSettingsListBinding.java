/*
 * Base type for a screen listing displayed-graph settings: it exposes the layout's RecyclerView
 * and stores a DisplayedViewModel that the subclass setter fills and getSettingsListViewModel
 * returns.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.ui.graphs.settings.displayed.DisplayedViewModel;

public abstract class DisplayedSettingsListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected DisplayedSettingsListBinding(Object component, View root, int id_, RecyclerView recyclerView) {
        super(component, root, id_);
        this.recyclerView = recyclerView;
    }

    protected DisplayedViewModel settingsListViewModel;

    public abstract void setSettingsListViewModel(DisplayedViewModel settingsListViewModel);

  public DisplayedViewModel getSettingsListViewModel() {
    return settingsListViewModel;
  }
}
