package app.di;

import com.google.gson.Gson;

import com.ralderia.app.App;
import com.ralderia.app.AppFieldAccessor;
import com.ralderia.app.AppLifecycleManager;
import com.ralderia.app.EditManufacturerActivity;
import com.ralderia.app.EditManufacturerFieldSetter;
import com.ralderia.app.EditSpeakerActivity;
import com.ralderia.app.EditSpeakerFieldSetter;
import com.ralderia.app.LifecycleManagerAccessor;
import com.ralderia.app.PushFirebaseMessagingService;
import com.ralderia.app.PushServiceFieldSetter;
import com.ralderia.app.findvolume.ResultsActivity;
import com.ralderia.app.findvolume.ResultsActivityAccessor;
import com.ralderia.model.dao.DatabaseDAO;
import com.ralderia.ui.addvolumes.chambers.ChambersProjectSetter;
import com.ralderia.ui.addvolumes.chambers.ChambersViewModel;
import com.ralderia.ui.addvolumes.edit.AddVolumeEditProjectSetter;
import com.ralderia.ui.addvolumes.edit.AddVolumeEditViewModel;
import com.ralderia.ui.box3d.Box3DFieldAccessors;
import com.ralderia.ui.box3d.Box3DViewModel;
import com.ralderia.ui.box3d.dimen.BoxDimensionsViewModel;
import com.ralderia.ui.box3d.items.BoxItemsViewModel;
import com.ralderia.ui.box3d.items.ProjectWrapperBinder;
import com.ralderia.ui.box3d.material.MaterialViewModel;
import com.ralderia.ui.box3d.material.MaterialViewModelInjector;
import com.ralderia.ui.box3d.side.SideProjectWrapperBinder;
import com.ralderia.ui.box3d.side.SideSettingsViewModel;
import com.ralderia.ui.box3d.visibility.ProjectWrapperInjector;
import com.ralderia.ui.box3d.visibility.VisibilityViewModel;
import com.ralderia.ui.dialog.SimpleDialogFragment;
import com.ralderia.ui.dialog.SimpleDialogFragmentInjector;
import com.ralderia.ui.favorites.FavoritesPresenter;
import com.ralderia.ui.favorites.manufacturers.FavoriteManufacturersPresenter;
import com.ralderia.ui.favorites.manufacturers.FavoriteManufacturersPresenterInjector;
import com.ralderia.ui.favorites.speakers.SpeakersPresenter;
import com.ralderia.ui.favorites.speakers.SpeakersPresenterInjector;
import com.ralderia.ui.filter.FilterPresenter;
import com.ralderia.ui.filter.FilterPresenterInjector;
import com.ralderia.ui.graphs.GraphsViewModelSetters;
import com.ralderia.ui.graphs.basic.BasicGraphsViewModel;
import com.ralderia.ui.graphs.historyiteminfo.GraphInjector;
import com.ralderia.ui.graphs.historyiteminfo.HistoryItemInfoViewModel;
import com.ralderia.ui.graphs.settings.displayed.DisplayedInjector;
import com.ralderia.ui.graphs.settings.displayed.DisplayedViewModel;
import com.ralderia.ui.graphs.settings.ranges.RangesInjector;
import com.ralderia.ui.graphs.settings.ranges.RangesViewModel;
import com.ralderia.ui.graphs.simulation.WorldInjector;
import com.ralderia.ui.graphs.simulation.WorldViewModel;
import com.ralderia.ui.graphs.varying.VaryingGraphsFragment;
import com.ralderia.ui.main.GraphViewModelInjector;
import com.ralderia.ui.main.MainViewModel;
import com.ralderia.ui.main.MainViewModelInjector;
import com.ralderia.ui.main.more.AirCalculatorViewModel;
import com.ralderia.ui.main.more.AtmosphereViewModel;
import com.ralderia.ui.main.more.ProjectBinder;
import com.ralderia.ui.main.box.BoxSettingsViewModel;
import com.ralderia.ui.main.dimens.BoxViewModelInjector;
import com.ralderia.ui.main.dimens.SizeInputViewModel;
import com.ralderia.ui.main.design.BoxDesignViewModel;
import com.ralderia.ui.main.design.SpeakerItemFieldSetter;
import com.ralderia.ui.main.enclosure.EnclosureViewModel;
import com.ralderia.ui.main.equalizer.BassViewModel;
import com.ralderia.ui.main.equalizer.BassViewModelInjector;
import com.ralderia.ui.main.equalizer.GainViewModel;
import com.ralderia.ui.main.equalizer.GainViewModelInjector;
import com.ralderia.ui.main.equalizer.VolumeViewModel;
import com.ralderia.ui.main.radiator.MetricsViewModel;
import com.ralderia.ui.manufacturer.ManufacturerPresenter;
import com.ralderia.ui.manufacturer.ManufacturerPresenterInjector;
import com.ralderia.ui.manufacturers.ManufacturersPresenter;
import com.ralderia.ui.manufacturers.ManufacturersPresenterInjector;
import com.ralderia.ui.parts.list.PartListViewModel;
import com.ralderia.ui.parts.list.PartListViewModelInjector;
import com.ralderia.ui.parts.part.PartViewModel;
import com.ralderia.ui.parts.part.Project3DBinding;
import com.ralderia.ui.presentation.MeasureViewModel;
import com.ralderia.ui.presentation.SettingsInjector;
import com.ralderia.ui.pro.full.PROPresenter;
import com.ralderia.ui.pro.limited.LimitedProStore;
import com.ralderia.ui.projects.ProjectListPresenter;
import com.ralderia.ui.projects.ProjectListPresenterInjector;
import com.ralderia.ui.projects.share.ShareProjectPresenter;
import com.ralderia.ui.projects.share.ShareProjectPresenterInjector;
import com.ralderia.ui.settings.SettingsPresenter;
import com.ralderia.ui.settings.SettingsPresenterInjector;
import com.ralderia.ui.settings.varying.GraphsSettingsInjector;
import com.ralderia.ui.settings.varying.VaryingSettingsViewModel;
import com.ralderia.ui.sharedproject.SharedProjectInjector;
import com.ralderia.ui.sharedproject.SharedProjectPresenter;
import com.ralderia.ui.speaker.SpeakerInjector;
import com.ralderia.ui.speaker.SpeakerPresenter;
import com.ralderia.ui.speaker.sharedprojects.ProjectsPresenter;
import com.ralderia.ui.speaker.sharedprojects.ProjectsPresenterInjector;
import com.ralderia.ui.speakers.SpeakersMembersInjector;
import com.ralderia.ui.speakers.SpeakersScreen;
import com.ralderia.ui.splash.SplashPresenter;
import com.ralderia.ui.splash.SplashPresenterInjector;
import com.ralderia.ui.story.storiesline.StoriesLineInjector;
import com.ralderia.ui.story.storiesline.StoriesLineViewModel;

