/*
 * Supplies a FavoriteRepository by calling ServiceModule.provideFavoriteService with nine values
 * pulled from its providers on every get. Two of those values are themselves products of other
 * factories here: the ManufacturerRepository from LineupFactory and the ProjectDataSource from
 * StorageFactory. Both of those in turn take the SettingsStore from MarksFactory and the
 * BillingController from StringProviderFactory. The same SettingsStore and BillingController types
 * are also passed here directly. One get can thus resolve each of those providers more than once,
 * so whether the pieces are shared depends on what the providers return.
 */
package app.di2;

import app.network.api.ItemApiClient;
import app.billing.BillingController;
import app.billing.FavoriteRepository;
import app.billing.ManufacturerRepository;
import app.billing.ProjectDataSource;
import app.billing.SettingsStore;
import app.billing.TaskQueue;

import com.ralderia.model.dao.DatabaseDAO;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

public final class ProjectWorldFactory implements Provider<FavoriteRepository> {
  private final ServiceModule module;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<app.util.PreferenceStore> prefsProvider;

  /**
   * Despite its name, this holds the ItemApiClient provider, the third argument.
   */
  private final Provider<ItemApiClient> settingsProvider;

  private final Provider<DatabaseDAO> databaseDaoProvider;

  /**
   * Despite its name, this holds the ManufacturerRepository provider that LineupFactory backs, the
   * fifth argument.
   */
  private final Provider<ManufacturerRepository> projectsProvider;

  /**
   * Provider of the ProjectDataSource from StorageFactory, the sixth argument.
   */
  private final Provider<ProjectDataSource> lineupProvider;

  /**
   * Provider of the TaskQueue, the seventh argument, the same type ProjectServiceFactory takes.
   */
  private final Provider<TaskQueue> linksProvider;

  private final Provider<SettingsStore> marksProvider;

  private final Provider<BillingController> storageProvider;

  public ProjectWorldFactory(ServiceModule module, Provider<Scheduler> schedulerProvider,
      Provider<app.util.PreferenceStore> prefsProvider, Provider<ItemApiClient> settingsProvider,
      Provider<DatabaseDAO> databaseDaoProvider, Provider<ManufacturerRepository> projectsProvider,
      Provider<ProjectDataSource> lineupProvider, Provider<TaskQueue> linksProvider,
      Provider<SettingsStore> marksProvider, Provider<BillingController> storageProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.prefsProvider = prefsProvider;
    this.settingsProvider = settingsProvider;
    this.databaseDaoProvider = databaseDaoProvider;
    this.projectsProvider = projectsProvider;
    this.lineupProvider = lineupProvider;
    this.linksProvider = linksProvider;
    this.marksProvider = marksProvider;
    this.storageProvider = storageProvider;
  }

  public static ProjectWorldFactory create(ServiceModule module,
      Provider<Scheduler> schedulerProvider, Provider<app.util.PreferenceStore> prefsProvider,
      Provider<ItemApiClient> settingsProvider, Provider<DatabaseDAO> databaseDaoProvider,
      Provider<ManufacturerRepository> projectsProvider, Provider<ProjectDataSource> lineupProvider,
      Provider<TaskQueue> linksProvider, Provider<SettingsStore> marksProvider,
      Provider<BillingController> storageProvider) {
    return new ProjectWorldFactory(module, schedulerProvider, prefsProvider, settingsProvider, databaseDaoProvider, projectsProvider, lineupProvider, linksProvider, marksProvider, storageProvider);
  }

  @Override
  public FavoriteRepository get() {
    // Every provider is resolved on each call in the module's argument order, and a null result
    // throws with the message.
    return Preconditions.checkNotNull(module.provideFavoriteService(schedulerProvider.get(), prefsProvider.get(), settingsProvider.get(), databaseDaoProvider.get(), projectsProvider.get(), lineupProvider.get(), linksProvider.get(), marksProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
