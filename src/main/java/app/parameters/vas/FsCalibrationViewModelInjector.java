package app.parameters.vas;

import app.di3.SpeakerParams;

/**
 * The injector class for the Fs Calibration View Model.
 */
public final class FsCalibrationViewModelInjector {

    /**
     * Sets the speaker parameters provider on the calibration view model.
     */
    public static void setSpeakerParametersProvider(FsCalibrationViewModel viewModel, SpeakerParams speakerParametersProvider) {
        // Must run before startObservers or calculate. Passing null makes the getter throw later.
        viewModel.speakerParametersProvider = speakerParametersProvider;
    }
}
