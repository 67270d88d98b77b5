package app.di2;

import app.network.api.StatsClient;
import app.billing.SettingsStore;

/**
 * Builds the SettingsStore through ServiceModule.provideSettingsService, and preferencesProvider
 * supplies the StatsClient.
 */
public final class MarksFactory implements f.a.a_2<SettingsStore> {
  private final ServiceModule module;

  private final f.a.a_2<e.a.a.b.h_2> schedulerProvider;

  private final f.a.a_2<app.util.PreferenceStore> prefsProvider;

  private final f.a.a_2<StatsClient> preferencesProvider;

  public MarksFactory(ServiceModule module, f.a.a_2<e.a.a.b.h_2> schedulerProvider,
      f.a.a_2<app.util.PreferenceStore> prefsProvider, f.a.a_2<StatsClient> preferencesProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.prefsProvider = prefsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MarksFactory create(ServiceModule module,
      f.a.a_2<e.a.a.b.h_2> schedulerProvider, f.a.a_2<app.util.PreferenceStore> prefsProvider,
      f.a.a_2<StatsClient> preferencesProvider) {
    return new MarksFactory(module, schedulerProvider, prefsProvider, preferencesProvider);
  }

  @Override
  public SettingsStore get() {
    // This takes no other service from these factories, while the Lineup, Storage, ProjectService,
    // ProjectSettings and ProjectWorld factories all take it, so it must stay independent of them.
    return d.a.b_2.b(module.provideSettingsService(schedulerProvider.get(), prefsProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