import app.storage.EventBus;
import core.common.lib.infra.data.LocalStorage;
import app.di4.LocalSourceModule;
import app.di4.NetworkModule;
import core.common.lib.infra.di.ProvideEventBusFactory;
import app.di4.ProvideGsonFactory;
import core.common.lib.infra.di.ProvideHeaderInterceptorFactory;
import core.common.lib.infra.di.ProvideLocalStorageFactory;
import app.di4.ProvideOkHttpClientFactory;
import app.di4.ProvidePreferenceStoreFactory;
import app.di4.ProvideRetrofitFactory;
import core.common.lib.infra.di.ProvideSchedulerFactory;
import app.di4.RepositoryModule;
import app.di4.StorageModule;
import app.network.HeaderInterceptor;
import app.util.PreferenceStore;
import app.ui.PresenterInjector;
import core.speaker.data.SyncJob;
import core.speaker.data.SyncJobInjector;
import core.speaker.data.media.StoryApi;
import core.speaker.data.media.VideoApi;
import core.speaker.data.project.Project3dWrapper;
import core.speaker.data.project.ProjectManager;
import core.speaker.data.remote.AuthApi;
import core.speaker.data.remote.ConfigApi;
import core.speaker.data.remote.DeviceApi;
import core.speaker.data.remote.FavoritesApi;
import core.speaker.data.remote.FilterApi;
import core.speaker.data.remote.ImageApi;
import core.speaker.data.remote.ManufacturerApi;
import core.speaker.data.remote.ProjectApi;
import core.speaker.data.remote.SpeakerApi;
import core.speaker.data.remote.SyncApi;
import core.speaker.data.remote.UserApi;
import core.speaker.data.repository.AuthRepository;
import core.speaker.data.repository.ConfigRepository;
import core.speaker.data.repository.DatabaseRepository;
import core.speaker.data.repository.DeviceRepository;
import core.speaker.data.repository.FavoritesRepository;
import core.speaker.data.repository.FilterRepository;
import core.speaker.data.repository.ImageRepository;
import app.billing.ManufacturerRepository;
import core.speaker.data.repository.ProjectRepository;
import core.speaker.data.repository.SpeakerRepository;
import app.story.StoryRepository;
import core.speaker.data.repository.SyncRepository;
import core.speaker.data.repository.UserRepository;
import app.billing.VideoRepository;
import core.speaker.data.settings.EditorSettings;
import core.speaker.data.settings.GraphsSettings;
import app.measure.MeasureSettings;
import app.di2.ContextModule;
import core.speaker.di.module.DataSourceModule;
import app.di2.DatabaseModule;
import core.speaker.di.module.ProvideAuthApiFactory;
import core.speaker.di.module.ProvideAuthRepositoryFactory;
import core.speaker.di.module.ProvideConfigApiFactory;
import core.speaker.di.module.ProvideConfigRepositoryFactory;
import core.speaker.di.module.ProvideDatabaseDaoFactory;
import core.speaker.di.module.ProvideDatabaseRepositoryFactory;
import core.speaker.di.module.ProvideDeviceApiFactory;
import core.speaker.di.module.ProvideDeviceRepositoryFactory;
import core.speaker.di.module.ProvideEditorSettingsFactory;
import core.speaker.di.module.ProvideFavoritesApiFactory;
import core.speaker.di.module.ProvideFavoritesRepositoryFactory;
import core.speaker.di.module.ProvideFilterApiFactory;
import core.speaker.di.module.ProvideFilterRepositoryFactory;
import core.speaker.di.module.ProvideGraphsSettingsFactory;
import core.speaker.di.module.ProvideImageApiFactory;
import core.speaker.di.module.ProvideImageRepositoryFactory;
import core.speaker.di.module.ProvideManufacturerApiFactory;
import core.speaker.di.module.ProvideManufacturerRepositoryFactory;
import core.speaker.di.module.ProvideMeasureSettingsFactory;
import core.speaker.di.module.ProvideProject3dWrapperFactory;
import core.speaker.di.module.ProvideProjectApiFactory;
import core.speaker.di.module.ProvideProjectManagerFactory;
import core.speaker.di.module.ProvideProjectRepositoryFactory;
import core.speaker.di.module.ProvideResourceProviderFactory;
import core.speaker.di.module.ProvideSpeakerApiFactory;
import core.speaker.di.module.ProvideSpeakerRepositoryFactory;
import core.speaker.di.module.ProvideStoryApiFactory;
import core.speaker.di.module.ProvideStoryRepositoryFactory;
import core.speaker.di.module.ProvideStringProviderFactory;
import core.speaker.di.module.ProvideSyncApiFactory;
import core.speaker.di.module.ProvideSyncRepositoryFactory;
import core.speaker.di.module.ProvideUserApiFactory;
import core.speaker.di.module.ProvideUserRepositoryFactory;
import core.speaker.di.module.ProvideVideoApiFactory;
import core.speaker.di.module.ProvideVideoRepositoryFactory;
import app.di2.ServiceModule;
import app.di2.SettingsModule;
import app.ui.base.AdsPresenterBinder;
import core.speaker.ui.base.BaseViewModel;
import app.ui.base.FieldSetters;
import app.ui.base.StringProvider;
import core.speaker.ui.engine.page.EngineViewModel;
import core.speaker.ui.graph.GraphViewModel;
import core.speaker.ui.resources.ResourceProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * The application's dependency graph. It holds one Provider per binding, each wrapped in
 * DoubleCheck, so within one component every type is built at most once and shared by every getter
 * and inject method. Two components built from two Builders hold separate instances of everything.
 */
public final class RaldeRiaComponentImpl implements AppComponent {
  private Provider<ConfigApi> configApiProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<ManufacturerRepository> manufacturerRepositoryProvider;

  private Provider<SpeakerApi> speakerApiProvider;

  private Provider<SpeakerRepository> speakerRepositoryProvider;

  private Provider<FilterApi> filterApiProvider;

  private Provider<FilterRepository> filterRepositoryProvider;

  private Provider<FavoritesApi> favoritesApiProvider;

  private Provider<FavoritesRepository> favoritesRepositoryProvider;

  private Provider<ProjectApi> projectApiProvider;

  private Provider<ProjectRepository> projectRepositoryProvider;

  private Provider<SyncRepository> syncRepositoryProvider;

  private Provider<GraphsSettings> graphsSettingsProvider;

  private Provider<ProjectManager> projectManagerProvider;

  private Provider<EditorSettings> editorSettingsProvider;

  private Provider<StringProvider> stringProviderProvider;

  private Provider<Project3dWrapper> project3dWrapperProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<PreferenceStore> preferenceStoreProvider;

  private Provider<MeasureSettings> measureSettingsProvider;

  private Provider<Gson> gsonProvider;

  private Provider<x> okHttpClientProvider;

  private Provider<s> retrofitProvider;

  private Provider<AuthApi> authApiProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<UserApi> userApiProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ImageApi> imageApiProvider;

  private Provider<LocalStorage> localStorageProvider;

  private Provider<ImageRepository> imageRepositoryProvider;

  private Provider<StoryApi> storyApiProvider;

  private Provider<StoryRepository> storyRepositoryProvider;

  private Provider<VideoApi> videoApiProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<ResourceProvider> resourceProviderProvider;

  private Provider<DeviceApi> deviceApiProvider;

  private Provider<DeviceRepository> deviceRepositoryProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<DatabaseDAO> databaseDaoProvider;

  private Provider<DatabaseRepository> databaseRepositoryProvider;

  private Provider<SyncApi> syncApiProvider;

  private Provider<ManufacturerApi> manufacturerApiProvider;

  /**
   * Members are written onto an instance that already exists, so its constructor has already run
   * and cannot see these values. Until inject is called, the fields hold whatever the constructor
   * left. Each get() returns the component-wide instance, so a repository written through one view
   * model is the same object another view model reads.
   */
  private VisibilityViewModel injectVisibilityViewModel(VisibilityViewModel instance) {
    // These five FieldSetters calls form the base set that every view model helper below repeats
    // in the same order. A new base member must be added to each helper; any helper that lacks it
    // leaves that member unset on its type.
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    ProjectWrapperInjector.setProjectWrapper(instance, editorSettingsProvider.get());
    return instance;
  }

  private GraphViewModel injectGraphViewModel(GraphViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    GraphViewModelInjector.setProject(instance, projectManagerProvider.get());
    GraphViewModelInjector.setGraphsSettings(instance, graphsSettingsProvider.get());
    return instance;
  }

