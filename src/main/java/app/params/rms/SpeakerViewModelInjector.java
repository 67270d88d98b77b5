/*
 * Sets the provider field on a SpeakerViewModel; it must run before startObservers or
 * applyParameters.
 */
package app.params.rms;

import app.di3.SpeakerParams;

public final class SpeakerViewModelInjector {
  public static void setSpeakerParametersProvider(SpeakerViewModel speakerViewModel, SpeakerParams paramProvider) {
    speakerViewModel.speakerParametersProvider = paramProvider;
  }
}
