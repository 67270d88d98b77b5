package app.di2;

import app.network.api.ProjectApiClient;
import app.billing.BillingController;
import app.billing.ProjectDataSource;
import app.billing.SettingsStore;
import app.billing.TaskQueue;
import app.billing.VideoRepository;

import com.ralderia.model.dao.DatabaseDAO;

/**
 * Builds the VideoRepository through ServiceModule.provideProjectService. settingsProvider
 * supplies the ProjectApiClient, lineupProvider the ProjectDataSource, linksProvider the
 * TaskQueue, marksProvider the SettingsStore and storageProvider the BillingController.
 */
public final class ProjectServiceFactory implements f.a.a_2<VideoRepository> {
  private final ServiceModule module;

  private final f.a.a_2<e.a.a.b.h_2> schedulerProvider;

  private final f.a.a_2<app.util.PreferenceStore> prefsProvider;

  private final f.a.a_2<ProjectApiClient> settingsProvider;

  private final f.a.a_2<DatabaseDAO> databaseDaoProvider;

  private final f.a.a_2<ProjectDataSource> lineupProvider;

  private final f.a.a_2<TaskQueue> linksProvider;

  private final f.a.a_2<SettingsStore> marksProvider;

  private final f.a.a_2<BillingController> storageProvider;

  public ProjectServiceFactory(ServiceModule module, f.a.a_2<e.a.a.b.h_2> schedulerProvider,
      f.a.a_2<app.util.PreferenceStore> prefsProvider, f.a.a_2<ProjectApiClient> settingsProvider,
      f.a.a_2<DatabaseDAO> databaseDaoProvider, f.a.a_2<ProjectDataSource> lineupProvider,
      f.a.a_2<TaskQueue> linksProvider, f.a.a_2<SettingsStore> marksProvider,
      f.a.a_2<BillingController> storageProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.prefsProvider = prefsProvider;
    this.settingsProvider = settingsProvider;
    this.databaseDaoProvider = databaseDaoProvider;
    this.lineupProvider = lineupProvider;
    this.linksProvider = linksProvider;
    this.marksProvider = marksProvider;
    this.storageProvider = storageProvider;
  }

  public static ProjectServiceFactory create(ServiceModule module,
      f.a.a_2<e.a.a.b.h_2> schedulerProvider, f.a.a_2<app.util.PreferenceStore> prefsProvider,
      f.a.a_2<ProjectApiClient> settingsProvider, f.a.a_2<DatabaseDAO> databaseDaoProvider,
      f.a.a_2<ProjectDataSource> lineupProvider, f.a.a_2<TaskQueue> linksProvider,
      f.a.a_2<SettingsStore> marksProvider, f.a.a_2<BillingController> storageProvider) {
    return new ProjectServiceFactory(module, schedulerProvider, prefsProvider, settingsProvider, databaseDaoProvider, lineupProvider, linksProvider, marksProvider, storageProvider);
  }

  @Override
  public VideoRepository get() {
    // All eight providers are read on each call, left to right in provideProjectService's order.
    // SettingsModule.createProjectWorld takes this VideoRepository, so the project world can only
    // be built after it.
    return d.a.b_2.b(module.provideProjectService(schedulerProvider.get(), prefsProvider.get(), settingsProvider.get(), databaseDaoProvider.get(), lineupProvider.get(), linksProvider.get(), marksProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
