/*
 * Turns one Retrofit instance into the app's API clients and two remote repositories, one for each
 * provide method. The only state is videoUrl, set once in the constructor. Every call builds a new
 * object, so a caller that needs a single shared client must keep the first one it gets. The two
 * repository methods also take a Scheduler and pass it on unchanged.
 */
package app.di4;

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
import app.story.PageRepository;
import app.story.StoryRepository;
import app.story.remote.PageRemoteRepository;
import app.story.remote.StoryRemoteRepository;

import io.reactivex.rxjava3.core.Scheduler;

import retrofit2.Retrofit;

/**
 * Builds the REST clients on the Retrofit of NetworkModule. The video configs come from their own
 * host, so that client gets a copy of the Retrofit with videoUrl as its base.
 */
public class DataSourceModule {

    /**
     * Read only by provideVideoApi; the other methods ignore it.
     */
    private final String videoUrl;

    public DataSourceModule(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public SessionClient provideAuthApi(Retrofit retrofit) {
        return new SessionClient(retrofit);
    }

    public UserApiClient provideUserApi(Retrofit retrofit) {
        return new UserApiClient(retrofit);
    }

    public ImageClient provideImageApi(Retrofit retrofit) {
        return new ImageClient(retrofit);
    }

    public DefaultClient provideDeviceApi(Retrofit retrofit) {
        return new DefaultClient(retrofit);
    }

    public CategoryClient provideSyncApi(Retrofit retrofit) {
        return new CategoryClient(retrofit);
    }

    public ListApiClient provideManufacturerApi(Retrofit retrofit) {
        return new ListApiClient(retrofit);
    }

    public StatsClient provideConfigApi(Retrofit retrofit) {
        return new StatsClient(retrofit);
    }

    public ProductClient provideSpeakerApi(Retrofit retrofit) {
        return new ProductClient(retrofit);
    }

    public RecordApiClient provideFilterApi(Retrofit retrofit) {
        return new RecordApiClient(retrofit);
    }

    public ItemApiClient provideFavoritesApi(Retrofit retrofit) {
        return new ItemApiClient(retrofit);
    }

    public ProjectApiClient provideProjectApi(Retrofit retrofit) {
        return new ProjectApiClient(retrofit);
    }

    public StoryRepository provideStoryApi(Retrofit retrofit, Scheduler scheduler) {
        return new StoryRemoteRepository(retrofit, scheduler);
    }

    public PageRepository provideVideoApi(Retrofit retrofit, Scheduler scheduler) {
        // newBuilder starts from the given Retrofit's settings and swaps only the base URL, so the
        // shared instance keeps its own base for the other clients. Retrofit's baseUrl throws
        // IllegalArgumentException if videoUrl is not a valid URL or its path does not end in a
        // slash.
        return new PageRemoteRepository(retrofit.newBuilder().baseUrl(videoUrl).build(), scheduler);
    }
}
