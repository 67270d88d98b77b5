/*
 * Declares the entry points of the object graph: getters hand out shared collaborators, and void
 * single-argument methods receive an already constructed activity, fragment, presenter, view
 * model, service or the App and return nothing. Getter names do not track their return types, so
 * go by the type; getPrefsStore, for example, returns a VideoSource. Every type taken by a named
 * injectX method except UserSession and TitleViewModel also has an inject overload, and a few
 * types get a third spelling at the end. Simple names such as EnclosureViewModel, MainViewModel
 * and ManufacturersPresenter belong to classes in different packages, so the package in each
 * signature decides which class a method accepts.
 */
package app.di;

import api.client.UserSession;
import app.billing.BillingController;
import app.billing.SessionStore;
import app.billing.StoryDataSource;
import app.billing.ThumbnailCache;
import app.billing.VideoSource;
import app.measure.MeasureSettings;
import app.navigation.stories.StoryActionRouter;
import app.ui.base.MainViewModel;
import app.solmevia.TitleViewModel;

import com.ralderia.app.App;
import com.ralderia.app.AppLifecycleManager;
import com.ralderia.app.EditManufacturerActivity;
import com.ralderia.app.EditSpeakerActivity;
import com.ralderia.app.PushFirebaseMessagingService;
import com.ralderia.app.findvolume.ResultsActivity;
import com.ralderia.ui.addvolumes.chambers.ChambersViewModel;
import com.ralderia.ui.addvolumes.edit.AddVolumeEditViewModel;
import com.ralderia.ui.box3d.Box3DViewModel;
import com.ralderia.ui.box3d.dimen.BoxDimensionsViewModel;
import com.ralderia.ui.box3d.items.BoxItemsViewModel;
import com.ralderia.ui.box3d.side.SideSettingsViewModel;
import com.ralderia.ui.box3d.settings.BoxViewSettingsViewModel;
import com.ralderia.ui.box3d.visibility.VisibilityViewModel;
import com.ralderia.ui.dialog.SimpleDialogFragment;
import com.ralderia.ui.favorites.FavoritesPresenter;
import com.ralderia.ui.favorites.speakers.SpeakersPresenter;
import com.ralderia.ui.filter.FilterPresenter;
import com.ralderia.ui.graphs.basic.BasicGraphsViewModel;
import com.ralderia.ui.graphs.settings.displayed.DisplayedViewModel;
import com.ralderia.ui.graphs.settings.ranges.RangesViewModel;
import com.ralderia.ui.graphs.varying.VaryingGraphsFragment;
import com.ralderia.ui.main.more.AirCalculatorViewModel;
import com.ralderia.ui.main.more.AtmosphereViewModel;
import com.ralderia.ui.main.equalizer.BassViewModel;
import com.ralderia.ui.main.equalizer.GainViewModel;
import com.ralderia.ui.main.equalizer.VolumeViewModel;
import com.ralderia.ui.main.design.BoxDesignViewModel;
import com.ralderia.ui.main.enclosure.EnclosureViewModel;
import com.ralderia.ui.main.radiator.MetricsViewModel;
import com.ralderia.ui.main.dimens.SizeInputViewModel;
import com.ralderia.ui.manufacturer.ManufacturerPresenter;
import com.ralderia.ui.manufacturers.ManufacturersPresenter;
import com.ralderia.ui.parts.list.PartListViewModel;
import com.ralderia.ui.parts.part.PartViewModel;
import com.ralderia.ui.presentation.MeasureViewModel;
import com.ralderia.ui.pro.full.PROPresenter;
import com.ralderia.ui.pro.limited.LimitedProStore;
import com.ralderia.ui.projects.ProjectListPresenter;
import com.ralderia.ui.projects.share.ShareProjectPresenter;
import com.ralderia.ui.settings.SettingsPresenter;
import com.ralderia.ui.settings.varying.VaryingSettingsViewModel;
import com.ralderia.ui.sharedproject.SharedProjectPresenter;
import com.ralderia.ui.speaker.sharedprojects.ProjectsPresenter;
import com.ralderia.ui.speaker.SpeakerPresenter;
import com.ralderia.ui.speakers.SpeakersScreen;
import com.ralderia.ui.splash.SplashPresenter;
import com.ralderia.ui.story.storiesline.StoriesLineViewModel;

