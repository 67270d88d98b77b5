/*
 * Keeps the last manufacturer shown, so attaching a view, such as a recreated activity, replays it
 * through showManufacturer, even while it is still null.
 */
package com.ralderia.ui.manufacturer;

import app.model2.Manufacturer;
import app.ui.base.ViewState;

public class ManufacturerViewState extends ViewState<ManufacturerView> {
    private Manufacturer manufacturer;

    public void setManufacturer(Manufacturer manufacturer) {
        this.manufacturer = manufacturer;
    }

    @Override
    public void attachView(ManufacturerView view, boolean createdNew) {
        super.attachView(view, createdNew);
        view.showManufacturer(manufacturer);
    }
}
