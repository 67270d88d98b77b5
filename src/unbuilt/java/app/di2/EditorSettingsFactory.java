package app.di2;

import app.measure.ViewSettings;

public final class EditorSettingsFactory implements f.a.a_2<ViewSettings> {
  private final SettingsModule module;

  private final f.a.a_2<app.util.PreferenceStore> prefsProvider;

  private final f.a.a_2<e.a.a.b.h_2> schedulerProvider;

  public EditorSettingsFactory(SettingsModule module, f.a.a_2<app.util.PreferenceStore> prefsProvider,
      f.a.a_2<e.a.a.b.h_2> schedulerProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static EditorSettingsFactory create(SettingsModule module,
      f.a.a_2<app.util.PreferenceStore> prefsProvider, f.a.a_2<e.a.a.b.h_2> schedulerProvider) {
    return new EditorSettingsFactory(module, prefsProvider, schedulerProvider);
  }

  /**
   * Each call gets a new ViewSettingsImpl over the "editorSettings" node from
   * createEditorSettings, so a caller needing one shared instance must keep it.
   */
  @Override
  public ViewSettings get() {
    return d.a.b_2.b(module.createEditorSettings(prefsProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
