/*
 * Assigns the three package-private collaborators of SettingsPresenter. subscribeEvents
 * dereferences all of them, and the offline methods also use offlineManager, so each must be set
 * before the presenter subscribes.
 */
package com.ralderia.ui.settings;

import app.measure.MeasureSettings;
import app.billing.SettingsStore;
import app.billing.SyncController;

public final class SettingsPresenterInjector {
  public static void injectInchesManager(SettingsPresenter instance, MeasureSettings inchesManager) {
    instance.inchesManager = inchesManager;
  }

  public static void injectMeasureManager(SettingsPresenter instance, SettingsStore measureManager) {
    instance.measureManager = measureManager;
  }

  public static void injectOfflineManager(SettingsPresenter instance, SyncController offlineManager) {
    instance.offlineManager = offlineManager;
  }
}
