/*
 * Keeps the last search results, filtered list and filter, so that attachView can refill a newly
 * attached view.
 */
package com.ralderia.ui.manufacturers;

import app.model2.Driver;
import app.model2.Manufacturer;
import app.model2.SpeakerFilter;
import app.ui.base.ViewState;

import java.util.List;

public class ManufacturersViewState
    extends ViewState<ManufacturersView>
{
    List<Manufacturer> savedManufacturers;
    List<Driver> savedModels;
    List<Manufacturer> savedFilteredManufacturers;
    SpeakerFilter savedFilter;

    void saveFilter(SpeakerFilter speakerFilter)
    {
        this.savedFilter = speakerFilter;
    }

    void saveFilteredManufacturers(List<Manufacturer> manufacturers)
    {
        this.savedFilteredManufacturers = manufacturers;
    }

    void saveResults(List<Manufacturer> manufacturers, List<Driver> models)
    {
        this.savedManufacturers = manufacturers;
        this.savedModels = models;
    }

    @Override
    public void attachView(ManufacturersView mandmanufacturersView, boolean newView)
    {
        super.attachView(mandmanufacturersView, newView);

        // Search results are replayed only when both lists were saved; the filtered list and the
        // filter are pushed even when null.
        if (savedManufacturers != null && savedModels != null)
        {
            mandmanufacturersView.setResults(savedManufacturers, savedModels);
        }

        mandmanufacturersView.setManufacturers(savedFilteredManufacturers);
        mandmanufacturersView.setSelectedFilter(savedFilter);
    }
}
