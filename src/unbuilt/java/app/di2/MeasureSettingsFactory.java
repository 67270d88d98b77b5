package app.di2;

import app.measure.MeasureSettings;

public final class MeasureSettingsFactory implements f.a.a_2<MeasureSettings> {
  private final SettingsModule module;

  private final f.a.a_2<app.util.PreferenceStore> prefsProvider;

  private final f.a.a_2<e.a.a.b.h_2> schedulerProvider;

  public MeasureSettingsFactory(SettingsModule module, f.a.a_2<app.util.PreferenceStore> prefsProvider,
      f.a.a_2<e.a.a.b.h_2> schedulerProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MeasureSettingsFactory create(SettingsModule module,
      f.a.a_2<app.util.PreferenceStore> prefsProvider, f.a.a_2<e.a.a.b.h_2> schedulerProvider) {
    return new MeasureSettingsFactory(module, prefsProvider, schedulerProvider);
  }

  /**
   * Each call builds a new MeasureSettingsPresenter over the "measureSettings" node, so callers
   * needing one shared instance must keep it themselves.
   */
  @Override
  public MeasureSettings get() {
    return d.a.b_2.b(module.createMeasureSettings(prefsProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
