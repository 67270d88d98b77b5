package com.ralderia.ui.main;

import app.billing.SettingsStore;
import app.enclosure.ui.PageView;
import app.enclosure.ui.PassiveSnapshot;

/**
 * Writes the members of the main screen's view model beyond its base: the remote settings, the
 * project and the 3D selection.
 */
public final class MainViewModelInjector {

    public static void setSettingsService(MainViewModel instance, SettingsStore settingsService) {
        instance.settingsService = settingsService;
    }

    public static void setProject(MainViewModel instance, PassiveSnapshot project) {
        instance.project = project;
    }

    public static void setSelectionSource(MainViewModel instance, PageView selectionSource) {
        instance.selectionSource = selectionSource;
    }
}
