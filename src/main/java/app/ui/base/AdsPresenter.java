/*
 * Subscribes to three streams (login state, tier count, measure system), moves each onto the
 * presenter's scheduler and forwards its values to the attached view through runOnView. Each ad
 * count is sent together with a non-personalized flag that is read from preferences when the count
 * arrives. The presenter also loads thumbnails through the cache and observes the results on the
 * same scheduler. The public fields must be filled, for example by AdsPresenterBinder, before
 * subscribeEvents or the loaders run, because both dereference them directly.
 */
package app.ui.base;

import app.ui.BasePresenter;
import app.util.PreferenceStore;
import api.client.UnitSystem;
import app.billing.BillingController;
import app.billing.SessionStore;
import app.billing.SettingsStore;
import app.billing.ThumbnailCache;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

public class AdsPresenter<V extends AdsView> extends BasePresenter<V> implements ListLoader {

    public PreferenceStore preferences;
    public ThumbnailCache textLoader;
    public BillingController countFlow;
    public SettingsStore statusFlow;
    public SessionStore consentFlow;

    @Override
    public void subscribeEvents() {
        super.subscribeEvents();
        // Each subscription is kept in disposables, and observeOn makes sure the callbacks reach
        // the view on scheduler.
        disposables.add(consentFlow.observeLoggedIn()
                .observeOn(scheduler)
                .subscribe(isLoggedIn -> onConsent(isLoggedIn)));
        disposables.add(countFlow.observeTier()
                        .observeOn(scheduler)
                .subscribe(adCount -> onAdCount(adCount)));
        disposables.add(statusFlow.observeMeasureSystem()
                        .observeOn(scheduler)
                        .subscribe(u -> onStatus(u)));
    }

    private void onConsent(Boolean loggedIn) {
        runOnView(view -> view.setConsent(loggedIn));
    }

    private void onAdCount(Integer adCount) {
        runOnView(view -> {
            applyAdCount(adCount, view);
        });
    }

    private void onStatus(UnitSystem unitSystem){
        runOnView(view -> view.setStatus(unitSystem));
    }

    public void showMessage(String message) {
        // Unlike the state updates, messages go through runOnView.
        runOnView(view -> view.showMessage(message));
    }

    @Override
    public void registerObserver(Disposable subscription) {
        disposables.remove(subscription);
    }

    @Override
    public void unregisterObserver(Disposable subscription) {
        disposables.add(subscription);
    }

    /**
     * Nothing subscribes here; the caller's subscription starts the load, and the result is
     * delivered on scheduler.
     */
    @Override
    public Single<String> loadItems(String url, int width, int height) {
        return textLoader
                .getThumbnail(url, width, height)
                .observeOn(scheduler);
    }

    public Single<String> loadTextOnce(String url) {
        return textLoader
                .getThumbnailDefault(url)
                .observeOn(scheduler);
    }

    private void applyAdCount(Integer adCount, AdsView view) {
        // The key is read again on every tier emission, so a changed setting takes effect at the
        // next count. A stored 1 gives true; an absent key defaults to 0, and 0 or any other value
        // gives false.
        final int nonPersonalization = preferences.getIntOrDefault("NON_PERS_AD_KEY", 0);
        final boolean isNonPersonalized = nonPersonalization == 1;
        view.setAdCount(adCount, isNonPersonalized);
    }
}
