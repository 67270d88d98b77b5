/*
 * Loads the user's favorite manufacturers and pushes them to the view. It reloads whenever the
 * favorites change or the manufacturer source emits. Each load clears the list and turns loading
 * on, then takes the first component of the favorites result. It then turns loading off and shows
 * the list, or shows the error. Every subscription goes into the inherited disposables container.
 */
package com.ralderia.ui.favorites.manufacturers;

import app.billing.FavoriteRepository;
import app.billing.ManufacturerRepository;
import app.billing.SyncController;
import app.ui.base.AdsPresenter;

import com.ralderia.classes.tuples.Tuple1;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class ManufacturersPresenter extends AdsPresenter<ManufacturersView> {

    FavoriteRepository repository;

    ManufacturerRepository dataSource;

    SyncController favoritesStore;

    /**
     * The emitted flag is ignored; any emission from the merged streams triggers a full reload.
     */
    private void onFavoritesChanged(Boolean aBoolean) {
        loadManufacturers();
    }

    /**
     * Runs before showManufacturers, because doOnSuccess comes ahead of the subscriber in the
     * chain.
     */
    private void onLoadFinished(List manufacturers) {
        runOnView(v -> v.setLoading(false));
    }

    private void showManufacturers(List manufacturers) {
        runOnView(v -> v.showManufacturers(manufacturers));
    }

    public void refresh() {
        loadManufacturers();
        // Only when the tier is 1000 does a favorites sync also start; its result and errors are
        // ignored, and the reload above does not wait for it.
        if (countFlow.getTier() == 1000) {
            disposables.add(favoritesStore.sync(false).subscribe(o -> {}, e -> {}));
        }
    }

    public void loadManufacturers() {
        // Empties the list first so that old rows are not shown while the new load runs.
        runOnView(v -> v.showManufacturers(new ArrayList<>()));
        runOnView(v -> v.setLoading(true));
        disposables.add(repository.getFavorites()
                .map(Tuple1::getFirst)
                .subscribeOn(scheduler)
                .doOnSuccess(this::onLoadFinished)
                .subscribe(this::showManufacturers, this::showError));
    }

    @Override public void subscribeEvents() {
        super.subscribeEvents();
        loadManufacturers();

        // An emission from either the favorite changes or the source's has-more stream leads to
        // the same reload on the presenter's scheduler.
        disposables.add(Observable.merge(
                repository.observeFavoriteChanges(),
                dataSource.observeHasMore())
                .observeOn(scheduler)
                .subscribe(this::onFavoritesChanged));
    }
}
