/*
 * Assigns the SpeakerParams provider to a SpeakerParamsViewModel, which must happen before that
 * view model observes or calculates.
 */
package app.params.bl;

import app.di3.SpeakerParams;

public final class ProviderInjector  {
    public ProviderInjector() {
        super();
    }

    public static final void injectProvider(SpeakerParamsViewModel viewModel, SpeakerParams provider) {
        viewModel.speakerParametersProvider = (provider);
    }
}
