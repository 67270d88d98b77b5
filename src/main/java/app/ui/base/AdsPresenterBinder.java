/*
 * Static setters that inject each dependency into an AdsPresenter's public fields. Every field
 * read by subscribeEvents, applyAdCount and the loaders must be set through these before they run.
 * Each setter only assigns, so a later call replaces the earlier value and null is accepted.
 */
package app.ui.base;

import app.util.PreferenceStore;
import app.billing.BillingController;
import app.billing.SessionStore;
import app.billing.SettingsStore;
import app.billing.ThumbnailCache;

public final class AdsPresenterBinder<V extends AdsView> {

    public static <V extends AdsView> void setTextLoader(AdsPresenter<V> adsPresenter, ThumbnailCache textLoader) {
        adsPresenter.textLoader = textLoader;
    }

    public static <V extends AdsView> void setCountFlow(AdsPresenter<V> adsPresenter, BillingController countFlow) {
        adsPresenter.countFlow = countFlow;
    }

    public static <V extends AdsView> void setPreferences(AdsPresenter<V> adsPresenter, PreferenceStore preferences) {
        adsPresenter.preferences = preferences;
    }

    public static <V extends AdsView> void setStatusFlow(AdsPresenter<V> adsPresenter, SettingsStore statusFlow) {
        adsPresenter.statusFlow = statusFlow;
    }

    public static <V extends AdsView> void setConsentFlow(AdsPresenter<V> adsPresenter, SessionStore consentFlow) {
        adsPresenter.consentFlow = consentFlow;
    }
}