  private DisplayedViewModel injectDisplayedViewModel(DisplayedViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    DisplayedInjector.setGraphsSettings(instance, graphsSettingsProvider.get());
    return instance;
  }

  /**
   * Activities outside the view model and presenter families receive only their own member, with
   * no base set.
   */
  private EditManufacturerActivity injectEditManufacturerActivity(EditManufacturerActivity instance) {
    EditManufacturerFieldSetter.setManufacturerState(instance, manufacturerRepositoryProvider.get());
    return instance;
  }

  private EditSpeakerActivity injectEditSpeakerActivity(EditSpeakerActivity instance) {
    EditSpeakerFieldSetter.setSpeakerState(instance, speakerRepositoryProvider.get());
    return instance;
  }

  private FavoritesPresenter injectFavoritesPresenter(FavoritesPresenter instance) {
    // Presenters share their own base: scheduler and eventBus through PresenterInjector, then five
    // AdsPresenterBinder members. Each presenter helper repeats these seven lines before its own
    // members.
    PresenterInjector.injectScheduler(instance, schedulerProvider.get());
    PresenterInjector.injectEventBus(instance, eventBusProvider.get());
    AdsPresenterBinder.setConsentFlow(instance, authRepositoryProvider.get());
    AdsPresenterBinder.setCountFlow(instance, userRepositoryProvider.get());
    AdsPresenterBinder.setStatusFlow(instance, configRepositoryProvider.get());
    AdsPresenterBinder.setPreferences(instance, preferenceStoreProvider.get());
    AdsPresenterBinder.setTextLoader(instance, imageRepositoryProvider.get());
    return instance;
  }

  private FilterPresenter injectFilterPresenter(FilterPresenter instance) {
    PresenterInjector.injectScheduler(instance, schedulerProvider.get());
    PresenterInjector.injectEventBus(instance, eventBusProvider.get());
    AdsPresenterBinder.setConsentFlow(instance, authRepositoryProvider.get());
    AdsPresenterBinder.setCountFlow(instance, userRepositoryProvider.get());
    AdsPresenterBinder.setStatusFlow(instance, configRepositoryProvider.get());
    AdsPresenterBinder.setPreferences(instance, preferenceStoreProvider.get());
    AdsPresenterBinder.setTextLoader(instance, imageRepositoryProvider.get());
    FilterPresenterInjector.injectRepository(instance, filterRepositoryProvider.get());
    return instance;
  }

  private RangesViewModel injectRangesViewModel(RangesViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    RangesInjector.setGraphsSettings(instance, graphsSettingsProvider.get());
    return instance;
  }

  private BasicGraphsViewModel injectBasicGraphsViewModel(BasicGraphsViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    GraphsViewModelSetters.setProject(instance, projectManagerProvider.get());
    GraphsViewModelSetters.setGraphsSettings(instance, graphsSettingsProvider.get());
    return instance;
  }

  private HistoryItemInfoViewModel injectHistoryItemInfoViewModel(HistoryItemInfoViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    GraphInjector.setProjectWorld(instance, projectManagerProvider.get());
    GraphInjector.setGraphsSettings(instance, graphsSettingsProvider.get());
    return instance;
  }

  /**
   * MainViewModel receives three members beyond the base: configRepository, projectManager and
   * project3dWrapper. Fetching project3dWrapper also builds editorSettings and stringProvider if
   * no earlier call did.
   */
  private MainViewModel injectMainViewModel(MainViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    MainViewModelInjector.setSettingsService(instance, configRepositoryProvider.get());
    MainViewModelInjector.setProject(instance, projectManagerProvider.get());
    MainViewModelInjector.setSelectionSource(instance, project3dWrapperProvider.get());
    return instance;
  }

  private ManufacturerPresenter injectManufacturerPresenter(ManufacturerPresenter instance) {
    PresenterInjector.injectScheduler(instance, schedulerProvider.get());
    PresenterInjector.injectEventBus(instance, eventBusProvider.get());
    AdsPresenterBinder.setConsentFlow(instance, authRepositoryProvider.get());
    AdsPresenterBinder.setCountFlow(instance, userRepositoryProvider.get());
    AdsPresenterBinder.setStatusFlow(instance, configRepositoryProvider.get());
    AdsPresenterBinder.setPreferences(instance, preferenceStoreProvider.get());
    AdsPresenterBinder.setTextLoader(instance, imageRepositoryProvider.get());
    ManufacturerPresenterInjector.injectSpeakerRepository(instance, manufacturerRepositoryProvider.get());
    ManufacturerPresenterInjector.injectFavorRepository(instance, favoritesRepositoryProvider.get());
    return instance;
  }

  private ManufacturersPresenter injectManufacturersPresenter(ManufacturersPresenter instance) {
    PresenterInjector.injectScheduler(instance, schedulerProvider.get());
    PresenterInjector.injectEventBus(instance, eventBusProvider.get());
    AdsPresenterBinder.setConsentFlow(instance, authRepositoryProvider.get());
    AdsPresenterBinder.setCountFlow(instance, userRepositoryProvider.get());
    AdsPresenterBinder.setStatusFlow(instance, configRepositoryProvider.get());
    AdsPresenterBinder.setPreferences(instance, preferenceStoreProvider.get());
    AdsPresenterBinder.setTextLoader(instance, imageRepositoryProvider.get());
    ManufacturersPresenterInjector.setManufacturerApi(instance, manufacturerRepositoryProvider.get());
    ManufacturersPresenterInjector.setProductApi(instance, speakerRepositoryProvider.get());
    return instance;
  }

  private FavoriteManufacturersPresenter injectFavoriteManufacturersPresenter(
      FavoriteManufacturersPresenter instance) {
    PresenterInjector.injectScheduler(instance, schedulerProvider.get());
    PresenterInjector.injectEventBus(instance, eventBusProvider.get());
    AdsPresenterBinder.setConsentFlow(instance, authRepositoryProvider.get());
    AdsPresenterBinder.setCountFlow(instance, userRepositoryProvider.get());
    AdsPresenterBinder.setStatusFlow(instance, configRepositoryProvider.get());
    AdsPresenterBinder.setPreferences(instance, preferenceStoreProvider.get());
    AdsPresenterBinder.setTextLoader(instance, imageRepositoryProvider.get());
    FavoriteManufacturersPresenterInjector.injectRepository(instance, favoritesRepositoryProvider.get());
    FavoriteManufacturersPresenterInjector.injectDataSource(instance, manufacturerRepositoryProvider.get());
    // The favorites store is syncRepository. Resolving it here pulls in favoritesRepository again,
    // returned as the same cached object already passed at 445.
    FavoriteManufacturersPresenterInjector.injectFavoritesStore(instance, syncRepositoryProvider.get());
    return instance;
  }

  private AtmosphereViewModel injectAtmosphereViewModel(AtmosphereViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    GraphViewModelInjector.setProject(instance, projectManagerProvider.get());
    GraphViewModelInjector.setGraphsSettings(instance, graphsSettingsProvider.get());
    return instance;
  }

  private EngineViewModel injectEngineViewModel(EngineViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    return instance;
  }

  private LimitedProStore injectLimitedProStore(LimitedProStore instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    return instance;
  }

  private PROPresenter injectPROPresenter(PROPresenter instance) {
    PresenterInjector.injectScheduler(instance, schedulerProvider.get());
    PresenterInjector.injectEventBus(instance, eventBusProvider.get());
    AdsPresenterBinder.setConsentFlow(instance, authRepositoryProvider.get());
    AdsPresenterBinder.setCountFlow(instance, userRepositoryProvider.get());
    AdsPresenterBinder.setStatusFlow(instance, configRepositoryProvider.get());
    AdsPresenterBinder.setPreferences(instance, preferenceStoreProvider.get());
    AdsPresenterBinder.setTextLoader(instance, imageRepositoryProvider.get());
    return instance;
  }

