/*
 * Stores a SpeakerParams in an AdvancedParamsViewModel, whose getter throws until this runs.
 */
package app.params.re;

import app.di3.SpeakerParams;

public final class AdvancedParamsInjector {
public static void setSpeakerParametersProvider(AdvancedParamsViewModel viewModel, SpeakerParams speakerParams) {
        viewModel.speakerParametersProvider = speakerParams;
}
}
