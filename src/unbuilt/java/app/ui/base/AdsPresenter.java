package app.ui.base;

import app.ui.BasePresenter;
import app.util.PreferenceStore;
import api.client.UnitSystem;
import app.billing.BillingController;
import app.billing.SessionStore;
import app.billing.SettingsStore;
import app.billing.ThumbnailCache;

import e.a.a.b.i_2;
import e.a.a.c.c_2;

/**
 * Pushes login state, tier and unit system to the view, each observed on the presenter scheduler.
 * All five fields must be set, through AdsPresenterBinder, before subscribeEvents or the load
 * methods run.
 */
public class AdsPresenter<V extends AdsView> extends BasePresenter<V> implements ListLoader {

    public PreferenceStore preferences;
    public ThumbnailCache textLoader;
    public BillingController countFlow;
    public SettingsStore statusFlow;
    public SessionStore consentFlow;

    @Override
    public void subscribeEvents() {
        super.subscribeEvents();
        // Each subscription is kept in disposables alongside those of the base presenter.
        disposables.b(consentFlow.observeLoggedIn()
                .T(scheduler)
                .d0(isLoggedIn -> onConsent(isLoggedIn)));
        // The tier value is passed on as the ad count.
        disposables.b(countFlow.observeTier()
                        .T(scheduler)
                .d0(adCount -> onAdCount(adCount)));
        disposables.b(statusFlow.observeUnitSystem()
                        .T(scheduler)
                        .d0(u -> onStatus(u)));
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
        // Unlike the state updates, messages go through runOrQueue.
        runOrQueue(view -> view.showMessage(message));
    }

    @Override
    public void registerObserver(c_2 subscription) {
        disposables.a(subscription);
    }

    @Override
    public void unregisterObserver(c_2 subscription) {
        disposables.b(subscription);
    }

    @Override
    public i_2<String> loadItems(String url, int width, int height) {
        return textLoader
                .getThumbnail(url, width, height)
                .o(scheduler);
    }

    public i_2<String> loadTextOnce(String url) {
        return textLoader
                .getThumbnailDefault(url)
                .o(scheduler);
    }

    private void applyAdCount(Integer adCount, AdsView view) {
        // Read on every update; only the stored value 1 marks ads as non-personalized, and a
        // missing key counts as 0.
        final int nonPersonalization = preferences.getInt("NON_PERS_AD_KEY", 0);
        final boolean isNonPersonalized = nonPersonalization == 1;
        // The count is unboxed here, so a null count throws NullPointerException.
        view.setAdCount(adCount, isNonPersonalized);
    }
}
