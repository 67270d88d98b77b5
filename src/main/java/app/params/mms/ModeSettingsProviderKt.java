/*
 * Sets a ModeSettingsViewModel's speaker parameters by writing its public provider field.
 */
package app.params.mms;

import app.di3.SpeakerParams;

public final class ModeSettingsProviderKt {
	public static void setProvider(ModeSettingsViewModel viewModel, SpeakerParams provider) {
		viewModel.speakerParametersProvider = provider;
	}
}
