/*
 * Screen contract the presenter drives: search results as paired lists, the paged manufacturer
 * list, and the current filter, which may be null.
 */
package com.ralderia.ui.manufacturers;

import app.model2.Driver;
import app.model2.Manufacturer;
import app.model2.SpeakerFilter;
import app.ui.base.AdsView;

import java.util.List;

public interface ManufacturersView
        extends AdsView
{
    void setResults(List<Manufacturer> manufacturers, List<Driver> products);

    void setManufacturers(List<Manufacturer> manufacturers);

    void setSelectedFilter(SpeakerFilter selectedFilter);
}