import io.reactivex.rxjava3.core.Scheduler;

public interface AppComponent {

    /**
     * Returns the Scheduler type that SettingsModule and the service factories take as their
     * bindScheduler or schedulerProvider argument.
     */
    Scheduler getBindScheduler();

    /**
     * Returns a StoryActionRouter. ContextModule builds one per module instance, with a
     * BrowserLinkHandler as its fallback listener and a PricesLinkHandler added as a dispatcher,
     * and SearchEngineFactory returns that same object for this type.
     */
    StoryActionRouter getSearchEngine();

    /**
     * ThumbnailCache is the type SpeakerRepositoryFactory produces from an ImageClient and a
     * PathBuilder through ServiceModule.provideDownloadService.
     */
    ThumbnailCache getSpeakerRepository();

    /**
     * BillingController is the type StringProviderFactory produces from a PreferenceStore, a
     * UserApiClient and a SessionStore. LineupFactory, StorageFactory, ProjectSettingsFactory,
     * ProjectServiceFactory and ProjectWorldFactory each pass it as the last argument of their
     * module call.
     */
    BillingController getProjectRepository();

    /**
     * SessionStore is one of the three inputs StringProviderFactory needs to build the
     * BillingController that getProjectRepository returns.
     */
    SessionStore getPreferences();

    /**
     * MeasureSettingsFactory builds this through SettingsModule.createMeasureSettings, as a
     * MeasureSettingsPresenter over the node named measureSettings.
     * SettingsModule.createEditorWorld takes the same type as its third argument.
     */
    MeasureSettings getMeasureSettings();

    VideoSource getPrefsStore();

    /**
     * StoryDataSource is what LocalPrefsFactory gets from ServiceModule.provideOnlineService when
     * given a StoryRepository.
     */
    StoryDataSource getLocalPrefs();

    /**
     * Takes a UserSession. This method and injectIndicator are the only named injectX methods
     * whose parameter type has no inject overload below.
     */
    void injectBaseSettings(UserSession presenter);

    void injectEditManufacturer(EditManufacturerActivity activity);

    void injectEditSpeaker(EditSpeakerActivity activity);

    void injectDialogFragment(SimpleDialogFragment dialogFragment);

    void injectSplash(SplashPresenter splashPresenter);

    void injectMainZQ(VolumeViewModel volumeViewModel);

    void injectMainZK(BassViewModel bassViewModel);

    void injectMainZH(GainViewModel gainViewModel);

    void injectSpeaker(SpeakerPresenter presenter);

    void injectAddVolumesA(AddVolumeEditViewModel addVolumeEditViewModel);

    void injectAddVolumesC(ChambersViewModel viewModel);

    void injectIndicator(TitleViewModel viewModel);

    void injectAppR(AppLifecycleManager appLifecycleManager);


    /**
     * Takes app.ui.base.MainViewModel, the same type as injectEditor and
     * inject(app.ui.base.MainViewModel). com.ralderia.ui.main.MainViewModel is a separate class
     * with its own overload.
     */
    void injectMainScreen(MainViewModel viewModel);

    void injectBox3d(Box3DViewModel viewModel);

    void injectBox3dView(BoxDimensionsViewModel viewModel);

    void injectBox3dS(SideSettingsViewModel viewModel);

    void injectBox3dR(BoxItemsViewModel viewModel);

    void injectBox3dU(VisibilityViewModel viewModel);

    void injectBoxViewSettings(BoxViewSettingsViewModel viewModel);

    /**
     * The EnclosureViewModel imported here comes from ui.main.enclosure. The classes of that
     * simple name in ui.graphs.historyiteminfo and ui.main.dimens go through injectGraphQ and
     * injectMainTF, which spell out their parameter types in full.
     */
    void injectMainX(EnclosureViewModel viewModel);

    void injectMainY(BoxDesignViewModel viewModel);

    void injectMainV(MetricsViewModel viewModel);


    void injectMainT(SizeInputViewModel viewModel);

    void injectMainUD(AirCalculatorViewModel viewModel);

    void injectMainU(AtmosphereViewModel viewModel);

    void injectPart(PartViewModel viewModel);

    void injectPartsPicker(PartListViewModel viewModel);

