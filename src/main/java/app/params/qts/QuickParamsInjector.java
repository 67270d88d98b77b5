/*
 * Stores a SpeakerParams in a QuickParamsViewModel, whose getter throws until this runs.
 */
package app.params.qts;

import app.di3.SpeakerParams;

public final class QuickParamsInjector {
public static void setSpeakerParametersProvider(QuickParamsViewModel viewModel, SpeakerParams speakerParams) {
        viewModel.speakerParametersProvider = speakerParams;
}
}
