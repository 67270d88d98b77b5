package app.parameters.xmax;

import app.di3.SpeakerParams;

/**
 * The injector class for the Vd Calibration View Model.
 */
public final class VdCalibrationViewModelInjector {

    public static void setSpeakerParametersProvider(VdCalibrationViewModel viewModel, SpeakerParams speakerParametersProvider) {
        // Must run before startObservers or calculate. Passing null leaves the getter throwing.
        viewModel.speakerParametersProvider = speakerParametersProvider;
    }
}
