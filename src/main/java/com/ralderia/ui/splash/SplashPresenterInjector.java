/*
 * Sets the SettingsStore that SplashPresenter.checkAndContinue reads.
 */
package com.ralderia.ui.splash;

import app.billing.SettingsStore;

public final class SplashPresenterInjector {
  public static void injectConfigStore(SplashPresenter instance, SettingsStore configStore) {
    instance.configStore = configStore;
  }
}
