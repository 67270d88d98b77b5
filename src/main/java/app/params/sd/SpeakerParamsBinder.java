/*
 * Injects a SpeakerParams provider into a SpeakerParamsViewModel, which needs it before it starts
 * observing.
 */
package app.params.sd;

import app.di3.SpeakerParams;

public final class SpeakerParamsBinder {
    public static void setSpeakerParametersProvider(SpeakerParamsViewModel viewModel, SpeakerParams provider) {
        viewModel.speakerParametersProvider = provider;
    }
}