    /**
     * Written fully qualified because the simple name EnclosureViewModel already refers to the
     * import from ui.main.enclosure, and this method accepts a different class.
     */
    void injectGraphQ(com.ralderia.ui.graphs.historyiteminfo.EnclosureViewModel enclosureViewModel);

    void injectGraphR(com.ralderia.ui.graphs.simulation.WorldViewModel simulationViewModel);

    void injectRangesSettings(RangesViewModel settingsViewModel);

    void injectDisplayedSettings(DisplayedViewModel settingsViewModel);

    void injectBasicGraph(BasicGraphsViewModel basicGraphsViewModel);

    /**
     * The same fragment type is also accepted by inject and by bind at the end of the interface.
     */
    void injectVarying(VaryingGraphsFragment fragment);

    void injectVaryingSettings(VaryingSettingsViewModel settingsViewModel);

    void injectSharedProjects(ProjectsPresenter projectsPresenter);

    void injectShareProject(ShareProjectPresenter viewModel);

    void injectSharedProject(SharedProjectPresenter viewModel);

    /**
     * Takes the ManufacturersPresenter from ui.manufacturers. The class of the same simple name in
     * ui.favorites.manufacturers goes through injectFavoriteManufacturers.
     */
    void injectManufacturers(ManufacturersPresenter manufacturersPresenter);

    void injectSpeakers(SpeakersScreen speakersPresenter);

    void injectManufacturer(ManufacturerPresenter viewModel);

    void injectFavoriteManufacturers(com.ralderia.ui.favorites.manufacturers.ManufacturersPresenter viewModel);

    void injectFavoriteSpeakers(SpeakersPresenter viewModel);

    void injectFavorites(FavoritesPresenter viewModel);

    void injectPresentation(MeasureViewModel viewModel);

    void injectFilter(FilterPresenter viewModel);

    void injectPushService(PushFirebaseMessagingService service);

    /**
     * StoriesLineViewModel has three entry points: this method, injectStoriesLine and inject.
     */
    void injectStoryLine(StoriesLineViewModel viewModel);


    void injectProjects(ProjectListPresenter viewModel);

    void injectProLimited(LimitedProStore viewModel);

    void injectProFull(PROPresenter viewModel);

    void injectSettings(SettingsPresenter viewModel);

    void injectApp(App app);

    void injectResultsActivity(ResultsActivity activity);

    /*
     * The same injections under the spelling most callers use.
     */
    void inject(com.ralderia.ui.story.storiesline.StoriesLineViewModel viewModel);
    /**
     * The compiler picks an inject overload from the argument's static type. An argument declared
     * as a subtype of two of these parameter types needs a cast to compile, and a value held only
     * as a common supertype matches no overload.
     */
    void inject(com.ralderia.ui.speaker.SpeakerPresenter presenter);
    void inject(com.ralderia.ui.parts.list.PartListViewModel viewModel);
    void inject(com.ralderia.ui.box3d.Box3DViewModel viewModel);
    void inject(com.ralderia.ui.graphs.settings.ranges.RangesViewModel viewModel);
    void inject(com.ralderia.ui.projects.share.ShareProjectPresenter presenter);
    void inject(com.ralderia.ui.speakers.SpeakersScreen screen);
    void inject(com.ralderia.ui.parts.part.PartViewModel viewModel);
    void inject(com.ralderia.ui.pro.full.PROPresenter presenter);
    /**
     * This is com.ralderia.ui.main.MainViewModel, not the app.ui.base class two lines below; no
     * other method here accepts it.
     */
    void inject(com.ralderia.ui.main.MainViewModel viewModel);
    void inject(com.ralderia.ui.box3d.visibility.VisibilityViewModel viewModel);
    void inject(app.ui.base.MainViewModel viewModel);
    void inject(com.ralderia.ui.box3d.dimen.BoxDimensionsViewModel viewModel);
    void inject(com.ralderia.ui.graphs.settings.displayed.DisplayedViewModel viewModel);
    void inject(com.ralderia.ui.speaker.sharedprojects.ProjectsPresenter presenter);
    /**
     * ProjectGraphViewModel has no named injectX counterpart, so this overload is its only entry
     * point.
     */
    void inject(com.ralderia.ui.main.ProjectGraphViewModel viewModel);
    void inject(com.ralderia.ui.addvolumes.edit.AddVolumeEditViewModel viewModel);
    void inject(com.ralderia.ui.dialog.SimpleDialogFragment fragment);
    void inject(com.ralderia.ui.main.more.AtmosphereViewModel viewModel);
    void inject(com.ralderia.ui.main.dimens.SizeInputViewModel viewModel);
    void inject(com.ralderia.app.PushFirebaseMessagingService service);
    void inject(com.ralderia.ui.box3d.side.SideSettingsViewModel viewModel);
    void inject(com.ralderia.ui.settings.varying.VaryingSettingsViewModel viewModel);
    void inject(com.ralderia.ui.main.radiator.MetricsViewModel viewModel);
    void inject(com.ralderia.ui.splash.SplashPresenter presenter);
    void inject(com.ralderia.ui.main.design.BoxDesignViewModel viewModel);
    /**
     * Takes the favorites package's ManufacturersPresenter, which is distinct from the
     * ui.manufacturers one at the end of this list. Each call binds by the package of the
     * argument's declared type.
     */
    void inject(com.ralderia.ui.favorites.manufacturers.ManufacturersPresenter presenter);
    void inject(com.ralderia.ui.main.enclosure.EnclosureViewModel viewModel);
    void inject(com.ralderia.app.App app);
    void inject(com.ralderia.app.findvolume.ResultsActivity activity);
    void inject(com.ralderia.ui.box3d.settings.BoxViewSettingsViewModel viewModel);
    void inject(com.ralderia.ui.main.more.AirCalculatorViewModel viewModel);
    void inject(com.ralderia.ui.main.equalizer.VolumeViewModel viewModel);

