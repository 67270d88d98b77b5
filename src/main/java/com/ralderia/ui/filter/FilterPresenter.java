package com.ralderia.ui.filter;

import app.billing.SpeakerRepository2;
import app.model2.SpeakerFilter;
import app.storage.EventBus.Event;
import app.ui.base.AdsPresenter;

import com.ralderia.classes.OptionalValue;

/**
 * Loads the filter limits of a manufacturer (0 = all) and keeps the choice made so far inside
 * them. The result goes out as an EventBus event of FilterView.class under the caller's code.
 */
public class FilterPresenter extends AdsPresenter<FilterView> {
    SpeakerRepository2 repository;

    private final long manufId;
    private final int tag;
    private SpeakerFilter filter;

    public FilterPresenter(SpeakerFilter filter, long manufId, int tag) {
        this.filter = filter;
        this.manufId = manufId;
        this.tag = tag;
    }

    public SpeakerFilter getFilter() {
        return filter;
    }

    private void onLoaded(OptionalValue<SpeakerFilter> value) {
        SpeakerFilter loaded = value.getValue();
        // The earlier choice is carried over, clamped to the limits just loaded.
        loaded.intersect(filter);
        filter = loaded;
        setListVisible(false);
        runOnView(v -> v.showFilter(filter));
    }

    public void reset() {
        if (filter == null) return;
        filter.reset();
        runOnView(v -> v.showFilter(filter));
    }

    /**
     * Sends the filter to the screen that asked for it; a filter that is still loading goes out
     * as null.
     */
    public void apply() {
        eventBus.post(new Event(FilterView.class, filter, tag));
    }

    @Override
    public void subscribeEvents() {
        super.subscribeEvents();
        setListVisible(true);
        disposables.add(repository.getSpeaker(manufId)
                .observeOn(scheduler)
                .filter(OptionalValue::hasValue)
                .subscribe(this::onLoaded, this::showError));
    }
}
