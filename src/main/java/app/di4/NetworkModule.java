/*
 * Builds the networking stack: a lenient Gson, an OkHttpClient with body logging and the session
 * interceptor, and a Retrofit that joins them against the base URL. provideGson,
 * provideOkHttpClient and provideRetrofit each return a new object per call. provideSessionStore
 * returns the one HeaderInterceptor held in this module, and every client built here also holds
 * that same interceptor.
 */
package app.di4;

import app.network.HeaderInterceptor;




import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    private final String baseUrl;
    /**
     * A single instance per module, so state set through provideSessionStore is seen by every
     * client this module builds.
     */
    private final HeaderInterceptor sessionStore = new HeaderInterceptor();

    public NetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public Gson provideGson() {
        return new GsonBuilder().setLenient().create();
    }

    public HeaderInterceptor provideSessionStore() {
        return sessionStore;
    }

    public OkHttpClient provideOkHttpClient() {
        // Level.BODY logs request and response headers and full bodies for every call.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(sessionStore);

        return okHttpBuilder.build();
    }

    public Retrofit provideRetrofit(Gson gson, OkHttpClient clnt) {
        // Each Retrofit gets its own new single-thread executor, so callbacks run one at a time on
        // that background thread rather than on the Android main thread.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(Executors.newSingleThreadExecutor())
                .client(clnt)
                .build();
    }

}
