package app.di2;

import app.measure.ViewMeasures;

public final class GraphsSettingsFactory implements f.a.a_2<ViewMeasures> {
  private final SettingsModule module;

  private final f.a.a_2<app.util.PreferenceStore> prefsProvider;

  private final f.a.a_2<e.a.a.b.h_2> schedulerProvider;

  public GraphsSettingsFactory(SettingsModule module, f.a.a_2<app.util.PreferenceStore> prefsProvider,
      f.a.a_2<e.a.a.b.h_2> schedulerProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static GraphsSettingsFactory create(SettingsModule module,
      f.a.a_2<app.util.PreferenceStore> prefsProvider, f.a.a_2<e.a.a.b.h_2> schedulerProvider) {
    return new GraphsSettingsFactory(module, prefsProvider, schedulerProvider);
  }

  /**
   * Each call yields a new GraphSettingsPresenter over the "graphsSettings" node, and a project
   * world sees only the instance passed to it.
   */
  @Override
  public ViewMeasures get() {
    return d.a.b_2.b(module.createGraphsSettings(prefsProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
