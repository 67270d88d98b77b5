/*
 * Supplies a ManufacturerRepository by calling ServiceModule.provideManufService with values
 * pulled from five providers on every get: a Scheduler, a ListApiClient, the DatabaseDAO, a
 * SettingsStore and a BillingController. The SettingsStore and BillingController are the types
 * MarksFactory and StringProviderFactory produce. The ManufacturerRepository that comes out is the
 * one ProjectWorldFactory needs. This factory therefore sits between those factories in the chain
 * of services.
 */
package app.di2;

import app.network.api.ListApiClient;
import app.billing.BillingController;
import app.billing.ManufacturerRepository;
import app.billing.SettingsStore;

import com.ralderia.model.dao.DatabaseDAO;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

public final class LineupFactory implements Provider<ManufacturerRepository> {
  private final ServiceModule module;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Despite its name, this holds the ListApiClient provider, which supplies the second argument to
   * provideManufService.
   */
  private final Provider<ListApiClient> preferencesProvider;

  private final Provider<DatabaseDAO> databaseDaoProvider;

  /**
   * Provider of the SettingsStore, which supplies the fourth argument.
   */
  private final Provider<SettingsStore> marksProvider;

  /**
   * Provider of the BillingController, which supplies the last argument.
   */
  private final Provider<BillingController> storageProvider;

  public LineupFactory(ServiceModule module, Provider<Scheduler> schedulerProvider,
      Provider<ListApiClient> preferencesProvider, Provider<DatabaseDAO> databaseDaoProvider,
      Provider<SettingsStore> marksProvider, Provider<BillingController> storageProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
    this.databaseDaoProvider = databaseDaoProvider;
    this.marksProvider = marksProvider;
    this.storageProvider = storageProvider;
  }

  public static LineupFactory create(ServiceModule module,
      Provider<Scheduler> schedulerProvider, Provider<ListApiClient> preferencesProvider,
      Provider<DatabaseDAO> databaseDaoProvider, Provider<SettingsStore> marksProvider,
      Provider<BillingController> storageProvider) {
    return new LineupFactory(module, schedulerProvider, preferencesProvider, databaseDaoProvider, marksProvider, storageProvider);
  }

  @Override
  public ManufacturerRepository get() {
    // All five providers are resolved, and the module method is called again, on each get. If any
    // provider builds a new object per call, each get gets new collaborators. A null result throws
    // with the message.
    return Preconditions.checkNotNull(module.provideManufService(schedulerProvider.get(), preferencesProvider.get(), databaseDaoProvider.get(), marksProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
