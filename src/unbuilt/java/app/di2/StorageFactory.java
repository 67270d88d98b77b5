package app.di2;

import app.network.api.ProductClient;
import app.billing.BillingController;
import app.billing.ProjectDataSource;
import app.billing.SettingsStore;

import com.ralderia.model.dao.DatabaseDAO;

/**
 * Builds the ProjectDataSource through ServiceModule.provideSpeakerService. settingsProvider
 * supplies the ProductClient, marksProvider the SettingsStore and storageProvider the
 * BillingController.
 */
public final class StorageFactory implements f.a.a_2<ProjectDataSource> {
  private final ServiceModule module;

  private final f.a.a_2<e.a.a.b.h_2> schedulerProvider;

  private final f.a.a_2<ProductClient> settingsProvider;

  private final f.a.a_2<DatabaseDAO> databaseDaoProvider;

  private final f.a.a_2<SettingsStore> marksProvider;

  private final f.a.a_2<BillingController> storageProvider;

  public StorageFactory(ServiceModule module, f.a.a_2<e.a.a.b.h_2> schedulerProvider,
      f.a.a_2<ProductClient> settingsProvider, f.a.a_2<DatabaseDAO> databaseDaoProvider,
      f.a.a_2<SettingsStore> marksProvider, f.a.a_2<BillingController> storageProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.settingsProvider = settingsProvider;
    this.databaseDaoProvider = databaseDaoProvider;
    this.marksProvider = marksProvider;
    this.storageProvider = storageProvider;
  }

  public static StorageFactory create(ServiceModule module,
      f.a.a_2<e.a.a.b.h_2> schedulerProvider, f.a.a_2<ProductClient> settingsProvider,
      f.a.a_2<DatabaseDAO> databaseDaoProvider, f.a.a_2<SettingsStore> marksProvider,
      f.a.a_2<BillingController> storageProvider) {
    return new StorageFactory(module, schedulerProvider, settingsProvider, databaseDaoProvider, marksProvider, storageProvider);
  }

  @Override
  public ProjectDataSource get() {
    // It is resolved fresh on each call. ProjectServiceFactory and ProjectWorldFactory both take
    // this result, so it must not depend on their products.
    return d.a.b_2.b(module.provideSpeakerService(schedulerProvider.get(), settingsProvider.get(), databaseDaoProvider.get(), marksProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
