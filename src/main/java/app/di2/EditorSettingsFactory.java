/*
 * Adapts SettingsModule.createEditorSettings to a Provider of ViewSettings. Each get reads a
 * PreferenceStore and a Scheduler from the two held providers and asks the module for a new
 * ViewSettingsImpl over the editorSettings node. Two get calls therefore return two objects unless
 * a caller keeps the first one.
 */
package app.di2;

import app.measure.ViewSettings;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

public final class EditorSettingsFactory implements Provider<ViewSettings> {
  private final SettingsModule module;

  private final Provider<app.util.PreferenceStore> prefsProvider;

  private final Provider<Scheduler> schedulerProvider;

  public EditorSettingsFactory(SettingsModule module, Provider<app.util.PreferenceStore> prefsProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static EditorSettingsFactory create(SettingsModule module,
      Provider<app.util.PreferenceStore> prefsProvider, Provider<Scheduler> schedulerProvider) {
    return new EditorSettingsFactory(module, prefsProvider, schedulerProvider);
  }

  @Override
  public ViewSettings get() {
    // The providers are resolved in the module method's argument order, and a null result throws
    // with the message instead of being returned.
    return Preconditions.checkNotNull(module.createEditorSettings(prefsProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
