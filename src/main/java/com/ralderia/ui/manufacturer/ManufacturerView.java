/*
 * Contract the manufacturer presenter drives: two favourite-limit alerts and display of a loaded
 * manufacturer, on top of AdsView.
 */
package com.ralderia.ui.manufacturer;

import app.model2.Manufacturer;
import app.ui.base.AdsView;

public interface ManufacturerView extends AdsView {
    void showMaxMemberError();

    void showMaxUserError();

    void showManufacturer(Manufacturer manufacturer);
}
