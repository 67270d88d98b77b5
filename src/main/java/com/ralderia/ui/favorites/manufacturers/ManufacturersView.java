/*
 * Contract through which the presenter hands the favorite manufacturers list to the screen.
 */
package com.ralderia.ui.favorites.manufacturers;

import app.model2.Manufacturer;
import app.ui.base.AdsView;

import java.util.List;

public interface ManufacturersView extends AdsView {
    void showManufacturers(List<Manufacturer> manufacturers);
}
