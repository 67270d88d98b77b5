package app.params.cms;

import app.di3.SpeakerParams;

/**
 * Injects the shared speaker parameters into the compliance view model.
 */
public final class SpeakerProviderInjector {
    /**
     * Call before startObservers or submitParameters, since both throw while the provider is unset.
     */
    public static void injectProvider(SpeakerParamsViewModel viewModel, SpeakerParams provider) {
        viewModel.speakerParametersProvider = provider;
    }
}
