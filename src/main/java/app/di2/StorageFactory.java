/*
 * Supplies a ProjectDataSource by calling ServiceModule.provideSpeakerService on every get. The
 * call uses a Scheduler, a ProductClient, the DatabaseDAO, the SettingsStore from MarksFactory and
 * the BillingController from StringProviderFactory. Both ProjectServiceFactory and
 * ProjectWorldFactory take this ProjectDataSource, so it sits below them in the chain.
 */
package app.di2;

import app.network.api.ProductClient;
import app.billing.BillingController;
import app.billing.ProjectDataSource;
import app.billing.SettingsStore;

import com.ralderia.model.dao.DatabaseDAO;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

public final class StorageFactory implements Provider<ProjectDataSource> {
  private final ServiceModule module;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Despite its name, this holds the ProductClient provider, the second argument to
   * provideSpeakerService.
   */
  private final Provider<ProductClient> settingsProvider;

  private final Provider<DatabaseDAO> databaseDaoProvider;

  private final Provider<SettingsStore> marksProvider;

  private final Provider<BillingController> storageProvider;

  public StorageFactory(ServiceModule module, Provider<Scheduler> schedulerProvider,
      Provider<ProductClient> settingsProvider, Provider<DatabaseDAO> databaseDaoProvider,
      Provider<SettingsStore> marksProvider, Provider<BillingController> storageProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.settingsProvider = settingsProvider;
    this.databaseDaoProvider = databaseDaoProvider;
    this.marksProvider = marksProvider;
    this.storageProvider = storageProvider;
  }

  public static StorageFactory create(ServiceModule module,
      Provider<Scheduler> schedulerProvider, Provider<ProductClient> settingsProvider,
      Provider<DatabaseDAO> databaseDaoProvider, Provider<SettingsStore> marksProvider,
      Provider<BillingController> storageProvider) {
    return new StorageFactory(module, schedulerProvider, settingsProvider, databaseDaoProvider, marksProvider, storageProvider);
  }

  @Override
  public ProjectDataSource get() {
    // All five providers are resolved anew on each call in argument order, and a null result
    // throws with the message.
    return Preconditions.checkNotNull(module.provideSpeakerService(schedulerProvider.get(), settingsProvider.get(), databaseDaoProvider.get(), marksProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
