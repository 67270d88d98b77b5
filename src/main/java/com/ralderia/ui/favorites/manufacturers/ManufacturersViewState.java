/*
 * Keeps the last manufacturer list shown and replays it to a view as it attaches, so a recreated
 * screen shows the same rows. The stored list is null before the first load, which the adapter
 * counts as no rows.
 */
package com.ralderia.ui.favorites.manufacturers;

import app.model2.Manufacturer;
import app.ui.base.ViewState;

import java.util.List;

public class ManufacturersViewState extends ViewState<ManufacturersView> {
    List<Manufacturer> manufacturers;

    public void setManufacturers(List<Manufacturer> manufacturers) {
        this.manufacturers = manufacturers;
    }

    @Override public void attachView(ManufacturersView view, boolean newAttach) {
        super.attachView(view, newAttach);
        view.showManufacturers(this.manufacturers);
    }
}
