/*
 * Constructs the app's session, billing, settings, repository and sync services, with each method
 * creating a new concrete implementation per call from the collaborators it is handed. The module
 * itself keeps only an Android Context and a Scheduler. Dependencies form a chain: TaskQueue and
 * SessionStore have the fewest inputs, BillingController and SettingsStore feed the repositories,
 * and SyncControllerImpl sits on top, taking nearly all of them. Callers such as
 * DeviceServiceFactory must therefore resolve each argument before invoking a method here.
 */
package app.di2;

import android.content.Context;

import app.network.api.DefaultClient;
import app.network.api.ImageClient;
import app.network.api.ItemApiClient;
import app.network.api.ListApiClient;
import app.network.api.ProductClient;
import app.network.api.CategoryClient;
import app.network.api.ProjectApiClient;
import app.network.api.RecordApiClient;
import app.network.api.SessionClient;
import app.network.api.StatsClient;
import app.network.api.UserApiClient;
import app.billing.ManufacturerRepository;
import app.billing.DbManufacturerRepository;
import app.billing.BillingController;
import app.billing.PlayBillingController;
import app.billing.VideoRepository;
import app.billing.ProjectRepository;
import app.billing.SettingsStore;
import app.billing.AppSettings;
import app.billing.ProjectDataSource;
import app.billing.SpeakerRepository;
import app.billing.StoryDataSource;
import app.billing.StoryDataSourceImpl;
import app.billing.SyncController;
import app.billing.SyncControllerImpl;
import app.billing.TaskQueue;
import app.billing.TaskQueueImpl;
import app.billing.HeaderSource;
import app.billing.HeaderProvider;
import app.billing.SessionStore;
import app.billing.UserTokenSession;
import app.billing.ThumbnailCache;
import app.billing.DiskThumbnailCache;
import app.billing.VideoSource;
import app.billing.OnlineVideoSource;
import app.billing.FavoriteRepository;
import app.billing.FavoriteRepositoryImpl;
import app.billing.SpeakerRepository2;
import app.billing.SpeakerRepositoryImpl;
import app.binding2.AndroidStringProvider;
import app.story.StoryRepository;
import app.story.PageRepository;
import app.ui.base.StringProvider;
import app.util.PreferenceStore;
import app.network.HeaderInterceptor;
import app.storage.PathBuilder;
import app.storage.EventBus;

import io.reactivex.rxjava3.core.Scheduler;

import com.ralderia.model.dao.DatabaseDAO;

public final class ServiceModule {
    /**
     * Passed only to HeaderProvider, PlayBillingController, AppSettings and AndroidStringProvider;
     * the other implementations are built without it.
     */
    private final Context context;
    /**
     * Read only by provideOnlineService and provideConnectionService; the repository methods take
     * their Scheduler as a parameter instead of using this field.
     */
    private final Scheduler scheduler;
    public ServiceModule(Context context, Scheduler scheduler) {
        this.context = context;
        this.scheduler = scheduler;
    }

    /**
     * Combines the stored context with the preference store, interceptor and client into a
     * HeaderProvider; DeviceServiceFactory is what calls this.
     */
    public final HeaderSource provideDeviceService(PreferenceStore pref, HeaderInterceptor reqInterseptor, DefaultClient deviceRequests) {
        return new HeaderProvider(context, pref, reqInterseptor, deviceRequests);
    }

    public final ThumbnailCache provideDownloadService(ImageClient downloadRequests, PathBuilder fileService) {
        return new DiskThumbnailCache(downloadRequests, fileService);
    }

    /**
     * Needs a ManufacturerRepository and a ProjectDataSource, so provideManufService and
     * provideSpeakerService must have produced those before this can be called.
     */
    public final FavoriteRepository provideFavoriteService(Scheduler dBScheduler, PreferenceStore pref, ItemApiClient favoriteRequests, DatabaseDAO dAO, ManufacturerRepository manufService, ProjectDataSource speakerService, TaskQueue taskService, SettingsStore settingsService, BillingController paidService) {
        return new FavoriteRepositoryImpl(dBScheduler, pref, favoriteRequests, dAO, manufService, speakerService, taskService, settingsService, paidService);
    }

