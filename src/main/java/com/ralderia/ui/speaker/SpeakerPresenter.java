/*
 * Loads one driver by id, keeps it for later actions, and drives a SpeakerView through the
 * preloader, display, closing after a choice, and favourite-limit messages. Its store, favourite
 * repository and navigator are package-private fields filled by SpeakerInjector and must be set
 * before subscribeEvents. subscribeEvents loads once with the preloader, then reloads quietly
 * whenever the store's count stream or a speaker favourite update emits this presenter's id.
 * Subscriptions go into the inherited disposables, and results are observed on the inherited
 * scheduler.
 */
package com.ralderia.ui.speaker;

import com.ralderia.classes.OptionalValue;
import com.ralderia.classes.tuples.Tuple2;

import api.client.ApiError;
import app.model2.Driver;
import app.model2.ItemKind;
import app.enclosure.ui.PassiveSnapshot;
import app.billing.FavoriteRepository;
import app.billing.ProjectDataSource;
import app.ui.base.AdsPresenter;
import app.util.ApiException;

public class SpeakerPresenter extends AdsPresenter<SpeakerView> {

    private long speakerId;
    /**
     * Null until the first non-empty load. chooseSpeaker and toggleFavor read it without a check,
     * so they rely on a load having finished.
     */
    private Driver speaker;

    PassiveSnapshot navigator;

    FavoriteRepository favorStore;

    ProjectDataSource speakerStore;

    public SpeakerPresenter(long speakerId) {
        this.speakerId = speakerId;
    }

    private void onSpeakerLoaded(OptionalValue<Driver> speaker) {
        this.speaker = speaker.getValue();
        runOnView(view -> view.showSpeaker(speaker.getValue()));
    }

    private void onFetchDone(OptionalValue<Driver> optional) {
        runOnView(view -> view.setPreloaderVisible(false));
    }

    /**
     * doOnSuccess hides the preloader for every successful result, empty or not, before the filter
     * drops empty ones. Only a present driver reaches onSpeakerLoaded, which stores and shows it;
     * errors go to showError.
     */
    public void loadSpeaker(boolean showBar) {
        runOnView(view -> view.setPreloaderVisible(showBar));

        disposables.add(
                speakerStore
                        .loadSpeaker(speakerId, 1)
                        .observeOn(scheduler)
                        .doOnSuccess(this::onFetchDone)
                        .filter(OptionalValue::hasValue)
                        .subscribe(this::onSpeakerLoaded, this::showError));
    }

    /**
     * The navigator receives the driver at level 0 and the store records the selection before the
     * view closes.
     */
    public void chooseSpeaker() {
        showMessage("Speaker-Choose");
        navigator.setLevel(speaker, 0);
        speakerStore.selectSpeaker(speaker);
        runOnView(SpeakerView::Close);
    }

    public void popLastFavor(){
        showMessage("Btn-Pop-Last-Favor-Speaker");

        disposables.add(
                favorStore
                        .addFavorite(ItemKind.Speaker)
                        .observeOn(scheduler)
                        .subscribe(
                                (in) -> {
                                },
                                this::showError
                        )
        );
    }

    /**
     * A driver already in favourites goes through updateFavorite, with errors shown directly. Any
     * other driver goes through removeFavorite, whose errors pass through onFavorError for the
     * limit checks. Both success handlers do nothing, so a refreshed state arrives only if the
     * favourite update stream in subscribeEvents emits this id.
     */
    public void toggleFavor(){
        if (speaker.isInFavor()) {
            showMessage("Remove-Favor-Speaker");

            disposables.add(
                    favorStore
                            .updateFavorite(ItemKind.Speaker, speaker.getId())
                            .observeOn(scheduler)
                            .subscribe(
                                    (in) -> {
                                    },
                                    this::showError
                            )
            );
        } else {
            showMessage("Add-Favor-Speaker");

            disposables.add(
                    favorStore
                            .removeFavorite(ItemKind.Speaker, speaker.getId())
                            .observeOn(scheduler)
                            .subscribe(
                                    (in) -> {
                                    },
                                    this::onFavorError
                            )
            );
        }
    }

    /**
     * Only an ApiException whose response is an ApiError is inspected; other errors are shown as they are. On an "OutOfRange"
     * error, tier 1 or 1000 gets the favourite-limit message and every other level gets
     * out-of-range.
     */
    private void onFavorError(Throwable throwable){
        if (!(throwable instanceof ApiException)
                || !(((ApiException) throwable).getResponse() instanceof ApiError)) {
            showError(throwable);
            return;
        }
        ApiException ex = (ApiException) throwable;
        ApiError error = (ApiError) ex.getResponse();

        if (error.containsText("OutOfRange")) {
            if (countFlow.getTier() == 1 || countFlow.getTier() == 1000) {
                runOnView(SpeakerView::showFavorLimit);
            } else {
                runOnView(SpeakerView::showOutOfRange);
            }
        } else {
            showError(throwable);
        }
    }

    /**
     * The Long is unboxed for the comparison, so ids compare by value.
     */
    private boolean matchesId(Long id) {
        return id == speakerId;
    }

    /**
     * Ignores the id and repeats the load for speakerId with the preloader hidden.
     */
    private void reload(Long id) {
        loadSpeaker(false);
    }

    @Override
    public void subscribeEvents() {
        super.subscribeEvents();

        // The first load shows the preloader, while reloads from the merged stream below keep it
        // hidden. That stream has no observeOn, so reload starts on whichever thread emits, while
        // its results still arrive on scheduler.
        loadSpeaker(true);

        // reload when the speaker itself or its favourite state changes
        disposables.add(
                io.reactivex.rxjava3.core.Observable.merge(
                        speakerStore.observeCount(),
                        favorStore
                                .observeFavoriteUpdates()
                                .filter(item -> item.getFirst() == ItemKind.Speaker)
                                .map(Tuple2::getSecond)
                )
                        .filter(this::matchesId)
                        .subscribe(this::reload)
        );

    }
}
