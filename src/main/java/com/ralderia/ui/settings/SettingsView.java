/*
 * Contract for a settings screen that also has AdsView behaviour; a presenter drives it to render
 * each settings section, toggle the varying section and show progress.
 */
package com.ralderia.ui.settings;

import app.billing.SyncController;
import app.measure.InchesView;
import app.measure.TapeStep;
import app.ui.base.AdsView;

public interface SettingsView extends AdsView {
	void reset();

	void showVaryingSettings(SyncController.SyncStage syncStage);

	void showGraphSettings(InchesView inchesView);

	void showSpeakerSettings(TapeStep defaultTapeStep);

	void setVaryingEnabled(boolean enabled);

	void showProgress(boolean busy);
}
