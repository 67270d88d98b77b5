/*
 * Builds, per test, a RestServer, the network client and API clients aimed at it, the app's
 * preferences and Room database, and the services from ServiceModule. The order matters: the
 * server comes first because every URL comes from it, and DataRepository's site URL is set before
 * any client is made. A user is seeded and signed in before the billing service is built. The
 * factory methods build a new repository on each call, and sync() combines them with the favorites
 * and projects the caller passes in.
 */
package app.billing;

import android.app.Application;

import api.client.DataRepository;
import app.di2.DatabaseModule;
import app.di2.ServiceModule;
import app.di4.DataSourceModule;
import app.di4.NetworkModule;
import app.di4.RepositoryModule;
import app.di4.StorageModule;
import app.model2.ProductItem;
import app.network.HeaderInterceptor;
import app.util.PreferenceStore;

import com.ralderia.app.App;
import com.ralderia.model.dao.DatabaseDAO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import standin.server.RestServer;

/**
 * Test helper: the services as ServiceModule builds them, on NetworkModule's client and
 * DataSourceModule's API clients against a fresh server stand-in, with the app's Room database
 * and preferences. A user is registered and signed in.
 */
final class Wiring {
    final RestServer server;
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * One io scheduler is shared by every service built here.
     */
    final Scheduler io = Schedulers.io();
    final HeaderInterceptor headers;
    final Retrofit retrofit;
    final DataSourceModule clients;
    final PreferenceStore prefs;
    final DatabaseDAO db;
    final ServiceModule services;
    final SessionStore session;
    final BillingController billing;
    final SettingsStore settings;
    final TaskQueue tasks;

    Wiring(boolean paid) throws IOException {
        server = new RestServer(0);
        // Set globally, so code that reads DataRepository's site URL reaches this server.
        DataRepository.setSiteUrl(server.getUrl());
        NetworkModule network = new NetworkModule(server.getUrl() + "/api/");
        // The same header interceptor is handed to the user service, so the token set below goes
        // out on later requests.
        headers = network.provideSessionStore();
        retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient());
        clients = new DataSourceModule(server.getUrl() + "/");
        prefs = new StorageModule(app, App.PREFS_NAME).providePreferenceStore();
        db = new DatabaseModule(app).getDatabase();
        services = new ServiceModule(app, io);
        session = services.provideUserService(prefs, clients.provideAuthApi(retrofit), headers);
        // The user must be seeded before signIn can return its token.
        server.seed("users", record("email", "user@mail.test", "password", "secret12"));
        session.setToken(server.signIn("user@mail.test", "secret12"));
        // The app's paid service is built in both cases, so its construction runs even when
        // PaidBilling replaces it.
        BillingController play = services.providePaidService(prefs, clients.provideUserApi(retrofit), session);
        billing = paid ? new PaidBilling() : play;
        settings = services.provideSettingsService(io, prefs, clients.provideConfigApi(retrofit));
        // The task queue shares the Room database with the repositories.
        tasks = services.provideTaskService(db);
    }

    /**
     * Each call returns a new instance; favorites() and projects() each get their own.
     */
    ProjectDataSource speakers() {
        return services.provideSpeakerService(io, clients.provideSpeakerApi(retrofit), db, settings, billing);
    }

    ManufacturerRepository manufacturers() {
        return services.provideManufService(io, clients.provideManufacturerApi(retrofit), db, settings, billing);
    }

    FavoriteRepository favorites() {
        return services.provideFavoriteService(io, prefs, clients.provideFavoritesApi(retrofit), db, manufacturers(), speakers(), tasks, settings, billing);
    }

    VideoRepository projects() {
        return services.provideProjectService(io, prefs, clients.provideProjectApi(retrofit), db, speakers(), tasks, settings, billing);
    }

    /**
     * favorites and projects come from the caller, so a test can keep and use the same favorites
     * instance sync works with.
     */
    SyncController sync(FavoriteRepository favorites, VideoRepository projects) {
        return services.provideSyncService(prefs, clients.provideSyncApi(retrofit), manufacturers(), speakers(),
                services.provideFilterService(io, clients.provideFilterApi(retrofit), db, settings, billing),
                favorites, projects, settings, tasks, billing, new RepositoryModule().provideRepository(io));
    }

    /**
     * Takes alternating keys and values, so record("name", "Acme") gives {name=Acme}. A repeated
     * key keeps its last value, a non-String key throws ClassCastException, and an odd count fails
     * on the missing value.
     */
    static Map<String, Object> record(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The top PRO tier, set by test code alone: the app's own billing always answers unpaid. */
    static final class PaidBilling implements BillingController {
        public void subscribe(boolean checkSubs, boolean checkInApp) { }
        /**
         * 1000 is the tier the services see; observeTier emits the same value once and completes.
         */
        public int getTier() { return 1000; }
        public boolean isPremium() { return true; }
        public Observable<List<ProductItem>> observePurchases() { return Observable.just(Collections.emptyList()); }
        /**
         * State and errors never emit, so nothing subscribed to them ever reacts.
         */
        public Observable<BillingState> observeState() { return Observable.never(); }
        public Observable<Integer> observeTier() { return Observable.just(1000); }
        public Observable<List<ProductItem>> observeProducts() { return Observable.just(Collections.emptyList()); }
        public Observable<Throwable> observeErrors() { return Observable.never(); }
        public void queryProductDetails() { }
        public void clearPurchases() { }
        public void queryPurchaseDetails() { }
        public void connect(Object activity) { }
        public void purchase(ProductItem product) { }
    }
}
