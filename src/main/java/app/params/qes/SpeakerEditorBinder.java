/*
 * Lets code outside the view model set its public speakerParametersProvider field before that
 * field is used.
 */
package app.params.qes;

import app.di3.SpeakerParams;

public final class SpeakerEditorBinder {
    public static void setSpeakerParametersProvider(SpeakerEditorViewModel speakerEditorViewModel, SpeakerParams speakerParams) {
        speakerEditorViewModel.speakerParametersProvider = speakerParams;
    }
}
