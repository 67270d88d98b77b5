/*
 * Builds one shared graph of clients, repositories and settings objects per component, then fills
 * the dependency fields of screens, presenters, view models and services when asked. The builder
 * gathers nine modules, build checks them and runs initialize, which wraps each binding in a
 * lazily built single instance held by a provider field. Most inject methods pass their argument
 * to a private helper that hands the instances from those providers to static setter helpers, so
 * every object injected by one component shares the same instances. Getter methods return those
 * same instances directly. Nothing is built until a first get() reaches a provider, and that call
 * first builds every provider it reads.
 */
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
import com.ralderia.ui.box3d.side.SideProjectWrapperBinder;
import com.ralderia.ui.box3d.side.SideSettingsViewModel;
import com.ralderia.ui.box3d.visibility.ProjectWrapperInjector;
import com.ralderia.ui.box3d.visibility.VisibilityViewModel;
import com.ralderia.ui.dialog.SimpleDialogFragment;
import com.ralderia.ui.dialog.SimpleDialogFragmentInjector;
import com.ralderia.ui.favorites.FavoritesPresenter;
import com.ralderia.ui.favorites.speakers.SpeakersPresenter;
import com.ralderia.ui.favorites.speakers.SpeakersPresenterInjector;
import com.ralderia.ui.filter.FilterPresenter;
import com.ralderia.ui.filter.FilterPresenterInjector;
import com.ralderia.ui.graphs.GraphsViewModelSetters;
import com.ralderia.ui.graphs.basic.BasicGraphsViewModel;
import com.ralderia.ui.graphs.historyiteminfo.GraphInjector;
import com.ralderia.ui.graphs.settings.displayed.DisplayedInjector;
import com.ralderia.ui.graphs.settings.displayed.DisplayedViewModel;
import com.ralderia.ui.graphs.settings.ranges.RangesInjector;
import com.ralderia.ui.graphs.settings.ranges.RangesViewModel;
import com.ralderia.ui.graphs.simulation.WorldInjector;
import com.ralderia.ui.graphs.simulation.WorldViewModel;
import com.ralderia.ui.graphs.varying.VaryingGraphsFragment;
import com.ralderia.ui.main.GraphViewModelInjector;
import com.ralderia.ui.main.ProjectGraphViewModel;
import com.ralderia.ui.main.more.AirCalculatorViewModel;
import com.ralderia.ui.main.more.AtmosphereViewModel;
import com.ralderia.ui.box3d.settings.BoxViewSettingsViewModel;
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
import app.di4.LocalSourceModule;
import app.di4.NetworkModule;
import app.di4.RepositoryModule;
import app.di4.StorageModule;
import app.network.HeaderInterceptor;
import app.util.PreferenceStore;
import app.ui.PresenterInjector;
import app.billing.ManufacturerRepository;
import app.story.StoryRepository;
import app.billing.VideoRepository;
import app.measure.MeasureSettings;
import app.di2.ContextModule;
import app.di2.DatabaseModule;
import app.di2.ServiceModule;
import app.di2.SettingsModule;
import app.ui.base.AdsPresenterBinder;
import app.ui.base.FieldSetters;
import app.ui.base.StringProvider;

import api.client.UserSession;
import api.client.UserSessionBinder;
import app.billing.BillingController;
import app.billing.FavoriteRepository;
import app.billing.HeaderSource;
import app.billing.ProjectDataSource;
import app.billing.SessionStore;
import app.billing.SettingsStore;
import app.billing.SpeakerRepository2;
import app.billing.StoryDataSource;
import app.billing.SyncController;
import app.billing.TaskQueue;
import app.billing.ThumbnailCache;
import app.billing.VideoSource;
import app.di4.DataSourceModule;
import app.enclosure.ui.PageView;
import app.enclosure.ui.PassiveSnapshot;
import app.measure.ViewMeasures;
import app.measure.ViewSettings;
import app.navigation.stories.StoryActionRouter;
import app.network.api.CategoryClient;
import app.network.api.DefaultClient;
import app.network.api.ImageClient;
import app.network.api.ItemApiClient;
import app.network.api.ListApiClient;
import app.network.api.ProductClient;
import app.network.api.ProjectApiClient;
import app.network.api.RecordApiClient;
import app.network.api.SessionClient;
import app.network.api.StatsClient;
import app.network.api.UserApiClient;
import app.storage.PathBuilder;
import app.story.PageRepository;
import app.ui.base.MainViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Every provider field stays null until initialize runs from the private constructor, so a working
 * component can only come from builder().build().
 */
public final class RaldeRiaComponentImpl implements AppComponent {
  /**
   * StatsClient built from the shared Retrofit; only configRepositoryProvider reads it.
   */
  private Provider<StatsClient> configApiProvider;

  /**
   * SettingsStore built from the scheduler, preference store and config client. Each presenter
   * gets it as its status flow. MeasureViewModel, ProjectListPresenter, SettingsPresenter and
   * SplashPresenter also get it, and so do the manufacturer, speaker, filter, favorites, project
   * and sync repositories.
   */
  private Provider<SettingsStore> configRepositoryProvider;

  /**
   * ManufacturerRepository consumed by EditManufacturerActivity, both manufacturer presenters, the
   * favorite-manufacturers presenter, SpeakersScreen, and the favorites and sync repositories.
   */
  private Provider<ManufacturerRepository> manufacturerRepositoryProvider;

  /**
   * ProductClient built from the shared Retrofit; only speakerRepositoryProvider reads it.
   */
  private Provider<ProductClient> speakerApiProvider;

  /**
   * ProjectDataSource held under the speaker name. It is consumed by EditSpeakerActivity,
   * ManufacturersPresenter, SizeInputViewModel, SpeakerPresenter, BoxDesignViewModel,
   * SpeakersScreen and SpeakersPresenter, and by the favorites, project and sync repositories.
   */
  private Provider<ProjectDataSource> speakerRepositoryProvider;

  /**
   * RecordApiClient built from the shared Retrofit; only filterRepositoryProvider reads it.
   */
  private Provider<RecordApiClient> filterApiProvider;

  /**
   * SpeakerRepository2 held under the filter name; only FilterPresenter and the sync repository
   * receive it.
   */
  private Provider<SpeakerRepository2> filterRepositoryProvider;

  /**
   * ItemApiClient built from the shared Retrofit; only favoritesRepositoryProvider reads it.
   */
  private Provider<ItemApiClient> favoritesApiProvider;

  /**
   * FavoriteRepository built from nine inputs, including the manufacturer and speaker
   * repositories, so its first get() builds both of those too.
   */
  private Provider<FavoriteRepository> favoritesRepositoryProvider;

  /**
   * ProjectApiClient built from the shared Retrofit; only projectRepositoryProvider reads it.
   */
  private Provider<ProjectApiClient> projectApiProvider;

  /**
   * VideoRepository held under the project name. It is read by the project list, share,
   * shared-project and projects presenters, by projectManagerProvider and by the sync repository.
   */
  private Provider<VideoRepository> projectRepositoryProvider;

