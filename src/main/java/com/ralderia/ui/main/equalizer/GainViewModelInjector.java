/*
 * Static setters that inject the prefs and project fields into GainViewModel; both must run before
 * its getters are used, since they throw while unset.
 */
package com.ralderia.ui.main.equalizer;

import app.enclosure.ui.PassiveSnapshot;
import app.util.PreferenceStore;

public final class GainViewModelInjector {
    public static final void setPrefs(GainViewModel viewModel, PreferenceStore preferenceStore) {
        viewModel.prefs = preferenceStore;
    }

    public static final void setProject(GainViewModel viewModel, PassiveSnapshot project) {
        viewModel.project = project;
    }
}
