/*
 * Adapts SettingsModule.createMeasureSettings to a Provider of MeasureSettings. Each get pulls a
 * PreferenceStore and a Scheduler and receives a new MeasureSettingsPresenter over the
 * measureSettings node. That value is the type AppComponent.getMeasureSettings exposes and
 * SettingsModule.createEditorWorld consumes.
 */
package app.di2;

import app.measure.MeasureSettings;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

public final class MeasureSettingsFactory implements Provider<MeasureSettings> {
  private final SettingsModule module;

  private final Provider<app.util.PreferenceStore> prefsProvider;

  private final Provider<Scheduler> schedulerProvider;

  public MeasureSettingsFactory(SettingsModule module, Provider<app.util.PreferenceStore> prefsProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MeasureSettingsFactory create(SettingsModule module,
      Provider<app.util.PreferenceStore> prefsProvider, Provider<Scheduler> schedulerProvider) {
    return new MeasureSettingsFactory(module, prefsProvider, schedulerProvider);
  }

  @Override
  public MeasureSettings get() {
    // The module is asked again on every call with no caching here, and a null result throws with
    // the given message.
    return Preconditions.checkNotNull(module.createMeasureSettings(prefsProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