  /**
   * SyncController received by the favorite-manufacturers presenter, ProjectListPresenter, the
   * push service, SettingsPresenter, SpeakersPresenter and UserSession.
   */
  private Provider<SyncController> syncRepositoryProvider;

  /**
   * ViewMeasures built from the preference store and scheduler alone. It is handed to the
   * project-graph view models, the displayed, ranges and varying settings, ResultsActivity and the
   * project manager factory.
   */
  private Provider<ViewMeasures> graphsSettingsProvider;

  /**
   * PassiveSnapshot built from the preference store, project repository and graphs settings, so
   * its first get() also builds the whole project repository chain.
   */
  private Provider<PassiveSnapshot> projectManagerProvider;

  /**
   * ViewSettings built from the preference store and scheduler; Box3DViewModel,
   * BoxViewSettingsViewModel and the project 3D wrapper read it.
   */
  private Provider<ViewSettings> editorSettingsProvider;

  /**
   * StringProvider built with no inputs from other providers; only the project 3D wrapper reads
   * it.
   */
  private Provider<StringProvider> stringProviderProvider;

  /**
   * PageView handed to the visibility, part, part list, side settings, Box3D and box items view
   * models.
   */
  private Provider<PageView> project3dWrapperProvider;

  /**
   * The one RxJava Scheduler of this component. It is the host of each view model, the scheduler
   * of each presenter, an input to most factories, and the value getBindScheduler returns.
   */
  private Provider<Scheduler> schedulerProvider;

  /**
   * PreferenceStore that most factories read; presenters get it as preferences, and GainViewModel
   * and BassViewModel get it as prefs.
   */
  private Provider<PreferenceStore> preferenceStoreProvider;

  /**
   * MeasureSettings set as the ads tracker of each view model and the inches manager of
   * SettingsPresenter, read by the project 3D wrapper and returned by getMeasureSettings.
   */
  private Provider<MeasureSettings> measureSettingsProvider;

  /**
   * Read only by retrofitProvider.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Built by the network module with no inputs; read only by retrofitProvider.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Thirteen client providers read this one Retrofit, so all of them share its Gson and OkHttp
   * instances.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * SessionClient read only by authRepositoryProvider.
   */
  private Provider<SessionClient> authApiProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  /**
   * SessionStore set as the screen of each view model and the consent flow of each presenter. It
   * is also an input of the user repository, the App's secondary store and the UserSession auth
   * store, and the value getPreferences returns.
   */
  private Provider<SessionStore> authRepositoryProvider;

  /**
   * UserApiClient read only by userRepositoryProvider.
   */
  private Provider<UserApiClient> userApiProvider;

  /**
   * BillingController set as the options of each view model and the count flow of each presenter,
   * and an input of six repositories; getProjectRepository returns it.
   */
  private Provider<BillingController> userRepositoryProvider;

  /**
   * ImageClient read only by imageRepositoryProvider.
   */
  private Provider<ImageClient> imageApiProvider;

  /**
   * PathBuilder from the local source module; only imageRepositoryProvider reads it.
   */
  private Provider<PathBuilder> localStorageProvider;

  /**
   * ThumbnailCache set as the dialog state of each view model and the text loader of each
   * presenter; getSpeakerRepository returns it.
   */
  private Provider<ThumbnailCache> imageRepositoryProvider;

  /**
   * StoryRepository-typed client built from Retrofit and the scheduler; only
   * storyRepositoryProvider reads it.
   */
  private Provider<StoryRepository> storyApiProvider;

  /**
   * StoryDataSource received only by StoriesLineViewModel and returned by getLocalPrefs.
   */
  private Provider<StoryDataSource> storyRepositoryProvider;

  /**
   * PageRepository-typed client built from Retrofit and the scheduler; only
   * videoRepositoryProvider reads it.
   */
  private Provider<PageRepository> videoApiProvider;

  /**
   * VideoSource that only getPrefsStore hands out.
   */
  private Provider<VideoSource> videoRepositoryProvider;

  /**
   * StoryActionRouter from the context module; only getSearchEngine hands it out.
   */
  private Provider<StoryActionRouter> resourceProviderProvider;

  /**
   * DefaultClient read only by deviceRepositoryProvider.
   */
  private Provider<DefaultClient> deviceApiProvider;

  /**
   * HeaderSource that is injected only into App, as its primary store.
   */
  private Provider<HeaderSource> deviceRepositoryProvider;

  /**
   * EventBus given to each presenter, to SimpleDialogFragment and to AppLifecycleManager, and read
   * by the sync repository.
   */
  private Provider<EventBus> eventBusProvider;

  /**
   * DatabaseDAO read by the task queue and by the manufacturer, speaker, filter, favorites and
   * project repositories.
   */
  private Provider<DatabaseDAO> databaseDaoProvider;

  /**
   * TaskQueue read by the favorites, project and sync repositories and injected into
   * AppLifecycleManager as its session controller.
   */
  private Provider<TaskQueue> databaseRepositoryProvider;

  /**
   * CategoryClient read only by syncRepositoryProvider.
   */
  private Provider<CategoryClient> syncApiProvider;

  /**
   * ListApiClient read only by manufacturerRepositoryProvider.
   */
  private Provider<ListApiClient> manufacturerApiProvider;

  /**
   * FieldSetters fills five shared fields: host gets the scheduler, adsTracker the measure
   * settings, dialogState the image repository, options the user repository, and screen the auth
   * repository. Every other view-model injector in this class repeats these five calls in this
   * order, so a change to the shared set has to be made in each of them. After that, this one adds
   * only the project 3D wrapper.
   */
  private VisibilityViewModel injectVisibilityViewModel(VisibilityViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    // The first get() of the wrapper reads projectManager, so it can build the project repository
    // with its speaker repository, DAO, task queue and config repository.
    ProjectWrapperInjector.setProjectWrapper(instance, project3dWrapperProvider.get());
    return instance;
  }

  /**
   * The base five plus project and graphs settings through GraphViewModelInjector. injectMainTF
   * reuses this method for com.ralderia.ui.main.dimens.EnclosureViewModel, so that type has to
   * stay assignable to ProjectGraphViewModel.
   */
  private ProjectGraphViewModel injectGraphViewModel(ProjectGraphViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    // The projectManager factory already reads graphsSettings, so on a first call the following
    // get() only returns the cached instance.
    GraphViewModelInjector.setProject(instance, projectManagerProvider.get());
    GraphViewModelInjector.setGraphsSettings(instance, graphsSettingsProvider.get());
    return instance;
  }

