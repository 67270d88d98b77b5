/*
 * Adapts SettingsModule.createGraphsSettings to a Provider of ViewMeasures. Each get pulls a
 * PreferenceStore and a Scheduler from its providers and receives a new GraphSettingsPresenter
 * over the graphsSettings node. That ViewMeasures is the type SettingsModule.createProjectWorld
 * takes as its graphsSettings argument.
 */
package app.di2;

import app.measure.ViewMeasures;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

public final class GraphsSettingsFactory implements Provider<ViewMeasures> {
  private final SettingsModule module;

  private final Provider<app.util.PreferenceStore> prefsProvider;

  private final Provider<Scheduler> schedulerProvider;

  public GraphsSettingsFactory(SettingsModule module, Provider<app.util.PreferenceStore> prefsProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static GraphsSettingsFactory create(SettingsModule module,
      Provider<app.util.PreferenceStore> prefsProvider, Provider<Scheduler> schedulerProvider) {
    return new GraphsSettingsFactory(module, prefsProvider, schedulerProvider);
  }

  @Override
  public ViewMeasures get() {
    // Nothing is cached, so the module builds a new presenter on each call, and a null result
    // throws with the given message.
    return Preconditions.checkNotNull(module.createGraphsSettings(prefsProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
