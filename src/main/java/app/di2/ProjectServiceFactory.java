/*
 * Supplies a VideoRepository by calling ServiceModule.provideProjectService with eight values
 * pulled from the held providers on each get. Besides a Scheduler, a PreferenceStore, a
 * ProjectApiClient and the DatabaseDAO, it needs a ProjectDataSource (StorageFactory's product), a
 * TaskQueue, a SettingsStore (MarksFactory's) and a BillingController (StringProviderFactory's).
 * The VideoRepository it yields is what SettingsModule.createProjectWorld takes as projectService.
 * A project world therefore depends, through this factory, on the whole storage, settings-store
 * and billing chain.
 */
package app.di2;

import app.network.api.ProjectApiClient;
import app.billing.BillingController;
import app.billing.ProjectDataSource;
import app.billing.SettingsStore;
import app.billing.TaskQueue;
import app.billing.VideoRepository;

import com.ralderia.model.dao.DatabaseDAO;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

public final class ProjectServiceFactory implements Provider<VideoRepository> {
  private final ServiceModule module;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<app.util.PreferenceStore> prefsProvider;

  /**
   * Despite its name, this holds the ProjectApiClient provider, the third argument.
   */
  private final Provider<ProjectApiClient> settingsProvider;

  private final Provider<DatabaseDAO> databaseDaoProvider;

  /**
   * Provider of the ProjectDataSource that StorageFactory produces, passed as the fifth argument.
   */
  private final Provider<ProjectDataSource> lineupProvider;

  /**
   * Provider of the TaskQueue, passed sixth.
   */
  private final Provider<TaskQueue> linksProvider;

  private final Provider<SettingsStore> marksProvider;

  private final Provider<BillingController> storageProvider;

  public ProjectServiceFactory(ServiceModule module, Provider<Scheduler> schedulerProvider,
      Provider<app.util.PreferenceStore> prefsProvider, Provider<ProjectApiClient> settingsProvider,
      Provider<DatabaseDAO> databaseDaoProvider, Provider<ProjectDataSource> lineupProvider,
      Provider<TaskQueue> linksProvider, Provider<SettingsStore> marksProvider,
      Provider<BillingController> storageProvider) {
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
      Provider<Scheduler> schedulerProvider, Provider<app.util.PreferenceStore> prefsProvider,
      Provider<ProjectApiClient> settingsProvider, Provider<DatabaseDAO> databaseDaoProvider,
      Provider<ProjectDataSource> lineupProvider, Provider<TaskQueue> linksProvider,
      Provider<SettingsStore> marksProvider, Provider<BillingController> storageProvider) {
    return new ProjectServiceFactory(module, schedulerProvider, prefsProvider, settingsProvider, databaseDaoProvider, lineupProvider, linksProvider, marksProvider, storageProvider);
  }

  @Override
  public VideoRepository get() {
    // All eight providers are resolved on each get in the module's argument order. Any of them
    // that creates objects per call will do so again here. A null result throws with the message.
    return Preconditions.checkNotNull(module.provideProjectService(schedulerProvider.get(), prefsProvider.get(), settingsProvider.get(), databaseDaoProvider.get(), lineupProvider.get(), linksProvider.get(), marksProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