  /**
   * Adds only the graphs settings. Since these need just the preference store and scheduler, this
   * injector never builds the project repository chain.
   */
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
   * No shared fields here: only the manufacturer repository. Its first get() also builds the
   * scheduler, manufacturer client, DAO, config repository and user repository.
   */
  private EditManufacturerActivity injectEditManufacturerActivity(EditManufacturerActivity instance) {
    EditManufacturerFieldSetter.setManufacturerState(instance, manufacturerRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the speaker repository, whose first get() builds the same kind of chain as the
   * manufacturer repository, using the product client.
   */
  private EditSpeakerActivity injectEditSpeakerActivity(EditSpeakerActivity instance) {
    EditSpeakerFieldSetter.setSpeakerState(instance, speakerRepositoryProvider.get());
    return instance;
  }

  /**
   * PresenterInjector sets the scheduler and event bus. AdsPresenterBinder then sets consent flow
   * from the auth repository, count flow from the user repository, status flow from the config
   * repository, preferences from the preference store and text loader from the image repository.
   * Every presenter injector below repeats these seven calls in this order, and FavoritesPresenter
   * gets nothing more.
   */
  private FavoritesPresenter injectFavoritesPresenter(FavoritesPresenter instance) {
    PresenterInjector.injectScheduler(instance, schedulerProvider.get());
    PresenterInjector.injectEventBus(instance, eventBusProvider.get());
    AdsPresenterBinder.setConsentFlow(instance, authRepositoryProvider.get());
    AdsPresenterBinder.setCountFlow(instance, userRepositoryProvider.get());
    AdsPresenterBinder.setStatusFlow(instance, configRepositoryProvider.get());
    AdsPresenterBinder.setPreferences(instance, preferenceStoreProvider.get());
    AdsPresenterBinder.setTextLoader(instance, imageRepositoryProvider.get());
    return instance;
  }

  /**
   * Adds the filter repository to the seven presenter fields; its first get() also builds the
   * filter client, DAO, config and user repositories.
   */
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

  /**
   * Only graphs settings beyond the base five, through RangesInjector.
   */
  private RangesViewModel injectRangesViewModel(RangesViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    RangesInjector.setGraphsSettings(instance, graphsSettingsProvider.get());
    return instance;
  }

  /**
   * Sets the same project and graphs-settings pair through GraphsViewModelSetters, not
   * GraphViewModelInjector; injectVaryingGraphsFragment uses that same helper.
   */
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

  /**
   * Written fully qualified because the imported EnclosureViewModel is the one in
   * com.ralderia.ui.main.enclosure. GraphInjector receives the project manager as the project
   * world and then the graphs settings.
   */
  private com.ralderia.ui.graphs.historyiteminfo.EnclosureViewModel injectHistoryItemInfoViewModel(com.ralderia.ui.graphs.historyiteminfo.EnclosureViewModel instance) {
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
   * com.ralderia.ui.main.MainViewModel is a ProjectGraphViewModel: beyond the base it receives
   * projectManager and graphsSettings, through GraphViewModelInjector.
   */
  private com.ralderia.ui.main.MainViewModel injectMainViewModel(com.ralderia.ui.main.MainViewModel instance) {
    // Fully qualified because the imported MainViewModel is app.ui.base.MainViewModel, which only
    // gets the base five.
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
   * The manufacturer repository goes in first. The favorites get() that follows then finds it
   * cached and builds only the speaker repository, task queue and favorites client it still lacks.
   */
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

  /**
   * Beyond the presenter seven, the manufacturer repository and the speaker repository are passed
   * in, in that order.
   */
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

  /**
   * Fully qualified because the imported ManufacturersPresenter comes from
   * com.ralderia.ui.manufacturers and has its own injector.
   */
  private com.ralderia.ui.favorites.manufacturers.ManufacturersPresenter injectFavoriteManufacturersPresenter(
      com.ralderia.ui.favorites.manufacturers.ManufacturersPresenter instance) {
    PresenterInjector.injectScheduler(instance, schedulerProvider.get());
    PresenterInjector.injectEventBus(instance, eventBusProvider.get());
    AdsPresenterBinder.setConsentFlow(instance, authRepositoryProvider.get());
    AdsPresenterBinder.setCountFlow(instance, userRepositoryProvider.get());
    AdsPresenterBinder.setStatusFlow(instance, configRepositoryProvider.get());
    AdsPresenterBinder.setPreferences(instance, preferenceStoreProvider.get());
    AdsPresenterBinder.setTextLoader(instance, imageRepositoryProvider.get());
    com.ralderia.ui.favorites.manufacturers.ManufacturersPresenterInjector.injectRepository(instance, favoritesRepositoryProvider.get());
    com.ralderia.ui.favorites.manufacturers.ManufacturersPresenterInjector.injectDataSource(instance, manufacturerRepositoryProvider.get());
    // By this point favorites has cached the manufacturer, speaker, config and user repositories.
    // The sync get() then builds only what is left: the sync client, filter and project
    // repositories and the event bus, if not yet built.
    com.ralderia.ui.favorites.manufacturers.ManufacturersPresenterInjector.injectFavoritesStore(instance, syncRepositoryProvider.get());
    return instance;
  }

  /**
   * Same two extra fields as injectGraphViewModel, set through the same helper.
   */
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


  /**
   * Only the five base fields, the same calls as injectBaseViewModel but typed for
   * LimitedProStore.
   */
  private LimitedProStore injectLimitedProStore(LimitedProStore instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the seven presenter fields; nothing type-specific.
   */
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

  /**
   * Project3DBinding receives the same wrapper instance that PartListViewModelInjector gets for
   * the part list.
   */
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

  /**
   * This is the com.ralderia.ui.main.enclosure type, not the history-item one; both get project
   * and graphs settings, but through different helpers.
   */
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

  /**
   * The config repository, already the status flow elsewhere, is passed here as the settings
   * service.
   */
  private MeasureViewModel injectMeasureViewModel(MeasureViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    SettingsInjector.injectSettingsService(instance, configRepositoryProvider.get());
    return instance;
  }

  /**
   * The project repository comes first. projectManager and the sync repository both read it, so
   * their later gets reuse it. The config repository goes in as connectivity and the sync
   * repository as preferences.
   */
  private ProjectListPresenter injectProjectListPresenter(ProjectListPresenter instance) {
    PresenterInjector.injectScheduler(instance, schedulerProvider.get());
    PresenterInjector.injectEventBus(instance, eventBusProvider.get());
    AdsPresenterBinder.setConsentFlow(instance, authRepositoryProvider.get());
    AdsPresenterBinder.setCountFlow(instance, userRepositoryProvider.get());
    AdsPresenterBinder.setStatusFlow(instance, configRepositoryProvider.get());
    AdsPresenterBinder.setPreferences(instance, preferenceStoreProvider.get());
    AdsPresenterBinder.setTextLoader(instance, imageRepositoryProvider.get());
    ProjectListPresenterInjector.injectRepository(instance, projectRepositoryProvider.get());
    ProjectListPresenterInjector.injectConnectivity(instance, configRepositoryProvider.get());
    ProjectListPresenterInjector.injectPreferences(instance, syncRepositoryProvider.get());
    ProjectListPresenterInjector.injectProjectStore(instance, projectManagerProvider.get());
    return instance;
  }

  /**
   * The only field is the sync repository, so the first injection of this service can build most
   * of the graph on its own.
   */
  private PushFirebaseMessagingService injectPushFirebaseMessagingService(
      PushFirebaseMessagingService instance) {
    PushServiceFieldSetter.setMessageState(instance, syncRepositoryProvider.get());
    return instance;
  }

  /**
   * Same two extra fields as injectGraphViewModel.
   */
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
   * No shared fields. The project manager goes to the results header and the graphs settings to
   * the results panel; the first of these gets has already cached the second.
   */
  private ResultsActivity injectResultsActivityMembers(ResultsActivity instance) {
    ResultsActivityAccessor.setResultsHeader(instance, projectManagerProvider.get());
    ResultsActivityAccessor.setResultsPanel(instance, graphsSettingsProvider.get());
    return instance;
  }

  /**
   * The speaker repository and the project manager come after the base five. The project manager's
   * build reuses the cached speaker repository through the project repository.
   */
  private SizeInputViewModel injectSizeInputViewModel(SizeInputViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    BoxViewModelInjector.injectSpeakerService(instance, speakerRepositoryProvider.get());
    BoxViewModelInjector.injectProject(instance, projectManagerProvider.get());
    return instance;
  }

  /**
   * The config repository is passed twice, as status flow and as measure manager, so both fields
   * hold one instance. The measure settings arrive here only as the inches manager, because
   * presenters get no ads tracker.
   */
  private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
    PresenterInjector.injectScheduler(instance, schedulerProvider.get());
    PresenterInjector.injectEventBus(instance, eventBusProvider.get());
    AdsPresenterBinder.setConsentFlow(instance, authRepositoryProvider.get());
    AdsPresenterBinder.setCountFlow(instance, userRepositoryProvider.get());
    AdsPresenterBinder.setStatusFlow(instance, configRepositoryProvider.get());
    AdsPresenterBinder.setPreferences(instance, preferenceStoreProvider.get());
    AdsPresenterBinder.setTextLoader(instance, imageRepositoryProvider.get());
    SettingsPresenterInjector.injectMeasureManager(instance, configRepositoryProvider.get());
    SettingsPresenterInjector.injectOfflineManager(instance, syncRepositoryProvider.get());
    SettingsPresenterInjector.injectInchesManager(instance, measureSettingsProvider.get());
    return instance;
  }

  /**
   * Only graphs settings beyond the base five, through GraphsSettingsInjector.
   */
  private VaryingSettingsViewModel injectVaryingSettingsViewModel(VaryingSettingsViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    GraphsSettingsInjector.injectGraphsSettings(instance, graphsSettingsProvider.get());
    return instance;
  }

  /**
   * Only the project repository beyond the presenter seven.
   */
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

  /**
   * The project repository, then the project manager that was built from it.
   */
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

  /**
   * Only the project repository, through ProjectsPresenterInjector.
   */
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
   * Three extras: project, graphs settings and the project 3D wrapper. The wrapper's build reuses
   * the project manager cached on the line before.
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


  /**
   * No shared fields: the event bus is passed as the fragment's presenter.
   */
  private SimpleDialogFragment injectSimpleDialogFragment(SimpleDialogFragment instance) {
    SimpleDialogFragmentInjector.setPresenter(instance, eventBusProvider.get());
    return instance;
  }

  /**
   * Only the project manager as project world. No graphs-settings field is set here, though
   * building the project manager does build the graphs settings.
   */
  private WorldViewModel injectWorldViewModel(WorldViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    WorldInjector.setProjectWorld(instance, projectManagerProvider.get());
    return instance;
  }

  /**
   * The speaker repository, the favorites repository and the project manager as navigator, in that
   * order. Favorites reuses the speaker repository just cached.
   */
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

  /**
   * After the graph pair, SpeakerItemFieldSetter takes the speaker repository. The project
   * manager's build has already cached it through the project repository.
   */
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

  /**
   * The user repository goes in twice, as count flow and as user repository, so both hold one
   * instance. Manufacturer, speaker and favorites follow, and favorites reuses the two before it.
   */
  private SpeakersScreen injectSpeakersScreen(SpeakersScreen instance) {
    PresenterInjector.injectScheduler(instance, schedulerProvider.get());
    PresenterInjector.injectEventBus(instance, eventBusProvider.get());
    AdsPresenterBinder.setConsentFlow(instance, authRepositoryProvider.get());
    AdsPresenterBinder.setCountFlow(instance, userRepositoryProvider.get());
    AdsPresenterBinder.setStatusFlow(instance, configRepositoryProvider.get());
    AdsPresenterBinder.setPreferences(instance, preferenceStoreProvider.get());
    AdsPresenterBinder.setTextLoader(instance, imageRepositoryProvider.get());
    SpeakersMembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    SpeakersMembersInjector.injectManufacturerRepository(instance, manufacturerRepositoryProvider.get());
    SpeakersMembersInjector.injectSpeakerRepository(instance, speakerRepositoryProvider.get());
    SpeakersMembersInjector.injectFavoritesRepository(instance, favoritesRepositoryProvider.get());
    return instance;
  }

  /**
   * The Builder constructor is private, so this is the way to get one; each call returns a new
   * builder with no modules set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Favorites, speaker and sync repositories, in that order. Favorites has already cached the
   * speaker repository, and sync reuses both.
   */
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
    SpeakersPresenterInjector.injectFavoritesStore(instance, syncRepositoryProvider.get());
    return instance;
  }

  /**
   * Wires every binding into a lazily built, per-component single instance. Each provider reads
   * the providers it needs only on its own first get(), and DoubleCheck builds every object once.
   */
  private void initialize(final Builder builder) {
    // Each provider is assigned after the providers it reads, so every factory gets non-null
    // inputs; DoubleCheck builds each object once, on its first get().
    final ServiceModule services = builder.serviceModule;
    final DataSourceModule sources = builder.dataSourceModule;
    final SettingsModule settings = builder.settingsModule;
    // These lambdas read the provider fields when they run, so any get() has to come after
    // initialize returns; the private constructor ensures that by calling it before build returns.
    // Lambdas that name builder.storageModule or another builder field also read that field only
    // at first get().
    this.schedulerProvider = DoubleCheck.provider(() -> builder.storageModule.provideService());
    this.preferenceStoreProvider = DoubleCheck.provider(() -> builder.storageModule.providePreferenceStore());
    // A first get() builds the preference store, then the scheduler, in argument order, then the
    // measure settings; later gets return that instance without calling the factory again.
    this.measureSettingsProvider = DoubleCheck.provider(() -> settings.createMeasureSettings(preferenceStoreProvider.get(), schedulerProvider.get()));
    this.gsonProvider = DoubleCheck.provider(() -> builder.networkModule.provideGson());
    this.okHttpClientProvider = DoubleCheck.provider(() -> builder.networkModule.provideOkHttpClient());
    // All clients share this one Retrofit, built from the one gson and the one okHttpClient.
    this.retrofitProvider = DoubleCheck.provider(() -> builder.networkModule.provideRetrofit(gsonProvider.get(), okHttpClientProvider.get()));
    // The thirteen client providers share this shape: one call on the data source module with the
    // shared Retrofit, and the story and video clients also take the scheduler.
    this.authApiProvider = DoubleCheck.provider(() -> sources.provideAuthApi(retrofitProvider.get()));
    // The session store and the device headers share one HeaderInterceptor.
    this.headerInterceptorProvider = DoubleCheck.provider(() -> builder.networkModule.provideSessionStore());
    // A first get() builds the preference store, then the auth client (building Retrofit, Gson and
    // OkHttp if needed), then the header interceptor, and only then the session store.
    this.authRepositoryProvider = DoubleCheck.provider(() -> services.provideUserService(preferenceStoreProvider.get(), authApiProvider.get(), headerInterceptorProvider.get()));
    this.userApiProvider = DoubleCheck.provider(() -> sources.provideUserApi(retrofitProvider.get()));
    // Worked trace with nothing built: the first getProjectRepository() builds the preference
    // store, Gson, OkHttp, Retrofit, the user client, the auth client, the header interceptor, the
    // auth repository and finally this one. That is nine objects from one call.
    this.userRepositoryProvider = DoubleCheck.provider(() -> services.providePaidService(preferenceStoreProvider.get(), userApiProvider.get(), authRepositoryProvider.get()));
    this.imageApiProvider = DoubleCheck.provider(() -> sources.provideImageApi(retrofitProvider.get()));
    this.localStorageProvider = DoubleCheck.provider(() -> builder.localSourceModule.provideLocalSource());
    // Reads only the image client and the local storage path builder; it does not reach the DAO or
    // any repository.
    this.imageRepositoryProvider = DoubleCheck.provider(() -> services.provideDownloadService(imageApiProvider.get(), localStorageProvider.get()));
    this.storyApiProvider = DoubleCheck.provider(() -> sources.provideStoryApi(retrofitProvider.get(), schedulerProvider.get()));
    this.storyRepositoryProvider = DoubleCheck.provider(() -> services.provideOnlineService(storyApiProvider.get()));
    this.videoApiProvider = DoubleCheck.provider(() -> sources.provideVideoApi(retrofitProvider.get(), schedulerProvider.get()));
    this.videoRepositoryProvider = DoubleCheck.provider(() -> services.provideConnectionService(videoApiProvider.get()));
    this.resourceProviderProvider = DoubleCheck.provider(() -> builder.contextModule.getSearchEngine());
    this.deviceApiProvider = DoubleCheck.provider(() -> sources.provideDeviceApi(retrofitProvider.get()));
    // Takes the preference store, header interceptor and device client in that order. If the auth
    // repository was built first, the interceptor here is the cached one.
    this.deviceRepositoryProvider = DoubleCheck.provider(() -> services.provideDeviceService(preferenceStoreProvider.get(), headerInterceptorProvider.get(), deviceApiProvider.get()));
    // The repository module behind the event bus is always the one build() creates with new
    // RepositoryModule(), because the builder has no setter for it.
    this.eventBusProvider = DoubleCheck.provider(() -> builder.repositoryModule.provideRepository(schedulerProvider.get()));
    // One DAO instance serves the task queue and all five data repositories below.
    this.databaseDaoProvider = DoubleCheck.provider(() -> builder.databaseModule.getDatabase());
    this.databaseRepositoryProvider = DoubleCheck.provider(() -> services.provideTaskService(databaseDaoProvider.get()));
    this.syncApiProvider = DoubleCheck.provider(() -> sources.provideSyncApi(retrofitProvider.get()));
    this.manufacturerApiProvider = DoubleCheck.provider(() -> sources.provideManufacturerApi(retrofitProvider.get()));
    this.configApiProvider = DoubleCheck.provider(() -> sources.provideConfigApi(retrofitProvider.get()));
    // The manufacturer, speaker and filter repositories list it before the user repository. So a
    // first get() on any of them builds config before user.
    this.configRepositoryProvider = DoubleCheck.provider(() -> services.provideSettingsService(schedulerProvider.get(), preferenceStoreProvider.get(), configApiProvider.get()));
    // The manufacturer, speaker and filter repositories share one five-argument shape: scheduler,
    // their own client, the DAO, config repository and user repository. Only the client differs.
    this.manufacturerRepositoryProvider = DoubleCheck.provider(() -> services.provideManufService(schedulerProvider.get(), manufacturerApiProvider.get(), databaseDaoProvider.get(), configRepositoryProvider.get(), userRepositoryProvider.get()));
    this.speakerApiProvider = DoubleCheck.provider(() -> sources.provideSpeakerApi(retrofitProvider.get()));
    this.speakerRepositoryProvider = DoubleCheck.provider(() -> services.provideSpeakerService(schedulerProvider.get(), speakerApiProvider.get(), databaseDaoProvider.get(), configRepositoryProvider.get(), userRepositoryProvider.get()));
    this.filterApiProvider = DoubleCheck.provider(() -> sources.provideFilterApi(retrofitProvider.get()));
    this.filterRepositoryProvider = DoubleCheck.provider(() -> services.provideFilterService(schedulerProvider.get(), filterApiProvider.get(), databaseDaoProvider.get(), configRepositoryProvider.get(), userRepositoryProvider.get()));
    this.favoritesApiProvider = DoubleCheck.provider(() -> sources.provideFavoritesApi(retrofitProvider.get()));
    // Worked count with nothing built: a first get() here creates twenty objects, itself included.
    // Manufacturer is built before speaker and both before the task queue, matching the argument
    // order.
    this.favoritesRepositoryProvider = DoubleCheck.provider(() -> services.provideFavoriteService(schedulerProvider.get(), preferenceStoreProvider.get(), favoritesApiProvider.get(), databaseDaoProvider.get(), manufacturerRepositoryProvider.get(), speakerRepositoryProvider.get(), databaseRepositoryProvider.get(), configRepositoryProvider.get(), userRepositoryProvider.get()));
    this.projectApiProvider = DoubleCheck.provider(() -> sources.provideProjectApi(retrofitProvider.get()));
    // Eight inputs. The speaker repository is built before the task queue, and config before user,
    // all in argument order.
    this.projectRepositoryProvider = DoubleCheck.provider(() -> services.provideProjectService(schedulerProvider.get(), preferenceStoreProvider.get(), projectApiProvider.get(), databaseDaoProvider.get(), speakerRepositoryProvider.get(), databaseRepositoryProvider.get(), configRepositoryProvider.get(), userRepositoryProvider.get()));
    // syncRepository reads most of the graph; a first get() on it builds most of it.
    this.syncRepositoryProvider = DoubleCheck.provider(() -> services.provideSyncService(preferenceStoreProvider.get(), syncApiProvider.get(), manufacturerRepositoryProvider.get(), speakerRepositoryProvider.get(), filterRepositoryProvider.get(), favoritesRepositoryProvider.get(), projectRepositoryProvider.get(), configRepositoryProvider.get(), databaseRepositoryProvider.get(), userRepositoryProvider.get(), eventBusProvider.get()));
    this.graphsSettingsProvider = DoubleCheck.provider(() -> settings.createGraphsSettings(preferenceStoreProvider.get(), schedulerProvider.get()));
    // The project repository precedes the graphs settings in the argument list, so a first get()
    // here builds the project chain before the graph settings.
    this.projectManagerProvider = DoubleCheck.provider(() -> settings.createProjectWorld(preferenceStoreProvider.get(), projectRepositoryProvider.get(), graphsSettingsProvider.get()));
    this.editorSettingsProvider = DoubleCheck.provider(() -> settings.createEditorSettings(preferenceStoreProvider.get(), schedulerProvider.get()));
    this.stringProviderProvider = DoubleCheck.provider(() -> services.provideAppUtils());
    // project3dWrapper reads projectManager, editorSettings, measureSettings, scheduler and
    // stringProvider, all assigned above.
    this.project3dWrapperProvider = DoubleCheck.provider(() -> settings.createEditorWorld(projectManagerProvider.get(), editorSettingsProvider.get(), measureSettingsProvider.get(), schedulerProvider.get(), stringProviderProvider.get()));
  }

  /**
   * The config repository is passed again as the config store, so it and the status flow are one
   * instance.
   */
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

  /**
   * Only the project manager beyond the base five, through AddVolumeEditProjectSetter.
   */
  private AddVolumeEditViewModel injectAddVolumeEditViewModel(AddVolumeEditViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    AddVolumeEditProjectSetter.setProject(instance, projectManagerProvider.get());
    return instance;
  }

  /**
   * The story repository's first get() builds the story client, which needs Retrofit and the
   * scheduler.
   */
  private StoriesLineViewModel injectStoriesLineViewModel(StoriesLineViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    StoriesLineInjector.setStoryService(instance, storyRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the project manager beyond the base five, through ChambersProjectSetter.
   */
  private ChambersViewModel injectChambersViewModel(ChambersViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    ChambersProjectSetter.setProject(instance, projectManagerProvider.get());
    return instance;
  }

  /**
   * Same two extra fields as injectGraphViewModel.
   */
  private AirCalculatorViewModel injectAirCalculatorViewModel(AirCalculatorViewModel instance) {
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
   * No shared fields. The auth repository becomes the secondary store and the device repository
   * the primary store, and both were built with the one header interceptor.
   */
  private App injectAppMembers(App instance) {
    AppFieldAccessor.setSecondaryStore(instance, authRepositoryProvider.get());
    AppFieldAccessor.setPrimaryStore(instance, deviceRepositoryProvider.get());
    return instance;
  }


  /**
   * No shared fields: the event bus goes in as job scheduler and the task queue as session
   * controller.
   */
  private AppLifecycleManager injectAppLifecycleManager(AppLifecycleManager instance) {
    LifecycleManagerAccessor.setJobScheduler(instance, eventBusProvider.get());
    LifecycleManagerAccessor.setSessionController(instance, databaseRepositoryProvider.get());
    return instance;
  }

  /**
   * A fragment, yet it gets the base five like the view models, then project and graphs settings
   * through GraphsViewModelSetters.
   */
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

  /**
   * Preference store and project manager through GainViewModelInjector; injectBassViewModel has
   * the same shape with its own helper.
   */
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

  /**
   * Same two extra fields as injectGraphViewModel.
   */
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
   * Only the five base fields. It is reached from inject(MainViewModel), injectMainScreen,
   * injectEditor and injectIndicator, and the last passes an app.solmevia.TitleViewModel, so that
   * type has to stay assignable to app.ui.base.MainViewModel.
   */
  private MainViewModel injectBaseViewModel(MainViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    return instance;
  }

  /**
   * Preference store and project manager, in that order, through BassViewModelInjector.
   */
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
   * Editor settings go in first, so the wrapper's build on the next get() finds them cached.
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

  /**
   * Same two extra fields as injectGraphViewModel.
   */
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

  /**
   * Project, graphs settings and then the wrapper, through ProjectWrapperBinder; the wrapper
   * reuses the cached project manager.
   */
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

  /**
   * Unlike the other injectors, the last value is stored straight into the editorSettings field,
   * which has to stay public because this class lives in another package.
   */
  private BoxViewSettingsViewModel injectBoxSettingsViewModel(BoxViewSettingsViewModel instance) {
    FieldSetters.setHost(instance, schedulerProvider.get());
    FieldSetters.setAdsTracker(instance, measureSettingsProvider.get());
    FieldSetters.setDialogState(instance, imageRepositoryProvider.get());
    FieldSetters.setOptions(instance, userRepositoryProvider.get());
    FieldSetters.setScreen(instance, authRepositoryProvider.get());
    instance.editorSettings = editorSettingsProvider.get();
    return instance;
  }

  /**
   * StoriesLineViewModel has three entry points with the same effect: this overload,
   * injectStoryLine and injectStoriesLine.
   */
  @Override
  public void inject(StoriesLineViewModel viewModel) {
    injectStoriesLineViewModel(viewModel);
  }

  /**
   * The same instance each view model holds as its ads tracker.
   */
  @Override
  public MeasureSettings getMeasureSettings() {
    return measureSettingsProvider.get();
  }

  /**
   * Returns the BillingController that each view model holds as options and each presenter as
   * count flow.
   */
  @Override
  public BillingController getProjectRepository() {
    return userRepositoryProvider.get();
  }

  /**
   * The context module's getSearchEngine runs once, on the first call; later calls return the
   * cached router.
   */
  @Override
  public StoryActionRouter getSearchEngine() {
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
   * The one scheduler that every injector and most factories here use.
   */
  @Override
  public Scheduler getBindScheduler() {
    return schedulerProvider.get();
  }


  /**
   * Returns the ThumbnailCache from imageRepositoryProvider, the same instance injected as dialog
   * state and text loader.
   */
  @Override
  public ThumbnailCache getSpeakerRepository() {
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
   * The only reader of videoRepositoryProvider, so the video client and its repository are built
   * only if this is called.
   */
  @Override
  public VideoSource getPrefsStore() {
    return videoRepositoryProvider.get();
  }

  @Override
  public void inject(PROPresenter presenter) {
    injectPROPresenter(presenter);
  }

  @Override
  public void inject(com.ralderia.ui.main.MainViewModel viewModel) {
    injectMainViewModel(viewModel);
  }

  @Override
  public void inject(VisibilityViewModel viewModel) {
    injectVisibilityViewModel(viewModel);
  }

  /**
   * Java chooses the overload by the argument's static type. A subclass reference typed as
   * MainViewModel lands here and gets only the five base fields. Its own extra members, such as a
   * project or graphs settings, stay unset.
   */
  @Override
  public void inject(MainViewModel viewModel) {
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

  /**
   * The argument's static type picks this overload, so an object passed as ProjectGraphViewModel
   * gets the base five plus project and graphs settings, and nothing of its own type.
   */
  @Override
  public void inject(ProjectGraphViewModel viewModel) {
    injectGraphViewModel(viewModel);
  }

  @Override
  public void inject(AddVolumeEditViewModel viewModel) {
    injectAddVolumeEditViewModel(viewModel);
  }

  /**
   * Same effect as injectDialogFragment.
   */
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

  /**
   * Same effect as injectPushService.
   */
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

  /**
   * Same effect as injectFavoriteManufacturers.
   */
  @Override
  public void inject(com.ralderia.ui.favorites.manufacturers.ManufacturersPresenter presenter) {
    injectFavoriteManufacturersPresenter(presenter);
  }

  @Override
  public void inject(EnclosureViewModel viewModel) {
    injectEnclosureViewModel(viewModel);
  }

  /**
   * Same effect as injectApp.
   */
  @Override
  public void inject(App app) {
    injectAppMembers(app);
  }

  @Override
  public void inject(ResultsActivity activity) {
    injectResultsActivityMembers(activity);
  }

  @Override
  public void inject(BoxViewSettingsViewModel viewModel) {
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
  public void inject(EditManufacturerActivity activity) {
    injectEditManufacturerActivity(activity);
  }

  @Override
  public void inject(VaryingGraphsFragment fragment) {
    injectVaryingGraphsFragment(fragment);
  }

  /**
   * Builds the story repository on first call; StoriesLineViewModel receives this same instance.
   */
  @Override
  public StoryDataSource getLocalPrefs() {
    return storyRepositoryProvider.get();
  }

  @Override
  public void inject(SettingsPresenter presenter) {
    injectSettingsPresenter(presenter);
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

  /**
   * The same SessionStore that each view model gets as screen and each presenter as consent flow.
   */
  @Override
  public SessionStore getPreferences() {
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
  public void inject(com.ralderia.ui.graphs.historyiteminfo.EnclosureViewModel viewModel) {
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

  /**
   * Same effect as injectAppR.
   */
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

  // The AppComponent spellings; each runs the same injector as the inject overload of its type.

  @Override
  public void injectFavoriteManufacturers(com.ralderia.ui.favorites.manufacturers.ManufacturersPresenter viewModel) {
    injectFavoriteManufacturersPresenter(viewModel);
  }

  @Override
  public void injectPushService(PushFirebaseMessagingService service) {
    injectPushFirebaseMessagingService(service);
  }

  /**
   * The only entry point with no private injector. The sync repository goes first, and its first
   * get() builds the auth repository along the way, so the second get() only returns the cached
   * one.
   */
  @Override
  public void injectBaseSettings(api.client.UserSession presenter) {
    UserSessionBinder.setDataStore(presenter, syncRepositoryProvider.get());
    UserSessionBinder.setAuthStore(presenter, authRepositoryProvider.get());
  }

  @Override
  public void injectEditManufacturer(com.ralderia.app.EditManufacturerActivity activity) {
    injectEditManufacturerActivity(activity);
  }

  @Override
  public void injectEditSpeaker(com.ralderia.app.EditSpeakerActivity activity) {
    injectEditSpeakerActivity(activity);
  }

  @Override
  public void injectDialogFragment(com.ralderia.ui.dialog.SimpleDialogFragment dialogFragment) {
    injectSimpleDialogFragment(dialogFragment);
  }

  @Override
  public void injectSplash(com.ralderia.ui.splash.SplashPresenter splashPresenter) {
    injectSplashPresenter(splashPresenter);
  }

  @Override
  public void injectMainZQ(com.ralderia.ui.main.equalizer.VolumeViewModel volumeViewModel) {
    injectVolumeViewModel(volumeViewModel);
  }

  @Override
  public void injectMainZK(com.ralderia.ui.main.equalizer.BassViewModel bassViewModel) {
    injectBassViewModel(bassViewModel);
  }

  @Override
  public void injectMainZH(com.ralderia.ui.main.equalizer.GainViewModel gainViewModel) {
    injectGainViewModel(gainViewModel);
  }

  @Override
  public void injectSpeaker(com.ralderia.ui.speaker.SpeakerPresenter presenter) {
    injectSpeakerPresenter(presenter);
  }

  @Override
  public void injectAddVolumesA(com.ralderia.ui.addvolumes.edit.AddVolumeEditViewModel addVolumeEditViewModel) {
    injectAddVolumeEditViewModel(addVolumeEditViewModel);
  }

  @Override
  public void injectAddVolumesC(com.ralderia.ui.addvolumes.chambers.ChambersViewModel viewModel) {
    injectChambersViewModel(viewModel);
  }

  @Override
  public void injectIndicator(app.solmevia.TitleViewModel viewModel) {
    injectBaseViewModel(viewModel);
  }

  @Override
  public void injectAppR(com.ralderia.app.AppLifecycleManager appLifecycleManager) {
    injectAppLifecycleManager(appLifecycleManager);
  }


  /**
   * Same effect as inject(app.ui.base.MainViewModel) and injectEditor: only the five base fields.
   */
  @Override
  public void injectMainScreen(app.ui.base.MainViewModel viewModel) {
    injectBaseViewModel(viewModel);
  }

  @Override
  public void injectBox3d(com.ralderia.ui.box3d.Box3DViewModel viewModel) {
    injectBox3DViewModel(viewModel);
  }

  @Override
  public void injectBox3dView(com.ralderia.ui.box3d.dimen.BoxDimensionsViewModel viewModel) {
    injectBoxDimensionsViewModel(viewModel);
  }

  @Override
  public void injectBox3dS(com.ralderia.ui.box3d.side.SideSettingsViewModel viewModel) {
    injectSideSettingsViewModel(viewModel);
  }

  @Override
  public void injectBox3dR(com.ralderia.ui.box3d.items.BoxItemsViewModel viewModel) {
    injectBoxItemsViewModel(viewModel);
  }

  @Override
  public void injectBox3dU(com.ralderia.ui.box3d.visibility.VisibilityViewModel viewModel) {
    injectVisibilityViewModel(viewModel);
  }

  @Override
  public void injectBoxViewSettings(com.ralderia.ui.box3d.settings.BoxViewSettingsViewModel viewModel) {
    injectBoxSettingsViewModel(viewModel);
  }

  @Override
  public void injectMainX(com.ralderia.ui.main.enclosure.EnclosureViewModel viewModel) {
    injectEnclosureViewModel(viewModel);
  }

  @Override
  public void injectMainY(com.ralderia.ui.main.design.BoxDesignViewModel viewModel) {
    injectBoxDesignViewModel(viewModel);
  }

  @Override
  public void injectMainV(com.ralderia.ui.main.radiator.MetricsViewModel viewModel) {
    injectMetricsViewModel(viewModel);
  }


  @Override
  public void injectMainT(com.ralderia.ui.main.dimens.SizeInputViewModel viewModel) {
    injectSizeInputViewModel(viewModel);
  }

  @Override
  public void injectMainUD(com.ralderia.ui.main.more.AirCalculatorViewModel viewModel) {
    injectAirCalculatorViewModel(viewModel);
  }

  @Override
  public void injectMainU(com.ralderia.ui.main.more.AtmosphereViewModel viewModel) {
    injectAtmosphereViewModel(viewModel);
  }

  @Override
  public void injectPart(com.ralderia.ui.parts.part.PartViewModel viewModel) {
    injectPartViewModel(viewModel);
  }

  @Override
  public void injectPartsPicker(com.ralderia.ui.parts.list.PartListViewModel viewModel) {
    injectPartListViewModel(viewModel);
  }

  @Override
  public void injectGraphQ(com.ralderia.ui.graphs.historyiteminfo.EnclosureViewModel enclosureViewModel) {
    injectHistoryItemInfoViewModel(enclosureViewModel);
  }

  @Override
  public void injectGraphR(com.ralderia.ui.graphs.simulation.WorldViewModel simulationViewModel) {
    injectWorldViewModel(simulationViewModel);
  }

  @Override
  public void injectRangesSettings(com.ralderia.ui.graphs.settings.ranges.RangesViewModel settingsViewModel) {
    injectRangesViewModel(settingsViewModel);
  }

  @Override
  public void injectDisplayedSettings(com.ralderia.ui.graphs.settings.displayed.DisplayedViewModel settingsViewModel) {
    injectDisplayedViewModel(settingsViewModel);
  }

  @Override
  public void injectBasicGraph(com.ralderia.ui.graphs.basic.BasicGraphsViewModel basicGraphsViewModel) {
    injectBasicGraphsViewModel(basicGraphsViewModel);
  }

  @Override
  public void injectVarying(com.ralderia.ui.graphs.varying.VaryingGraphsFragment fragment) {
    injectVaryingGraphsFragment(fragment);
  }

  @Override
  public void injectVaryingSettings(com.ralderia.ui.settings.varying.VaryingSettingsViewModel settingsViewModel) {
    injectVaryingSettingsViewModel(settingsViewModel);
  }

  @Override
  public void injectSharedProjects(com.ralderia.ui.speaker.sharedprojects.ProjectsPresenter projectsPresenter) {
    injectProjectsPresenter(projectsPresenter);
  }

  @Override
  public void injectShareProject(com.ralderia.ui.projects.share.ShareProjectPresenter viewModel) {
    injectShareProjectPresenter(viewModel);
  }

  @Override
  public void injectSharedProject(com.ralderia.ui.sharedproject.SharedProjectPresenter viewModel) {
    injectSharedProjectPresenter(viewModel);
  }

  @Override
  public void injectManufacturers(com.ralderia.ui.manufacturers.ManufacturersPresenter manufacturersPresenter) {
    injectManufacturersPresenter(manufacturersPresenter);
  }

  @Override
  public void injectSpeakers(SpeakersScreen speakersPresenter) {
    injectSpeakersScreen(speakersPresenter);
  }

  @Override
  public void injectManufacturer(com.ralderia.ui.manufacturer.ManufacturerPresenter viewModel) {
    injectManufacturerPresenter(viewModel);
  }

  @Override
  public void injectFavoriteSpeakers(com.ralderia.ui.favorites.speakers.SpeakersPresenter viewModel) {
    injectSpeakersPresenter(viewModel);
  }

  @Override
  public void injectFavorites(com.ralderia.ui.favorites.FavoritesPresenter viewModel) {
    injectFavoritesPresenter(viewModel);
  }

  @Override
  public void injectPresentation(com.ralderia.ui.presentation.MeasureViewModel viewModel) {
    injectMeasureViewModel(viewModel);
  }

  @Override
  public void injectFilter(com.ralderia.ui.filter.FilterPresenter viewModel) {
    injectFilterPresenter(viewModel);
  }

  @Override
  public void injectStoryLine(com.ralderia.ui.story.storiesline.StoriesLineViewModel viewModel) {
    injectStoriesLineViewModel(viewModel);
  }


  @Override
  public void injectProjects(com.ralderia.ui.projects.ProjectListPresenter viewModel) {
    injectProjectListPresenter(viewModel);
  }

  @Override
  public void injectProLimited(com.ralderia.ui.pro.limited.LimitedProStore viewModel) {
    injectLimitedProStore(viewModel);
  }

  @Override
  public void injectProFull(com.ralderia.ui.pro.full.PROPresenter viewModel) {
    injectPROPresenter(viewModel);
  }

  @Override
  public void injectSettings(com.ralderia.ui.settings.SettingsPresenter viewModel) {
    injectSettingsPresenter(viewModel);
  }

  @Override
  public void injectApp(com.ralderia.app.App app) {
    injectAppMembers(app);
  }

  @Override
  public void injectResultsActivity(com.ralderia.app.findvolume.ResultsActivity activity) {
    injectResultsActivityMembers(activity);
  }

  @Override
  public void injectEditor(MainViewModel viewModel) {
    injectBaseViewModel(viewModel);
  }

  @Override
  public void injectMainTF(com.ralderia.ui.main.dimens.EnclosureViewModel viewModel) {
    injectGraphViewModel(viewModel);
  }

  @Override
  public void injectStoriesLine(StoriesLineViewModel viewModel) {
    injectStoriesLineViewModel(viewModel);
  }

  /**
   * Same effect as inject(VaryingGraphsFragment) and injectVarying. Calling more than one of them
   * on a fragment passes the same instances again.
   */
  @Override
  public void bind(VaryingGraphsFragment viewModel) {
    injectVaryingGraphsFragment(viewModel);
  }

  /**
   * Private, so build() is its only caller, and build() calls it only after every required module
   * passed its null check.
   */
  private RaldeRiaComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Collects the nine modules. Seven must be set, while settingsModule and repositoryModule fall
   * back to new instances in build().
   */
  public static final class Builder {
    /**
     * Source of the scheduler and preference store; build() throws without it.
     */
    private StorageModule storageModule;

    /**
     * Optional. It makes the measure, graphs and editor settings, the project world and the editor
     * world.
     */
    private SettingsModule settingsModule;

    /**
     * Required. It provides Gson, OkHttp, Retrofit and the header interceptor.
     */
    private NetworkModule networkModule;

    /**
     * Required. It makes the thirteen network clients.
     */
    private DataSourceModule dataSourceModule;

    /**
     * Required. It makes every repository here plus the string provider.
     */
    private ServiceModule serviceModule;

    /**
     * Required. It provides the local source the image repository reads.
     */
    private LocalSourceModule localSourceModule;

    /**
     * Required. It supplies the router that getSearchEngine returns.
     */
    private ContextModule contextModule;

    /**
     * No setter exists for this field, so build() always fills it with new RepositoryModule().
     */
    private RepositoryModule repositoryModule;

    /**
     * Required. It provides the DAO.
     */
    private DatabaseModule databaseModule;

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails here
     * rather than in build(). Every setter below does the same and returns this for chaining.
     */
    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    /**
     * Checks run in field order and throw IllegalStateException naming the first missing module.
     * For example, with both network and database modules unset, the message names NetworkModule,
     * because its check comes first.
     */
    public AppComponent build() {
      if (this.storageModule == null) {
        throw new IllegalStateException(StorageModule.class.getCanonicalName() + " must be set");
      }
      // A missing SettingsModule is not an error; a new instance is used.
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
      if (this.repositoryModule == null) {
        // A missing RepositoryModule is not an error; a new instance is used.
        this.repositoryModule = new RepositoryModule();
      }
      if (this.databaseModule == null) {
        throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
      }
      // Each call constructs a new component with its own providers, so two build() calls give two
      // separate sets of single instances made from the same module objects.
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

    /**
     * Replaces the SettingsModule that build() would otherwise create.
     */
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
     * Private, so builder() is the only way to create one.
     */
    private Builder() {
    }
  }
}
