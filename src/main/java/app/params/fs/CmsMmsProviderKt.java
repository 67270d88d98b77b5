/*
 * Sets a CmsMmsViewModel's speaker parameters by writing its public provider field.
 */
package app.params.fs;

import app.di3.SpeakerParams;

public final class CmsMmsProviderKt {
	public static void setProvider(CmsMmsViewModel viewModel, SpeakerParams provider) {
		viewModel.speakerParametersProvider = provider;
	}
}