  private PartViewModel injectPartViewModel(PartViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    Project3DBinding.bindProject3D(instance, project3dWrapperProvider.get());
    return instance;
  }

  private PartListViewModel injectPartListViewModel(PartListViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    PartListViewModelInjector.setProject3D(instance, project3dWrapperProvider.get());
    return instance;
  }

  private EnclosureViewModel injectEnclosureViewModel(EnclosureViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    GraphViewModelInjector.setProject(instance, projectManagerProvider.get());
    GraphViewModelInjector.setGraphsSettings(instance, graphsSettingsProvider.get());
    return instance;
  }

  private MeasureViewModel injectMeasureViewModel(MeasureViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    SettingsInjector.injectSettingsService(instance, configRepositoryProvider.get());
    return instance;
  }

  private ProjectListPresenter injectProjectListPresenter(ProjectListPresenter instance) {
    PresenterInjector.injectScheduler(instance, schedulerProvider.get());
    PresenterInjector.injectEventBus(instance, eventBusProvider.get());
    AdsPresenterBinder.setConsentFlow(instance, authRepositoryProvider.get());
    AdsPresenterBinder.setCountFlow(instance, userRepositoryProvider.get());
    AdsPresenterBinder.setStatusFlow(instance, configRepositoryProvider.get());
    AdsPresenterBinder.setPreferences(instance, preferenceStoreProvider.get());
    AdsPresenterBinder.setTextLoader(instance, imageRepositoryProvider.get());
    ProjectListPresenterInjector.injectRepository(instance, projectRepositoryProvider.get());
    // injectConnectivity gets the same configRepository object as setStatusFlow at 537.
    // injectPreferences gets syncRepository, so injecting this presenter first builds nearly every
    // repository.
    ProjectListPresenterInjector.injectConnectivity(instance, configRepositoryProvider.get());
    ProjectListPresenterInjector.injectPreferences(instance, syncRepositoryProvider.get());
    ProjectListPresenterInjector.injectProjectStore(instance, projectManagerProvider.get());
    return instance;
  }

  private PushFirebaseMessagingService injectPushFirebaseMessagingService(
      PushFirebaseMessagingService instance) {
    // The push service reads only syncRepository. Injecting it before any screen therefore builds
    // that repository and everything it depends on at this point.
    PushServiceFieldSetter.setMessageState(instance, syncRepositoryProvider.get());
    return instance;
  }

  private MetricsViewModel injectMetricsViewModel(MetricsViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    GraphViewModelInjector.setProject(instance, projectManagerProvider.get());
    GraphViewModelInjector.setGraphsSettings(instance, graphsSettingsProvider.get());
    return instance;
  }

  /**
   * ResultsActivity takes projectManager and graphsSettings. The projectManager it gets is the
   * same object every graph view model receives through setProject.
   */
  private ResultsActivity injectResultsActivity(ResultsActivity instance) {
    ResultsActivityAccessor.setResultsHeader(instance, projectManagerProvider.get());
    ResultsActivityAccessor.setResultsPanel(instance, graphsSettingsProvider.get());
    return instance;
  }

  private SizeInputViewModel injectSizeInputViewModel(SizeInputViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    BoxViewModelInjector.setSpeakerService(instance, speakerRepositoryProvider.get());
    BoxViewModelInjector.setProject(instance, projectManagerProvider.get());
    return instance;
  }

