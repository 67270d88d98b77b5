/*
 * Assigns the SettingsStore to MeasureViewModel's public field; this must happen before
 * startObservers reads it.
 */
package com.ralderia.ui.presentation;

import app.billing.SettingsStore;

public final class SettingsInjector {
    public static void injectSettingsService(MeasureViewModel viewModel, SettingsStore service) {
        viewModel.settingsService = service;
    }
}
