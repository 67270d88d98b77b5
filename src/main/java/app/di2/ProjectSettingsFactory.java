/*
 * Supplies a SpeakerRepository2 by calling ServiceModule.provideFilterService on every get. The
 * call uses a Scheduler, a RecordApiClient, the DatabaseDAO, the SettingsStore that MarksFactory
 * produces and the BillingController that StringProviderFactory produces. Building one therefore
 * resolves the settings-store and billing factories first.
 */
package app.di2;

import app.network.api.RecordApiClient;
import app.billing.BillingController;
import app.billing.SettingsStore;
import app.billing.SpeakerRepository2;

import com.ralderia.model.dao.DatabaseDAO;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

public final class ProjectSettingsFactory implements Provider<SpeakerRepository2> {
  private final ServiceModule module;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Despite its name, this holds the RecordApiClient provider, the second argument to
   * provideFilterService.
   */
  private final Provider<RecordApiClient> settingsGroupProvider;

  private final Provider<DatabaseDAO> databaseDaoProvider;

  private final Provider<SettingsStore> marksProvider;

  private final Provider<BillingController> storageProvider;

  public ProjectSettingsFactory(ServiceModule module, Provider<Scheduler> schedulerProvider,
      Provider<RecordApiClient> settingsGroupProvider, Provider<DatabaseDAO> databaseDaoProvider,
      Provider<SettingsStore> marksProvider, Provider<BillingController> storageProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.settingsGroupProvider = settingsGroupProvider;
    this.databaseDaoProvider = databaseDaoProvider;
    this.marksProvider = marksProvider;
    this.storageProvider = storageProvider;
  }

  public static ProjectSettingsFactory create(ServiceModule module,
      Provider<Scheduler> schedulerProvider, Provider<RecordApiClient> settingsGroupProvider,
      Provider<DatabaseDAO> databaseDaoProvider, Provider<SettingsStore> marksProvider,
      Provider<BillingController> storageProvider) {
    return new ProjectSettingsFactory(module, schedulerProvider, settingsGroupProvider, databaseDaoProvider, marksProvider, storageProvider);
  }

  @Override
  public SpeakerRepository2 get() {
    // The providers are resolved afresh in argument order on each call, and a null from the module
    // throws with the message.
    return Preconditions.checkNotNull(module.provideFilterService(schedulerProvider.get(), settingsGroupProvider.get(), databaseDaoProvider.get(), marksProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
