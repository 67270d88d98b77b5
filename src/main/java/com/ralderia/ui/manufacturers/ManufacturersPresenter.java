/*
 * Presents a manufacturer list loaded page by page under a SpeakerFilter, plus a search that pairs
 * matching manufacturers with matching drivers. A reloadSubject emission passes the beginFetch
 * guard, fetches the page starting at the current list size, appends it in appendPage and
 * re-renders the whole list. A FilterView event swaps the filter and calls reset, which empties
 * the list and requests the first page again. subscribeEvents wires both pipelines and requests
 * the first page, so both repositories must be injected before it runs.
 */
package com.ralderia.ui.manufacturers;

import app.billing.ManufacturerRepository;
import app.billing.ProjectDataSource;
import app.billing.ProjectSortField;
import app.billing.SortOrder;
import app.model2.Driver;
import app.model2.Manufacturer;
import app.model2.SpeakerFilter;
import app.ui.BasePresenter.State;
import app.storage.EventBus.Event;
import app.ui.base.AdsPresenter;

import com.ralderia.classes.TextHelper;
import com.ralderia.classes.tuples.Tuple2;
import com.ralderia.ui.filter.FilterView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ManufacturersPresenter extends AdsPresenter<ManufacturersView>
{
    ManufacturerRepository manufacturerApi;
    ProjectDataSource productApi;

    PublishSubject<String> querySubject = PublishSubject.create();
    /**
     * Each emission requests one more page; the Boolean it carries is never read.
     */
    PublishSubject<Boolean> reloadSubject = PublishSubject.create();

    /**
     * Accumulated pages; its size is the offset of the next request, so after two full pages it
     * holds 40 and the next query starts at 40.
     */
    private List<Manufacturer> manufacturers = new ArrayList<>();
    private State loadState = State.Ready;
    private SpeakerFilter selectedFilter = null;

    /**
     * Both searches ask for the 10 most viewed matches; zip pairs the first list from each, and an
     * error from either search fails the pair.
     */
    private Observable<Tuple2<List<Manufacturer>, List<Driver>>> fetchResults(String query)
    {
        Observable<List<Manufacturer>> manufacturerObservable = manufacturerApi.searchManufacturers(query, ProjectSortField.view, SortOrder.Desc, 0L, 10L).toObservable();
        Observable<List<Driver>> productObservable = productApi.searchSpeakers(0L, query, ProjectSortField.view, SortOrder.Desc, 0L, 10L).toObservable();
        return Observable.zip(manufacturerObservable, productObservable, Tuple2::new);
    }

    private void pushSelectedFilter(ManufacturersView v)
    {
        // An empty filter is pushed as null
        v.setSelectedFilter(selectedFilter != null && !selectedFilter.toMap().isEmpty() ? selectedFilter : null);
    }

    // First step of the load more data flow
    // returns true if the page fetch can begin
    private boolean beginFetch(Boolean triggered)
    {
        // Only Ready lets a request through, so emissions during a fetch, or after a short page
        // has set End, are dropped.
        if (loadState == State.Ready)
        {
            loadState = State.Fetching;
            return true;
        }
        return false;
    }

    private void showResults(Tuple2<List<Manufacturer>, List<Driver>> ts)
    {
        runOnView(v -> v.setResults(ts.getFirst(), ts.getSecond()));
    }

    /**
     * The flag is ignored; loading is always switched on.
     */
    private void showLoading(Boolean b)
    {
        runOnView(v -> v.setLoading(true));
    }

    // Load the page
    private ObservableSource<List<Manufacturer>> fetchNextPage(Boolean done)
    {
        // Page size 20 must match the full-page check in appendPage. On error the state goes back
        // to Ready so a later reload can retry, and the empty result keeps the outer pipeline
        // alive.
        return manufacturerApi.queryManufacturers(selectedFilter, ProjectSortField.Title, SortOrder.Asc, manufacturers.size(), 20L).map(this::appendPage).toObservable()
                .observeOn(scheduler)
                .onErrorResumeNext(e -> {
                    loadState = State.Ready;
                    runOnView(v -> v.setLoading(false));
                    showError(e);
                    return Observable.empty();
                });
    }

    private void hideLoading(List<Manufacturer> data)
    {
        runOnView(v -> v.setLoading(false));
    }

    // The page has loaded
    private void onPageLoaded(List<Manufacturer> newItems)
    {
        // The emitted list is ignored; renderPage reads the field, which already holds every
        // loaded page.
        runOnView(this::renderPage);
    }

    private void renderManufacturers(ManufacturersView view)
    {
        view.setManufacturers(manufacturers);
    }

    // Append an obtained page to the data list
    private List<Manufacturer> appendPage(List<Manufacturer> newItems)
    {
        // Runs inside the fetch's map step, before the switch to scheduler. A page of 20 leaves
        // the state Ready; a page of 7 sets End and stops further requests.
        manufacturers.addAll(newItems);

        // If we got a full page of results we can request more
        loadState = newItems.size() == 20
                ? State.Ready
                : State.End;

        // Pass through transformation
        return manufacturers;
    }

    private void renderPage(ManufacturersView view)
    {
        view.setManufacturers(manufacturers);
    }

    public void reset()
    {
        manufacturers.clear();
        // Ready must be set before the reload emits, or beginFetch would drop it while a fetch is
        // running; switchMap then unsubscribes from that older fetch.
        loadState = State.Ready;
        runOnView(this::renderManufacturers);
        reloadSubject.onNext(true);
    }

    @Override
    public void onEvent(Event event)
    {
        // Only code 100 from FilterView is handled; its payload must be a SpeakerFilter or the
        // cast throws.
        if (event.isOfType(FilterView.class) && event.getCode() == 100)
        {
            selectedFilter = (SpeakerFilter) event.getPayload();

            runOnView(this::pushSelectedFilter);

            // We're changing the filter in use now
            reset();
        }
    }

    /**
     * Must be called once, after injection. The search pipeline waits for 500 ms of quiet, skips a
     * query equal to the previous one and skips null or empty queries.
     */
    @Override
    public void subscribeEvents()
    {
        super.subscribeEvents();

        // Load more data pipeline
        disposables.add(
                reloadSubject
                        .filter(this::beginFetch)
                        .doOnNext(this::showLoading)
                        .switchMap(this::fetchNextPage)
                        .observeOn(scheduler)
                        .doOnNext(this::hideLoading)
                        .subscribe(this::onPageLoaded, this::showError)
        );

        // Searching pipeline
        disposables.add(
                querySubject
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .distinctUntilChanged()
                        .filter(q -> !TextHelper.isNullOrEmpty(q))
                        .switchMap(this::fetchResults)
                        .observeOn(scheduler)
                        .subscribe(this::showResults, this::showError)
        );

        // Begin
        reloadSubject.onNext(true);
    }
}
