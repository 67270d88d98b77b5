/*
 * Loads one manufacturer by id, pushes it to the view, and adds it to or removes it from
 * favourites. subscribeEvents starts the first load with a spinner, then reloads without one
 * whenever the repository's total stream or a manufacturer favourite update carries this id. The
 * last loaded manufacturer is kept in a field that toggleFavor reads to choose between removing
 * and adding. Adding can fail with an out-of-range error, which handleError turns into one of two
 * limit alerts.
 */
package com.ralderia.ui.manufacturer;

import app.util.ApiException;
import api.client.ApiError;
import app.model2.ItemKind;
import app.model2.Manufacturer;
import app.billing.FavoriteRepository;
import app.billing.ManufacturerRepository;
import app.ui.base.AdsPresenter;

import com.ralderia.classes.OptionalValue;
import com.ralderia.classes.tuples.Tuple2;

import io.reactivex.rxjava3.core.Observable;

public class ManufacturerPresenter extends AdsPresenter<ManufacturerView> {
    ManufacturerRepository manufacturerRepository;
    FavoriteRepository favorRepository;

    private long manufacturerId;
    private Manufacturer manufacturer;

    public ManufacturerPresenter(long id) {
        manufacturerId = id;
    }

    private void handleError(Throwable error) {
        // An ApiException with an ApiError response whose text has "OutOfRange" maps to one of the
        // two limit alerts.
        if (error instanceof ApiException && ((ApiException)error).getResponse() instanceof ApiError
                && ((ApiError)((ApiException)error).getResponse()).containsText("OutOfRange")) {
            // Tiers 1 and 1000 get the member-limit alert, whose confirm removes the last
            // favourite; every other tier gets the user-limit alert, which offers a subscription.
            if (countFlow.getTier() == 1 || countFlow.getTier() == 1000) {
                runOnView(ManufacturerView::showMaxMemberError);
            } else {
                runOnView(ManufacturerView::showMaxUserError);
            }
        } else {
            // Any other failure goes to the generic error display.
            showError(error);
        }
    }

    private boolean isCurrentManufacturer(Long id) {
        // The Long is unboxed and compared by value against the id given at construction.
        return id == manufacturerId;
    }

    private void reload(Long id) {
        // The id is ignored because isCurrentManufacturer already matched it; the reload keeps the
        // spinner off.
        loadSpeakers(false);
    }

    /**
     * Runs for every successful result, empty or not, so the spinner is cleared even when no
     * manufacturer is found.
     */
    private void onLoadFinished(OptionalValue value) {
        runOnView((view) -> view.setLoading(false));
    }

    private void onManufacturerLoaded(OptionalValue value) {
        // Kept so toggleFavor reads the current isInFavor state.
        manufacturer = (Manufacturer)value.getValue();
        runOnView((view) -> view.showManufacturer((Manufacturer)value.getValue()));
    }

    public void loadSpeakers(boolean showLoading) {
        runOnView((view) -> view.setLoading(showLoading));

        // Requests page 1 for this id; the filter after doOnSuccess drops empty results, so
        // showManufacturer only receives a present value, and failures go to showError.
        disposables.add(manufacturerRepository.loadPage(manufacturerId, 1)
                .observeOn(scheduler)
                .doOnSuccess(this::onLoadFinished)
                .filter(OptionalValue::hasValue)
                .subscribe(this::onManufacturerLoaded, this::showError)
        );
    }

    /**
     * Called when the member-limit alert is confirmed.
     */
    public void popLastFavor() {
        showMessage("Btn-Pop-Last-Favor-Speaker");

        disposables.add(favorRepository.addFavorite(ItemKind.Manufacturer)
                .observeOn(scheduler)
                .subscribe((value) -> {}, this::showError));
    }

    public void toggleFavor() {
        // As in SpeakerPresenter: FavoriteRepository's updateFavorite deletes the favourite,
        // removeFavorite posts it (with the limit check) and addFavorite(kind) pops the last one.
        // Needs a loaded manufacturer; the menu that calls this only exists once one is shown.
        if (manufacturer.isInFavor()) {
            showMessage("Remove-Favor-Manuf");

            disposables.add(favorRepository.updateFavorite(ItemKind.Manufacturer, manufacturer.getId())
                    .observeOn(scheduler)
                    .subscribe((value) -> {}, this::showError)
            );
        } else {
            showMessage("Add-Favor-Manuf");
            // Only the adding path routes failures through handleError, so the limit alerts can
            // appear only here.
            disposables.add(favorRepository.removeFavorite(ItemKind.Manufacturer, manufacturer.getId())
                    .observeOn(scheduler)
                    .subscribe((value) -> {}, (error) -> handleError(error))
            );
        }
    }

    @Override
    public void subscribeEvents() {
        super.subscribeEvents();

        // The first load shows the spinner; reloads triggered by the stream below do not.
        loadSpeakers(true);

        // Both streams carry ids: favourite updates are narrowed to the Manufacturer kind and
        // mapped to their id before the merge, and only this manufacturer's id triggers a reload.
        disposables.add(Observable.merge(manufacturerRepository.observeTotal(),
                favorRepository.observeFavoriteUpdates()
                        .filter((tuple) -> tuple.getFirst() == ItemKind.Manufacturer)
                        .map(Tuple2::getSecond))
                .filter(this::isCurrentManufacturer)
                .observeOn(scheduler)
                .subscribe(this::reload));
    }
}
