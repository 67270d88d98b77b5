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
     * One interceptor per module. It is returned by provideSessionStore and added to every client
     * built here, so all of them share this same instance.
     */
    private final HeaderInterceptor sessionStore = new HeaderInterceptor();

    public NetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public Gson provideGson() {
        return new GsonBuilder().e().b();
    }

    public HeaderInterceptor provideSessionStore() {
        return sessionStore;
    }

    public OkHttpClient provideOkHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.e(HttpLoggingInterceptor.Level.BODY);

        x.b_2 okHttpBuilder = new OkHttpClient.b_2();
        okHttpBuilder
                .c(30, TimeUnit.SECONDS)
                .g(10, TimeUnit.SECONDS)
                .f(20, TimeUnit.SECONDS)
                .a(logging)
                .a(sessionStore);

        return okHttpBuilder.b();
    }

    public Retrofit provideRetrofit(Gson gson, OkHttpClient clnt) {
        return new Retrofit.b_2()
                .b(baseUrl)
                .a(GsonConverterFactory.f(gson))
                .f(Executors.newSingleThreadExecutor())
                .g(clnt)
                .d();
    }

}
