/*
 * Loads one manufacturer's header and speakers and pushes them to the view. subscribeEvents starts
 * both requests, and loadSpeakers runs again with the new filter when the filter screen reports
 * back. The constructor leaves the four repository fields unset, so they must be assigned before
 * subscribeEvents runs.
 */
package com.ralderia.ui.speakers;

import app.billing.BillingController;
import app.billing.FavoriteRepository;
import app.billing.ManufacturerRepository;
import app.billing.ProjectDataSource;
import app.billing.ProjectSortField;
import app.billing.SortOrder;
import app.model2.Driver;
import app.model2.Manufacturer;
import app.model2.SpeakerFilter;
import app.storage.EventBus.Event;
import app.ui.base.AdsPresenter;

import com.ralderia.classes.OptionalValue;
import com.ralderia.ui.filter.FilterView;

import java.util.List;

/**
 * Loads one manufacturer's header and its speakers with the filter in use. A new filter posted by
 * the filter screen under code 200 reloads the speakers.
 */
public class SpeakersScreen extends AdsPresenter<SpeakersView>
{
    FavoriteRepository favoriteRepository;
    ManufacturerRepository manufacturerRepository;
    BillingController billingController;
    ProjectDataSource projectDataSource;

    private final long manufId;
    /**
     * Not final: onEvent replaces it, and each loadSpeakers sends its current value to the view.
     */
    private SpeakerFilter filter;

    public SpeakersScreen(long manufId, SpeakerFilter filter)
    {
        this.manufId = manufId;
        this.filter = filter;
    }

    public long getManufId()
    {
        return manufId;
    }

    public SpeakerFilter getFilter()
    {
        return filter;
    }

    private void showHeader(OptionalValue<Manufacturer> value)
    {
        runOnView(v -> v.showHeader(value.getValue()));
    }

    private void showSpeakers(List<Driver> speakers)
    {
        runOnView(v -> {
            v.hideLoading();
            v.showSpeakers(speakers);
        });
    }

    private void loadSpeakers()
    {
        // The view gets the filter first, so its Filter menu opens with the one about to be used,
        // then the loading state that showSpeakers clears.
        runOnView(v -> {
            v.showSpeakerDetails(filter);
            v.showLoading();
        });
        // All speakers of the manufacturer in one page, ordered by diameter on the server.
        disposables.add(projectDataSource.querySpeakers(manufId, filter, ProjectSortField.Title, SortOrder.Asc, 0L, 1000L)
                .observeOn(scheduler)
                .subscribe(this::showSpeakers, this::showError));
    }

    @Override
    public void onEvent(Event event)
    {
        // Only the filter screen's events with code 200, the code SpeakersActivity passes to
        // openFilter, replace the filter and reload.
        if (event.isOfType(FilterView.class) && event.getCode() == 200)
        {
            filter = (SpeakerFilter) event.getPayload();
            loadSpeakers();
        }
    }

    @Override
    public void subscribeEvents()
    {
        super.subscribeEvents();

        // Empty results are dropped, so showHeader always unwraps a present value.
        disposables.add(manufacturerRepository.loadPage(manufId, 1)
                .observeOn(scheduler)
                .filter(OptionalValue::hasValue)
                .subscribe(this::showHeader, this::showError));

        loadSpeakers();
    }
}