  private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
    PresenterInjector.injectScheduler(instance, schedulerProvider.get());
    PresenterInjector.injectEventBus(instance, eventBusProvider.get());
    AdsPresenterBinder.setConsentFlow(instance, authRepositoryProvider.get());
    AdsPresenterBinder.setCountFlow(instance, userRepositoryProvider.get());
    AdsPresenterBinder.setStatusFlow(instance, configRepositoryProvider.get());
    AdsPresenterBinder.setPreferences(instance, preferenceStoreProvider.get());
    AdsPresenterBinder.setTextLoader(instance, imageRepositoryProvider.get());
    // The measure manager receives configRepository, the same object passed to setStatusFlow at
    // 586. offlineManager receives syncRepository, whose first get() builds most of the graph.
    SettingsPresenterInjector.injectMeasureManager(instance, configRepositoryProvider.get());
    SettingsPresenterInjector.injectOfflineManager(instance, syncRepositoryProvider.get());
    SettingsPresenterInjector.injectInchesManager(instance, measureSettingsProvider.get());
    return instance;
  }

  private VaryingSettingsViewModel injectVaryingSettingsViewModel(VaryingSettingsViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    GraphsSettingsInjector.injectGraphsSettings(instance, graphsSettingsProvider.get());
    return instance;
  }

  private ShareProjectPresenter injectShareProjectPresenter(ShareProjectPresenter instance) {
    PresenterInjector.injectScheduler(instance, schedulerProvider.get());
    PresenterInjector.injectEventBus(instance, eventBusProvider.get());
    AdsPresenterBinder.setConsentFlow(instance, authRepositoryProvider.get());
    AdsPresenterBinder.setCountFlow(instance, userRepositoryProvider.get());
    AdsPresenterBinder.setStatusFlow(instance, configRepositoryProvider.get());
    AdsPresenterBinder.setPreferences(instance, preferenceStoreProvider.get());
    AdsPresenterBinder.setTextLoader(instance, imageRepositoryProvider.get());
    ShareProjectPresenterInjector.injectProjectStore(instance, projectRepositoryProvider.get());
    return instance;
  }

  private SharedProjectPresenter injectSharedProjectPresenter(SharedProjectPresenter instance) {
    PresenterInjector.injectScheduler(instance, schedulerProvider.get());
    PresenterInjector.injectEventBus(instance, eventBusProvider.get());
    AdsPresenterBinder.setConsentFlow(instance, authRepositoryProvider.get());
    AdsPresenterBinder.setCountFlow(instance, userRepositoryProvider.get());
    AdsPresenterBinder.setStatusFlow(instance, configRepositoryProvider.get());
    AdsPresenterBinder.setPreferences(instance, preferenceStoreProvider.get());
    AdsPresenterBinder.setTextLoader(instance, imageRepositoryProvider.get());
    SharedProjectInjector.setRepository(instance, projectRepositoryProvider.get());
    SharedProjectInjector.setShareManager(instance, projectManagerProvider.get());
    return instance;
  }

  private ProjectsPresenter injectProjectsPresenter(ProjectsPresenter instance) {
    PresenterInjector.injectScheduler(instance, schedulerProvider.get());
    PresenterInjector.injectEventBus(instance, eventBusProvider.get());
    AdsPresenterBinder.setConsentFlow(instance, authRepositoryProvider.get());
    AdsPresenterBinder.setCountFlow(instance, userRepositoryProvider.get());
    AdsPresenterBinder.setStatusFlow(instance, configRepositoryProvider.get());
    AdsPresenterBinder.setPreferences(instance, preferenceStoreProvider.get());
    AdsPresenterBinder.setTextLoader(instance, imageRepositoryProvider.get());
    ProjectsPresenterInjector.injectProjectRepository(instance, projectRepositoryProvider.get());
    return instance;
  }

  /**
   * This view model gets both the graph pair and the 3D wrapper. The wrapper's projectManager is
   * the same object passed to setProject at 648.
   */
  private SideSettingsViewModel injectSideSettingsViewModel(SideSettingsViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    GraphViewModelInjector.setProject(instance, projectManagerProvider.get());
    GraphViewModelInjector.setGraphsSettings(instance, graphsSettingsProvider.get());
    SideProjectWrapperBinder.setProject3DWrapper(instance, project3dWrapperProvider.get());
    return instance;
  }

  private MaterialViewModel injectMaterialViewModel(MaterialViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    MaterialViewModelInjector.setProject3DWrapper(instance, project3dWrapperProvider.get());
    return instance;
  }

  /**
   * The dialog fragment receives only eventBus, the shared instance that presenters get through
   * injectEventBus at 345 and the other presenter helpers.
   */
  private SimpleDialogFragment injectSimpleDialogFragment(SimpleDialogFragment instance) {
    SimpleDialogFragmentInjector.setPresenter(instance, eventBusProvider.get());
    return instance;
  }

  private WorldViewModel injectWorldViewModel(WorldViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    WorldInjector.setProjectWorld(instance, projectManagerProvider.get());
    return instance;
  }

  private SpeakerPresenter injectSpeakerPresenter(SpeakerPresenter instance) {
    PresenterInjector.injectScheduler(instance, schedulerProvider.get());
    PresenterInjector.injectEventBus(instance, eventBusProvider.get());
    AdsPresenterBinder.setConsentFlow(instance, authRepositoryProvider.get());
    AdsPresenterBinder.setCountFlow(instance, userRepositoryProvider.get());
    AdsPresenterBinder.setStatusFlow(instance, configRepositoryProvider.get());
    AdsPresenterBinder.setPreferences(instance, preferenceStoreProvider.get());
    AdsPresenterBinder.setTextLoader(instance, imageRepositoryProvider.get());
    SpeakerInjector.injectSpeakerStore(instance, speakerRepositoryProvider.get());
    SpeakerInjector.injectFavorStore(instance, favoritesRepositoryProvider.get());
    SpeakerInjector.injectNavigator(instance, projectManagerProvider.get());
    return instance;
  }

  private BoxDesignViewModel injectBoxDesignViewModel(BoxDesignViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    GraphViewModelInjector.setProject(instance, projectManagerProvider.get());
    GraphViewModelInjector.setGraphsSettings(instance, graphsSettingsProvider.get());
    SpeakerItemFieldSetter.assignSource(instance, speakerRepositoryProvider.get());
    return instance;
  }

  private SpeakersScreen injectSpeakersScreen(SpeakersScreen instance) {
    PresenterInjector.injectScheduler(instance, schedulerProvider.get());
    PresenterInjector.injectEventBus(instance, eventBusProvider.get());
    AdsPresenterBinder.setConsentFlow(instance, authRepositoryProvider.get());
    AdsPresenterBinder.setCountFlow(instance, userRepositoryProvider.get());
    AdsPresenterBinder.setStatusFlow(instance, configRepositoryProvider.get());
    AdsPresenterBinder.setPreferences(instance, preferenceStoreProvider.get());
    AdsPresenterBinder.setTextLoader(instance, imageRepositoryProvider.get());
    // userRepositoryProvider.get() was already passed to setCountFlow at 709. Both members
    // therefore hold the same object, not two copies.
    SpeakersMembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    SpeakersMembersInjector.injectManufacturerRepository(instance, manufacturerRepositoryProvider.get());
    SpeakersMembersInjector.injectSpeakerRepository(instance, speakerRepositoryProvider.get());
    SpeakersMembersInjector.injectFavoritesRepository(instance, favoritesRepositoryProvider.get());
    return instance;
  }

  /**
   * builder() is the only entry point, since both this class's constructor and the Builder's are
   * private.
   */
  public static Builder builder() {
    return new Builder();
  }

  private SpeakersPresenter injectSpeakersPresenter(SpeakersPresenter instance) {
    PresenterInjector.injectScheduler(instance, schedulerProvider.get());
    PresenterInjector.injectEventBus(instance, eventBusProvider.get());
    AdsPresenterBinder.setConsentFlow(instance, authRepositoryProvider.get());
    AdsPresenterBinder.setCountFlow(instance, userRepositoryProvider.get());
    AdsPresenterBinder.setStatusFlow(instance, configRepositoryProvider.get());
    AdsPresenterBinder.setPreferences(instance, preferenceStoreProvider.get());
    AdsPresenterBinder.setTextLoader(instance, imageRepositoryProvider.get());
    SpeakersPresenterInjector.injectRepository(instance, favoritesRepositoryProvider.get());
    SpeakersPresenterInjector.injectDataSource(instance, speakerRepositoryProvider.get());
    // As in the favorite manufacturers presenter, the favorites store is syncRepository. Its first
    // get() builds the project chain and eventBus as well.
    SpeakersPresenterInjector.injectFavoritesStore(instance, syncRepositoryProvider.get());
    return instance;
  }

  /**
   * Wires every binding into a lazily built, per-component single instance. The order of
   * assignments is a hard rule. Each factory receives the Provider fields by value when create()
   * runs, so a field read here before its own assignment is passed as null. That fails only later,
   * on the first get() that reaches it. This method builds no object itself; DoubleCheck holds
   * back each factory until its first get().
   */
  private void initialize(final Builder builder) {
    // DoubleCheck locks around the first creation, so concurrent first get() calls from different
    // threads still yield a single instance. The factory runs on the thread of that first call,
    // which may be the thread calling an inject method.
    this.schedulerProvider = DoubleCheck.provider(ProvideSchedulerFactory.create(builder.storageModule));
    this.preferenceStoreProvider = DoubleCheck.provider(ProvidePreferenceStoreFactory.create(builder.storageModule));
    // measureSettings reads preferenceStore and scheduler, so it must stay below both assignments
    // above. graphsSettings at 777 and editorSettings at 779 follow the same rule.
    this.measureSettingsProvider = DoubleCheck.provider(ProvideMeasureSettingsFactory.create(builder.settingsModule, preferenceStoreProvider, schedulerProvider));
    this.gsonProvider = DoubleCheck.provider(ProvideGsonFactory.create(builder.networkModule));
    this.okHttpClientProvider = DoubleCheck.provider(ProvideOkHttpClientFactory.create(builder.networkModule));
    // Every Api factory below takes this single retrofitProvider. All APIs therefore share one
    // instance, built from the one gson and the one okHttpClient instance, and it must be assigned
    // before the first Api factory at 745.
    this.retrofitProvider = DoubleCheck.provider(ProvideRetrofitFactory.create(builder.networkModule, gsonProvider, okHttpClientProvider));
    this.authApiProvider = DoubleCheck.provider(ProvideAuthApiFactory.create(builder.dataSourceModule, retrofitProvider));
    this.headerInterceptorProvider = DoubleCheck.provider(ProvideHeaderInterceptorFactory.create(builder.networkModule));
    // authRepository takes headerInterceptorProvider, and deviceRepository at 759 takes the same
    // provider. Both therefore receive one shared HeaderInterceptor object. Moving 746 below
    // either assignment would pass them null.
    this.authRepositoryProvider = DoubleCheck.provider(ProvideAuthRepositoryFactory.create(builder.serviceModule, preferenceStoreProvider, authApiProvider, headerInterceptorProvider));
    this.userApiProvider = DoubleCheck.provider(ProvideUserApiFactory.create(builder.dataSourceModule, retrofitProvider));
    // userRepository depends on authRepository. Its first get() therefore also builds
    // authRepository and what that needs: the auth api, retrofit, gson, the client, the preference
    // store and the header interceptor.
    this.userRepositoryProvider = DoubleCheck.provider(ProvideUserRepositoryFactory.create(builder.serviceModule, preferenceStoreProvider, userApiProvider, authRepositoryProvider));
    this.imageApiProvider = DoubleCheck.provider(ProvideImageApiFactory.create(builder.dataSourceModule, retrofitProvider));
    this.localStorageProvider = DoubleCheck.provider(ProvideLocalStorageFactory.create(builder.localSourceModule));
    // imageRepository reads imageApi and localStorage, so localStorage at 751 must stay above it.
    // localStorage comes from localSourceModule, which build() requires.
    this.imageRepositoryProvider = DoubleCheck.provider(ProvideImageRepositoryFactory.create(builder.serviceModule, imageApiProvider, localStorageProvider));
    this.storyApiProvider = DoubleCheck.provider(ProvideStoryApiFactory.create(builder.dataSourceModule, retrofitProvider));
    this.storyRepositoryProvider = DoubleCheck.provider(ProvideStoryRepositoryFactory.create(builder.serviceModule, storyApiProvider));
    this.videoApiProvider = DoubleCheck.provider(ProvideVideoApiFactory.create(builder.dataSourceModule, retrofitProvider));
    this.videoRepositoryProvider = DoubleCheck.provider(ProvideVideoRepositoryFactory.create(builder.serviceModule, videoApiProvider));
    this.resourceProviderProvider = DoubleCheck.provider(ProvideResourceProviderFactory.create(builder.contextModule));
    this.deviceApiProvider = DoubleCheck.provider(ProvideDeviceApiFactory.create(builder.dataSourceModule, retrofitProvider));
    this.deviceRepositoryProvider = DoubleCheck.provider(ProvideDeviceRepositoryFactory.create(builder.serviceModule, preferenceStoreProvider, headerInterceptorProvider, deviceApiProvider));
    // eventBus is built from repositoryModule, which build() fills with a default instance when
    // none was set, and from the shared scheduler.
    this.eventBusProvider = DoubleCheck.provider(ProvideEventBusFactory.create(builder.repositoryModule, schedulerProvider));
    this.databaseDaoProvider = DoubleCheck.provider(ProvideDatabaseDaoFactory.create(builder.databaseModule));
    // databaseRepository reads only the DAO, so it must follow 761. favorites, project and sync
    // repositories all read it later.
    this.databaseRepositoryProvider = DoubleCheck.provider(ProvideDatabaseRepositoryFactory.create(builder.serviceModule, databaseDaoProvider));
    this.syncApiProvider = DoubleCheck.provider(ProvideSyncApiFactory.create(builder.dataSourceModule, retrofitProvider));
    this.manufacturerApiProvider = DoubleCheck.provider(ProvideManufacturerApiFactory.create(builder.dataSourceModule, retrofitProvider));
    this.configApiProvider = DoubleCheck.provider(ProvideConfigApiFactory.create(builder.dataSourceModule, retrofitProvider));
    this.configRepositoryProvider = DoubleCheck.provider(ProvideConfigRepositoryFactory.create(builder.serviceModule, schedulerProvider, preferenceStoreProvider, configApiProvider));
    // The manufacturer, speaker and filter repositories take the same inputs in the same order:
    // scheduler, their own api, databaseDao, configRepository and userRepository. configRepository
    // must therefore be assigned at 766, above all three.
    this.manufacturerRepositoryProvider = DoubleCheck.provider(ProvideManufacturerRepositoryFactory.create(builder.serviceModule, schedulerProvider, manufacturerApiProvider, databaseDaoProvider, configRepositoryProvider, userRepositoryProvider));
    this.speakerApiProvider = DoubleCheck.provider(ProvideSpeakerApiFactory.create(builder.dataSourceModule, retrofitProvider));
    this.speakerRepositoryProvider = DoubleCheck.provider(ProvideSpeakerRepositoryFactory.create(builder.serviceModule, schedulerProvider, speakerApiProvider, databaseDaoProvider, configRepositoryProvider, userRepositoryProvider));
    this.filterApiProvider = DoubleCheck.provider(ProvideFilterApiFactory.create(builder.dataSourceModule, retrofitProvider));
    this.filterRepositoryProvider = DoubleCheck.provider(ProvideFilterRepositoryFactory.create(builder.serviceModule, schedulerProvider, filterApiProvider, databaseDaoProvider, configRepositoryProvider, userRepositoryProvider));
    this.favoritesApiProvider = DoubleCheck.provider(ProvideFavoritesApiFactory.create(builder.dataSourceModule, retrofitProvider));
    // favoritesRepository takes the manufacturer, speaker and database repositories as inputs. It
    // must therefore follow 762, 767 and 769; moving it above any of them hands its factory a null
    // provider.
    this.favoritesRepositoryProvider = DoubleCheck.provider(ProvideFavoritesRepositoryFactory.create(builder.serviceModule, schedulerProvider, preferenceStoreProvider, favoritesApiProvider, databaseDaoProvider, manufacturerRepositoryProvider, speakerRepositoryProvider, databaseRepositoryProvider, configRepositoryProvider, userRepositoryProvider));
    this.projectApiProvider = DoubleCheck.provider(ProvideProjectApiFactory.create(builder.dataSourceModule, retrofitProvider));
    this.projectRepositoryProvider = DoubleCheck.provider(ProvideProjectRepositoryFactory.create(builder.serviceModule, schedulerProvider, preferenceStoreProvider, projectApiProvider, databaseDaoProvider, speakerRepositoryProvider, databaseRepositoryProvider, configRepositoryProvider, userRepositoryProvider));
    // syncRepository is the widest node in the graph. It reads eleven providers, among them
    // favorites, project, filter and eventBus, so it must stay below every one of their
    // assignments. A first get() on it builds most of the graph, so its cost lands on whichever
    // call first asks for it.
    this.syncRepositoryProvider = DoubleCheck.provider(ProvideSyncRepositoryFactory.create(builder.serviceModule, preferenceStoreProvider, syncApiProvider, manufacturerRepositoryProvider, speakerRepositoryProvider, filterRepositoryProvider, favoritesRepositoryProvider, projectRepositoryProvider, configRepositoryProvider, databaseRepositoryProvider, userRepositoryProvider, eventBusProvider));
    this.graphsSettingsProvider = DoubleCheck.provider(ProvideGraphsSettingsFactory.create(builder.settingsModule, preferenceStoreProvider, schedulerProvider));
    // projectManager reads projectRepository and graphsSettings, so it must follow 775 and 777.
    // project3dWrapper in turn reads projectManager, which puts a chain of three ordered
    // assignments at the end of this method.
    this.projectManagerProvider = DoubleCheck.provider(ProvideProjectManagerFactory.create(builder.settingsModule, preferenceStoreProvider, projectRepositoryProvider, graphsSettingsProvider));
    this.editorSettingsProvider = DoubleCheck.provider(ProvideEditorSettingsFactory.create(builder.settingsModule, preferenceStoreProvider, schedulerProvider));
    // stringProvider is built from serviceModule and is read only by project3dWrapper on the next
    // line.
    this.stringProviderProvider = DoubleCheck.provider(ProvideStringProviderFactory.create(builder.serviceModule));
    // project3dWrapper is assigned last because it reads projectManager, editorSettings,
    // measureSettings, scheduler and stringProvider, all assigned above. A first get() on it
    // builds the project chain down to retrofit and the database DAO.
    this.project3dWrapperProvider = DoubleCheck.provider(ProvideProject3dWrapperFactory.create(builder.settingsModule, projectManagerProvider, editorSettingsProvider, measureSettingsProvider, schedulerProvider, stringProviderProvider));
  }

  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    PresenterInjector.injectScheduler(instance, schedulerProvider.get());
    PresenterInjector.injectEventBus(instance, eventBusProvider.get());
    AdsPresenterBinder.setConsentFlow(instance, authRepositoryProvider.get());
    AdsPresenterBinder.setCountFlow(instance, userRepositoryProvider.get());
    AdsPresenterBinder.setStatusFlow(instance, configRepositoryProvider.get());
    AdsPresenterBinder.setPreferences(instance, preferenceStoreProvider.get());
    AdsPresenterBinder.setTextLoader(instance, imageRepositoryProvider.get());
    SplashPresenterInjector.injectConfigStore(instance, configRepositoryProvider.get());
    return instance;
  }

  private AddVolumeEditViewModel injectAddVolumeEditViewModel(AddVolumeEditViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    AddVolumeEditProjectSetter.setProject(instance, projectManagerProvider.get());
    return instance;
  }

  private StoriesLineViewModel injectStoriesLineViewModel(StoriesLineViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    StoriesLineInjector.setStoryService(instance, storyRepositoryProvider.get());
    return instance;
  }

  private ChambersViewModel injectChambersViewModel(ChambersViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    ChambersProjectSetter.setProject(instance, projectManagerProvider.get());
    return instance;
  }

  private AirCalculatorViewModel injectAirCalculatorViewModel(AirCalculatorViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    ProjectBinder.setProject(instance, projectManagerProvider.get());
    return instance;
  }

  /**
   * App receives authRepository and deviceRepository. Both were built with the same
   * HeaderInterceptor, so they share it.
   */
  private App injectApp(App instance) {
    AppFieldAccessor.setSecondaryStore(instance, authRepositoryProvider.get());
    AppFieldAccessor.setPrimaryStore(instance, deviceRepositoryProvider.get());
    return instance;
  }

  /**
   * SyncJob reads syncRepository, so the first job to be injected may build most of the graph if
   * nothing else has yet.
   */
  private SyncJob injectSyncJob(SyncJob instance) {
    SyncJobInjector.setAuthRepository(instance, authRepositoryProvider.get());
    SyncJobInjector.setSyncRepository(instance, syncRepositoryProvider.get());
    return instance;
  }

  /**
   * The session controller is databaseRepository. Its first get() builds the DAO from
   * databaseModule, which build() requires to be set.
   */
  private AppLifecycleManager injectAppLifecycleManager(AppLifecycleManager instance) {
    LifecycleManagerAccessor.setJobScheduler(instance, eventBusProvider.get());
    LifecycleManagerAccessor.setSessionController(instance, databaseRepositoryProvider.get());
    return instance;
  }

  private VaryingGraphsFragment injectVaryingGraphsFragment(VaryingGraphsFragment instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    GraphsViewModelSetters.setProject(instance, projectManagerProvider.get());
    GraphsViewModelSetters.setGraphsSettings(instance, graphsSettingsProvider.get());
    return instance;
  }

  private GainViewModel injectGainViewModel(GainViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    GainViewModelInjector.setPrefs(instance, preferenceStoreProvider.get());
    GainViewModelInjector.setProject(instance, projectManagerProvider.get());
    return instance;
  }

  private VolumeViewModel injectVolumeViewModel(VolumeViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    GraphViewModelInjector.setProject(instance, projectManagerProvider.get());
    GraphViewModelInjector.setGraphsSettings(instance, graphsSettingsProvider.get());
    return instance;
  }

  /**
   * Sets only the base members every view model shares. No overload calls this for a subclass, so
   * subclass-specific members are never set through this path.
   */
  private BaseViewModel injectBaseViewModel(BaseViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    return instance;
  }

  private BassViewModel injectBassViewModel(BassViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    BassViewModelInjector.setPrefs(instance, preferenceStoreProvider.get());
    BassViewModelInjector.setProject(instance, projectManagerProvider.get());
    return instance;
  }

  /**
   * Box3DViewModel receives editorSettings directly and again, as a dependency, inside
   * project3dWrapper; both refer to the one cached editorSettings.
   */
  private Box3DViewModel injectBox3DViewModel(Box3DViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    Box3DFieldAccessors.setEditorSettings(instance, editorSettingsProvider.get());
    Box3DFieldAccessors.setProject3DWrapper(instance, project3dWrapperProvider.get());
    return instance;
  }

  private BoxDimensionsViewModel injectBoxDimensionsViewModel(BoxDimensionsViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    GraphViewModelInjector.setProject(instance, projectManagerProvider.get());
    GraphViewModelInjector.setGraphsSettings(instance, graphsSettingsProvider.get());
    return instance;
  }

  private BoxItemsViewModel injectBoxItemsViewModel(BoxItemsViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    GraphViewModelInjector.setProject(instance, projectManagerProvider.get());
    GraphViewModelInjector.setGraphsSettings(instance, graphsSettingsProvider.get());
    ProjectWrapperBinder.setProject3DWrapper(instance, project3dWrapperProvider.get());
    return instance;
  }

  private BoxSettingsViewModel injectBoxSettingsViewModel(BoxSettingsViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    GraphViewModelInjector.setProject(instance, projectManagerProvider.get());
    GraphViewModelInjector.setGraphsSettings(instance, graphsSettingsProvider.get());
    return instance;
  }

  @Override
  public void inject(StoriesLineViewModel viewModel) {
    injectStoriesLineViewModel(viewModel);
  }

  /**
   * Each getter returns the component-wide instance. The first call builds it along with anything
   * it depends on; later calls return the cached object.
   */
  @Override
  public MeasureSettings getMeasureSettings() {
    return measureSettingsProvider.get();
  }

  @Override
  public UserRepository getUserRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public ResourceProvider getResourceProvider() {
    // resourceProvider comes from contextModule alone, so fetching it builds no network or
    // repository object.
    return resourceProviderProvider.get();
  }

  @Override
  public void inject(SpeakerPresenter presenter) {
    injectSpeakerPresenter(presenter);
  }

  @Override
  public void inject(PartListViewModel viewModel) {
    injectPartListViewModel(viewModel);
  }

  /**
   * Returns the shared scheduler instance that every base view model and presenter also receives.
   */
  @Override
  public Scheduler getScheduler() {
    return schedulerProvider.get();
  }

  @Override
  public void inject(SyncJob job) {
    injectSyncJob(job);
  }

  @Override
  public ImageRepository getImageRepository() {
    return imageRepositoryProvider.get();
  }

  @Override
  public void inject(Box3DViewModel viewModel) {
    injectBox3DViewModel(viewModel);
  }

  @Override
  public void inject(RangesViewModel viewModel) {
    injectRangesViewModel(viewModel);
  }

  @Override
  public void inject(ShareProjectPresenter presenter) {
    injectShareProjectPresenter(presenter);
  }

  @Override
  public void inject(SpeakersScreen screen) {
    injectSpeakersScreen(screen);
  }

  @Override
  public void inject(PartViewModel viewModel) {
    injectPartViewModel(viewModel);
  }

  /**
   * videoRepository is reached only through this getter among the shown members, so its api is
   * built the first time this getter is called.
   */
  @Override
  public VideoRepository getVideoRepository() {
    return videoRepositoryProvider.get();
  }

  @Override
  public void inject(PROPresenter presenter) {
    injectPROPresenter(presenter);
  }

  @Override
  public void inject(MainViewModel viewModel) {
    injectMainViewModel(viewModel);
  }

  @Override
  public void inject(VisibilityViewModel viewModel) {
    injectVisibilityViewModel(viewModel);
  }

  /**
   * Java chooses the overload by the argument's static type. A subclass reference typed as
   * BaseViewModel lands here and gets only the five base fields. Its own extra members, such as a
   * project or graphs settings, stay unset.
   */
  @Override
  public void inject(BaseViewModel viewModel) {
    injectBaseViewModel(viewModel);
  }

  @Override
  public void inject(BoxDimensionsViewModel viewModel) {
    injectBoxDimensionsViewModel(viewModel);
  }

  @Override
  public void inject(DisplayedViewModel viewModel) {
    injectDisplayedViewModel(viewModel);
  }

  @Override
  public void inject(ProjectsPresenter presenter) {
    injectProjectsPresenter(presenter);
  }

  @Override
  public void inject(GraphViewModel viewModel) {
    injectGraphViewModel(viewModel);
  }

  @Override
  public void inject(AddVolumeEditViewModel viewModel) {
    injectAddVolumeEditViewModel(viewModel);
  }

  @Override
  public void inject(SimpleDialogFragment fragment) {
    injectSimpleDialogFragment(fragment);
  }

  @Override
  public void inject(AtmosphereViewModel viewModel) {
    injectAtmosphereViewModel(viewModel);
  }

  @Override
  public void inject(SizeInputViewModel viewModel) {
    injectSizeInputViewModel(viewModel);
  }

  @Override
  public void inject(PushFirebaseMessagingService service) {
    injectPushFirebaseMessagingService(service);
  }

  @Override
  public void inject(SideSettingsViewModel viewModel) {
    injectSideSettingsViewModel(viewModel);
  }

  @Override
  public void inject(VaryingSettingsViewModel viewModel) {
    injectVaryingSettingsViewModel(viewModel);
  }

  @Override
  public void inject(MetricsViewModel viewModel) {
    injectMetricsViewModel(viewModel);
  }

  @Override
  public void inject(SplashPresenter presenter) {
    injectSplashPresenter(presenter);
  }

  @Override
  public void inject(BoxDesignViewModel viewModel) {
    injectBoxDesignViewModel(viewModel);
  }

  @Override
  public void inject(FavoriteManufacturersPresenter presenter) {
    injectFavoriteManufacturersPresenter(presenter);
  }

  @Override
  public void inject(EnclosureViewModel viewModel) {
    injectEnclosureViewModel(viewModel);
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public void inject(ResultsActivity activity) {
    injectResultsActivity(activity);
  }

  @Override
  public void inject(BoxSettingsViewModel viewModel) {
    injectBoxSettingsViewModel(viewModel);
  }

  @Override
  public void inject(AirCalculatorViewModel viewModel) {
    injectAirCalculatorViewModel(viewModel);
  }

  @Override
  public void inject(VolumeViewModel viewModel) {
    injectVolumeViewModel(viewModel);
  }

  @Override
  public void inject(EngineViewModel viewModel) {
    injectEngineViewModel(viewModel);
  }

  @Override
  public void inject(EditManufacturerActivity activity) {
    injectEditManufacturerActivity(activity);
  }

  @Override
  public void inject(VaryingGraphsFragment fragment) {
    injectVaryingGraphsFragment(fragment);
  }

  /**
   * storyRepository is also passed to StoriesLineViewModel at 812; both see the same object.
   */
  @Override
  public StoryRepository getStoryRepository() {
    return storyRepositoryProvider.get();
  }

  @Override
  public void inject(SettingsPresenter presenter) {
    injectSettingsPresenter(presenter);
  }

  @Override
  public void inject(MaterialViewModel viewModel) {
    injectMaterialViewModel(viewModel);
  }

  @Override
  public void inject(BoxItemsViewModel viewModel) {
    injectBoxItemsViewModel(viewModel);
  }

  @Override
  public void inject(SpeakersPresenter presenter) {
    injectSpeakersPresenter(presenter);
  }

  @Override
  public void inject(EditSpeakerActivity activity) {
    injectEditSpeakerActivity(activity);
  }

  @Override
  public AuthRepository getAuthRepository() {
    return authRepositoryProvider.get();
  }

  @Override
  public void inject(GainViewModel viewModel) {
    injectGainViewModel(viewModel);
  }

  @Override
  public void inject(MeasureViewModel viewModel) {
    injectMeasureViewModel(viewModel);
  }

  @Override
  public void inject(ChambersViewModel viewModel) {
    injectChambersViewModel(viewModel);
  }

  @Override
  public void inject(BassViewModel viewModel) {
    injectBassViewModel(viewModel);
  }

  @Override
  public void inject(LimitedProStore store) {
    injectLimitedProStore(store);
  }

  @Override
  public void inject(BasicGraphsViewModel viewModel) {
    injectBasicGraphsViewModel(viewModel);
  }

  @Override
  public void inject(FilterPresenter presenter) {
    injectFilterPresenter(presenter);
  }

  @Override
  public void inject(SharedProjectPresenter presenter) {
    injectSharedProjectPresenter(presenter);
  }

  @Override
  public void inject(WorldViewModel viewModel) {
    injectWorldViewModel(viewModel);
  }

  @Override
  public void inject(HistoryItemInfoViewModel viewModel) {
    injectHistoryItemInfoViewModel(viewModel);
  }

  @Override
  public void inject(ProjectListPresenter presenter) {
    injectProjectListPresenter(presenter);
  }

  @Override
  public void inject(ManufacturerPresenter presenter) {
    injectManufacturerPresenter(presenter);
  }

  @Override
  public void inject(AppLifecycleManager manager) {
    injectAppLifecycleManager(manager);
  }

  @Override
  public void inject(FavoritesPresenter presenter) {
    injectFavoritesPresenter(presenter);
  }

  @Override
  public void inject(ManufacturersPresenter presenter) {
    injectManufacturersPresenter(presenter);
  }

  /**
   * Private, so an instance exists only through Builder.build(), after its module checks pass. All
   * providers are assigned before the constructor returns.
   */
  private RaldeRiaComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private StorageModule storageModule;

    private SettingsModule settingsModule;

    private NetworkModule networkModule;

    private DataSourceModule dataSourceModule;

    private ServiceModule serviceModule;

    private LocalSourceModule localSourceModule;

    private ContextModule contextModule;

    private RepositoryModule repositoryModule;

    private DatabaseModule databaseModule;

    public Builder storageModule(StorageModule storageModule) {
      // checkNotNull throws NullPointerException for a null module, so a null never reaches
      // build(). Calling a setter twice keeps the last module passed.
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    /**
     * Seven modules are mandatory. build() throws IllegalStateException, naming the canonical
     * class of the first missing module, in the order the checks appear. settingsModule and
     * repositoryModule are instead created with their no-argument constructors when unset. These
     * checks run only here, not in the setters.
     */
    public AppComponent build() {
      if (this.storageModule == null) {
        throw new IllegalStateException(StorageModule.class.getCanonicalName() + " must be set");
      }
      // When unset, a fresh SettingsModule is used. It feeds measureSettings, graphsSettings,
      // editorSettings, projectManager and project3dWrapper.
      if (this.settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (this.networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (this.dataSourceModule == null) {
        throw new IllegalStateException(DataSourceModule.class.getCanonicalName() + " must be set");
      }
      if (this.serviceModule == null) {
        throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
      }
      if (this.localSourceModule == null) {
        throw new IllegalStateException(LocalSourceModule.class.getCanonicalName() + " must be set");
      }
      if (this.contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      // No Builder setter exists for repositoryModule, so this default is the one eventBus is
      // always built from.
      if (this.repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (this.databaseModule == null) {
        throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
      }
      return new RaldeRiaComponentImpl(this);
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder localSourceModule(LocalSourceModule localSourceModule) {
      this.localSourceModule = Preconditions.checkNotNull(localSourceModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Private, so a Builder comes only from builder().
     */
    private Builder() {
    }
  }
}
