/*
 * Sets an MmsSdViewModel's speaker parameters by writing its public provider field.
 */
package app.params.mmd;

import app.di3.SpeakerParams;

public final class MmsSdProviderKt {
	public static void setProvider(MmsSdViewModel viewModel, SpeakerParams provider) {
		viewModel.speakerParametersProvider = provider;
	}
}
