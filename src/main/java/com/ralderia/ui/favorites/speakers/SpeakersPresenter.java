/*
 * Loads favorite speakers and pushes them to the view, reloading when favorites change or the
 * project source reports itself dirty. Each load clears the list and turns loading on, then maps
 * the favorites result to its second component. It then turns loading off and shows the list, or
 * reports the error. Every subscription is collected in the inherited disposables container.
 */
package com.ralderia.ui.favorites.speakers;

import app.billing.FavoriteRepository;
import app.billing.ProjectDataSource;
import app.billing.SyncController;
import app.ui.base.AdsPresenter;

import com.ralderia.classes.tuples.Tuple2;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class SpeakersPresenter extends AdsPresenter<SpeakersView> {

    FavoriteRepository repository;

    ProjectDataSource dataSource;

    SyncController favoritesStore;

    private void showSpeakers(List speakers) {
        runOnView(v -> v.showSpeakers(speakers));
    }

    /**
     * The flag is ignored; every emission of the merged streams reloads in full.
     */
    private void onFavoritesChanged(Boolean aBoolean) {
        loadSpeakers();
    }

    /**
     * doOnSuccess comes ahead of the subscriber, so loading is switched off before the list is
     * shown.
     */
    private void onLoadFinished(List speakers) {
        runOnView(v -> v.setLoading(false));
    }

    public void refresh() {
        loadSpeakers();
        // Only when the tier is 1000 does a favorites sync also start; its outcome is ignored, and
        // the reload does not wait for it.
        if (countFlow.getTier() == 1000) {
            disposables.add(favoritesStore.sync(false).subscribe(o -> {}, e -> {}));
        }
    }

    public void loadSpeakers() {
        // Empties the list so that old rows do not linger while the load runs.
        runOnView(v -> v.showSpeakers(new ArrayList<>()));
        runOnView(v -> v.setLoading(true));
        disposables.add(repository.getFavorites()
                .map(Tuple2::getSecond)
                .subscribeOn(scheduler)
                .doOnSuccess(this::onLoadFinished)
                .subscribe(this::showSpeakers, this::showError));
    }

    @Override public void subscribeEvents() {
        super.subscribeEvents();
        loadSpeakers();
        // An emission from either the favorite changes or the source's dirty stream leads to the
        // same reload on the presenter's scheduler.
        disposables.add(Observable.merge(
                repository.observeFavoriteChanges(),
                dataSource.observeDirty())
                .observeOn(scheduler)
                .subscribe(this::onFavoritesChanged));
    }
}
