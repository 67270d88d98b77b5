package app.di2;

import app.network.api.ItemApiClient;
import app.billing.BillingController;
import app.billing.FavoriteRepository;
import app.billing.ManufacturerRepository;
import app.billing.ProjectDataSource;
import app.billing.SettingsStore;
import app.billing.TaskQueue;

import com.ralderia.model.dao.DatabaseDAO;

/**
 * Builds the FavoriteRepository through ServiceModule.provideFavoriteService. Among the shown
 * services it has the most dependencies, sitting on top of ManufacturerRepository,
 * ProjectDataSource, SettingsStore and BillingController.
 */
public final class ProjectWorldFactory implements f.a.a_2<FavoriteRepository> {
  private final ServiceModule module;

  private final f.a.a_2<e.a.a.b.h_2> schedulerProvider;

  private final f.a.a_2<app.util.PreferenceStore> prefsProvider;

  private final f.a.a_2<ItemApiClient> settingsProvider;

  private final f.a.a_2<DatabaseDAO> databaseDaoProvider;

  private final f.a.a_2<ManufacturerRepository> projectsProvider;

  private final f.a.a_2<ProjectDataSource> lineupProvider;

  private final f.a.a_2<TaskQueue> linksProvider;

  private final f.a.a_2<SettingsStore> marksProvider;

  private final f.a.a_2<BillingController> storageProvider;

  /**
   * settingsProvider supplies the ItemApiClient, projectsProvider the ManufacturerRepository,
   * lineupProvider the ProjectDataSource, linksProvider the TaskQueue, marksProvider the
   * SettingsStore and storageProvider the BillingController.
   */
  public ProjectWorldFactory(ServiceModule module, f.a.a_2<e.a.a.b.h_2> schedulerProvider,
      f.a.a_2<app.util.PreferenceStore> prefsProvider, f.a.a_2<ItemApiClient> settingsProvider,
      f.a.a_2<DatabaseDAO> databaseDaoProvider, f.a.a_2<ManufacturerRepository> projectsProvider,
      f.a.a_2<ProjectDataSource> lineupProvider, f.a.a_2<TaskQueue> linksProvider,
      f.a.a_2<SettingsStore> marksProvider, f.a.a_2<BillingController> storageProvider) {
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
      f.a.a_2<e.a.a.b.h_2> schedulerProvider, f.a.a_2<app.util.PreferenceStore> prefsProvider,
      f.a.a_2<ItemApiClient> settingsProvider, f.a.a_2<DatabaseDAO> databaseDaoProvider,
      f.a.a_2<ManufacturerRepository> projectsProvider, f.a.a_2<ProjectDataSource> lineupProvider,
      f.a.a_2<TaskQueue> linksProvider, f.a.a_2<SettingsStore> marksProvider,
      f.a.a_2<BillingController> storageProvider) {
    return new ProjectWorldFactory(module, schedulerProvider, prefsProvider, settingsProvider, databaseDaoProvider, projectsProvider, lineupProvider, linksProvider, marksProvider, storageProvider);
  }

  @Override
  public FavoriteRepository get() {
    // Arguments are resolved left to right and must follow provideFavoriteService's parameter
    // order. None of the shown factories takes a FavoriteRepository, and giving one of these
    // dependencies such a parameter would make the graph circular.
    return d.a.b_2.b(module.provideFavoriteService(schedulerProvider.get(), prefsProvider.get(), settingsProvider.get(), databaseDaoProvider.get(), projectsProvider.get(), lineupProvider.get(), linksProvider.get(), marksProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