    /**
     * Follows the same argument shape as provideManufService and provideSpeakerService: a
     * scheduler, one API client, the DAO, settings and billing.
     */
    public final SpeakerRepository2 provideFilterService(Scheduler dBScheduler, RecordApiClient fitlerRequests, DatabaseDAO dAO, SettingsStore settingsService, BillingController paidService) {
        return new SpeakerRepositoryImpl(dBScheduler, fitlerRequests, dAO, settingsService, paidService);
    }

    public final ManufacturerRepository provideManufService(Scheduler dBScheduler, ListApiClient manufRequests, DatabaseDAO dAO, SettingsStore settingsService, BillingController paidService) {
        return new DbManufacturerRepository(dBScheduler, manufRequests, dAO, settingsService, paidService);
    }

    /**
     * Depends on a SessionStore, which in turn needs a HeaderInterceptor, so the session has to be
     * built before billing.
     */
    public final BillingController providePaidService(PreferenceStore prefs, UserApiClient paidRequests, SessionStore userService) {
        return new PlayBillingController(context, prefs, paidRequests, userService);
    }

    /**
     * Takes a similar set of inputs to provideFavoriteService but without a
     * ManufacturerRepository.
     */
    public final VideoRepository provideProjectService(Scheduler dBScheduler, PreferenceStore pref, ProjectApiClient projectRequests, DatabaseDAO dAO, ProjectDataSource speakerService, TaskQueue taskService, SettingsStore settingsService, BillingController paidService) {
        return new ProjectRepository(dBScheduler, pref, projectRequests, dAO, speakerService, taskService, settingsService, paidService);
    }

    /**
     * The scheduler comes in as an argument here, while the stored context is used in addition to
     * it.
     */
    public final SettingsStore provideSettingsService(Scheduler mainScheduler, PreferenceStore prefs, StatsClient requests) {
        return new AppSettings(context, mainScheduler, prefs, requests);
    }

    /**
     * Returns a ProjectDataSource backed by SpeakerRepository; that same type is what the
     * favorite, project and sync methods take.
     */
    public final ProjectDataSource provideSpeakerService(Scheduler dBScheduler, ProductClient speakerRequests, DatabaseDAO dAO, SettingsStore settingsService, BillingController paidService) {
        return new SpeakerRepository(dBScheduler, speakerRequests, dAO, settingsService, paidService);
    }

    /**
     * Wraps the given StoryRepository with the module's own scheduler rather than with a
     * caller-supplied one.
     */
    public final StoryDataSource provideOnlineService(StoryRepository online) {
        return new StoryDataSourceImpl(scheduler, online);
    }

    public final StringProvider provideAppUtils() {
        return new AndroidStringProvider(context);
    }

    /**
     * This is the top of the chain: its arguments include the output of every repository method
     * plus settings, the task queue, billing and an EventBus.
     */
    public final SyncController provideSyncService(PreferenceStore pref, CategoryClient syncRequests, ManufacturerRepository manufService, ProjectDataSource speakerService, SpeakerRepository2 filterService, FavoriteRepository favoriteService, VideoRepository projectService, SettingsStore settingsService, TaskQueue taskService, BillingController paidService, EventBus rxBusService) {
        return new SyncControllerImpl(pref, syncRequests, manufService, speakerService, filterService, favoriteService, projectService, settingsService, taskService, paidService, rxBusService);
    }

    /**
     * Only the DAO is needed, so this can be built before any repository that takes a TaskQueue.
     */
    public final TaskQueue provideTaskService(DatabaseDAO dAO) {
        return new TaskQueueImpl(dAO);
    }

    /**
     * The interceptor given here is the same type that provideDeviceService takes, which lets both
     * share one instance if the caller provides it.
     */
    public final SessionStore provideUserService(PreferenceStore pref, SessionClient requests, HeaderInterceptor interceptor) {
        return new UserTokenSession(pref, requests, interceptor);
    }

    /**
     * Like provideOnlineService, this uses the stored scheduler.
     */
    public final VideoSource provideConnectionService(PageRepository online) {
        return new OnlineVideoSource(scheduler, online);
    }
}
