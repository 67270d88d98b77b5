package app.di2;

import app.network.api.RecordApiClient;
import app.billing.BillingController;
import app.billing.SettingsStore;
import app.billing.SpeakerRepository2;

import com.ralderia.model.dao.DatabaseDAO;

/**
 * Builds the SpeakerRepository2 through ServiceModule.provideFilterService. settingsGroupProvider
 * supplies the RecordApiClient, marksProvider the SettingsStore and storageProvider the
 * BillingController.
 */
public final class ProjectSettingsFactory implements f.a.a_2<SpeakerRepository2> {
  private final ServiceModule module;

  private final f.a.a_2<e.a.a.b.h_2> schedulerProvider;

  private final f.a.a_2<RecordApiClient> settingsGroupProvider;

  private final f.a.a_2<DatabaseDAO> databaseDaoProvider;

  private final f.a.a_2<SettingsStore> marksProvider;

  private final f.a.a_2<BillingController> storageProvider;

  public ProjectSettingsFactory(ServiceModule module, f.a.a_2<e.a.a.b.h_2> schedulerProvider,
      f.a.a_2<RecordApiClient> settingsGroupProvider, f.a.a_2<DatabaseDAO> databaseDaoProvider,
      f.a.a_2<SettingsStore> marksProvider, f.a.a_2<BillingController> storageProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.settingsGroupProvider = settingsGroupProvider;
    this.databaseDaoProvider = databaseDaoProvider;
    this.marksProvider = marksProvider;
    this.storageProvider = storageProvider;
  }

  public static ProjectSettingsFactory create(ServiceModule module,
      f.a.a_2<e.a.a.b.h_2> schedulerProvider, f.a.a_2<RecordApiClient> settingsGroupProvider,
      f.a.a_2<DatabaseDAO> databaseDaoProvider, f.a.a_2<SettingsStore> marksProvider,
      f.a.a_2<BillingController> storageProvider) {
    return new ProjectSettingsFactory(module, schedulerProvider, settingsGroupProvider, databaseDaoProvider, marksProvider, storageProvider);
  }

  @Override
  public SpeakerRepository2 get() {
    // All five providers are resolved in argument order on every call, and this factory keeps no
    // instance of its own.
    return d.a.b_2.b(module.provideFilterService(schedulerProvider.get(), settingsGroupProvider.get(), databaseDaoProvider.get(), marksProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
