package app.di2;

import app.network.api.ListApiClient;
import app.billing.BillingController;
import app.billing.ManufacturerRepository;
import app.billing.SettingsStore;

import com.ralderia.model.dao.DatabaseDAO;

/**
 * Builds the ManufacturerRepository through ServiceModule.provideManufService. preferencesProvider
 * supplies the ListApiClient, marksProvider the SettingsStore and storageProvider the
 * BillingController.
 */
public final class LineupFactory implements f.a.a_2<ManufacturerRepository> {
  private final ServiceModule module;

  private final f.a.a_2<e.a.a.b.h_2> schedulerProvider;

  private final f.a.a_2<ListApiClient> preferencesProvider;

  private final f.a.a_2<DatabaseDAO> databaseDaoProvider;

  private final f.a.a_2<SettingsStore> marksProvider;

  private final f.a.a_2<BillingController> storageProvider;

  public LineupFactory(ServiceModule module, f.a.a_2<e.a.a.b.h_2> schedulerProvider,
      f.a.a_2<ListApiClient> preferencesProvider, f.a.a_2<DatabaseDAO> databaseDaoProvider,
      f.a.a_2<SettingsStore> marksProvider, f.a.a_2<BillingController> storageProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
    this.databaseDaoProvider = databaseDaoProvider;
    this.marksProvider = marksProvider;
    this.storageProvider = storageProvider;
  }

  public static LineupFactory create(ServiceModule module,
      f.a.a_2<e.a.a.b.h_2> schedulerProvider, f.a.a_2<ListApiClient> preferencesProvider,
      f.a.a_2<DatabaseDAO> databaseDaoProvider, f.a.a_2<SettingsStore> marksProvider,
      f.a.a_2<BillingController> storageProvider) {
    return new LineupFactory(module, schedulerProvider, preferencesProvider, databaseDaoProvider, marksProvider, storageProvider);
  }

  @Override
  public ManufacturerRepository get() {
    // All providers are resolved on each call, in provideManufService's order. ProjectWorldFactory
    // takes this result, so it must not come to depend on a FavoriteRepository.
    return d.a.b_2.b(module.provideManufService(schedulerProvider.get(), preferencesProvider.get(), databaseDaoProvider.get(), marksProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
