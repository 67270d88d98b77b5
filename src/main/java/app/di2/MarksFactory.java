/*
 * Supplies the SettingsStore that LineupFactory, StorageFactory, ProjectSettingsFactory,
 * ProjectServiceFactory and ProjectWorldFactory all take. Each get calls
 * ServiceModule.provideSettingsService with a Scheduler, a PreferenceStore and a StatsClient
 * pulled from the held providers. Its inputs come only from those providers and include none of
 * the other service types in this package, so it can be built before them.
 */
package app.di2;

import app.network.api.StatsClient;
import app.billing.SettingsStore;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

public final class MarksFactory implements Provider<SettingsStore> {
  private final ServiceModule module;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<app.util.PreferenceStore> prefsProvider;

  /**
   * Despite its name, this holds the StatsClient provider, the third argument to
   * provideSettingsService.
   */
  private final Provider<StatsClient> preferencesProvider;

  public MarksFactory(ServiceModule module, Provider<Scheduler> schedulerProvider,
      Provider<app.util.PreferenceStore> prefsProvider, Provider<StatsClient> preferencesProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.prefsProvider = prefsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MarksFactory create(ServiceModule module,
      Provider<Scheduler> schedulerProvider, Provider<app.util.PreferenceStore> prefsProvider,
      Provider<StatsClient> preferencesProvider) {
    return new MarksFactory(module, schedulerProvider, prefsProvider, preferencesProvider);
  }

  @Override
  public SettingsStore get() {
    // The three providers are read in the module's argument order on every call, and a null result
    // throws with the message.
    return Preconditions.checkNotNull(module.provideSettingsService(schedulerProvider.get(), prefsProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