    void inject(com.ralderia.app.EditManufacturerActivity activity);
    void inject(com.ralderia.ui.graphs.varying.VaryingGraphsFragment fragment);
    void inject(com.ralderia.ui.settings.SettingsPresenter presenter);
    void inject(com.ralderia.ui.box3d.items.BoxItemsViewModel viewModel);
    void inject(com.ralderia.ui.favorites.speakers.SpeakersPresenter presenter);
    void inject(com.ralderia.app.EditSpeakerActivity activity);
    void inject(com.ralderia.ui.main.equalizer.GainViewModel viewModel);
    void inject(com.ralderia.ui.presentation.MeasureViewModel viewModel);
    void inject(com.ralderia.ui.addvolumes.chambers.ChambersViewModel viewModel);
    void inject(com.ralderia.ui.main.equalizer.BassViewModel viewModel);
    void inject(com.ralderia.ui.pro.limited.LimitedProStore store);
    void inject(com.ralderia.ui.graphs.basic.BasicGraphsViewModel viewModel);
    void inject(com.ralderia.ui.filter.FilterPresenter presenter);
    void inject(com.ralderia.ui.sharedproject.SharedProjectPresenter presenter);
    void inject(com.ralderia.ui.graphs.simulation.WorldViewModel viewModel);
    void inject(com.ralderia.ui.graphs.historyiteminfo.EnclosureViewModel viewModel);
    void inject(com.ralderia.ui.projects.ProjectListPresenter presenter);
    void inject(com.ralderia.ui.manufacturer.ManufacturerPresenter presenter);
    void inject(com.ralderia.app.AppLifecycleManager manager);
    void inject(com.ralderia.ui.favorites.FavoritesPresenter presenter);
    void inject(com.ralderia.ui.manufacturers.ManufacturersPresenter presenter);

    /*
     * Further spellings of the callers: the PRO list and promo screens (base view models), the box
     * dimensions tab, the stories line and the varying graphs screen.
     */
    void injectEditor(MainViewModel viewModel);
    /**
     * Takes the EnclosureViewModel from ui.main.dimens, a third class with that simple name. This
     * type has no inject overload.
     */
    void injectMainTF(com.ralderia.ui.main.dimens.EnclosureViewModel viewModel);
    void injectStoriesLine(StoriesLineViewModel viewModel);
    /**
     * Named bind, and its parameter is called viewModel, but it takes the same
     * VaryingGraphsFragment as injectVarying and inject.
     */
    void bind(VaryingGraphsFragment viewModel);
}
