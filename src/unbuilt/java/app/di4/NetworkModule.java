package app.di4;

import app.network.HeaderInterceptor;

import c.d.d.f_2;
import c.d.d.g_2;

import g.x;

import j.s;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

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

    public f_2 provideGson() {
        return new g_2().e().b();
    }

    public HeaderInterceptor provideSessionStore() {
        return sessionStore;
    }

    public x provideOkHttpClient() {
        g.h0.a_2 logging = new g.h0.a_2();
        logging.e(g.h0.a_2.a_3.BODY);

        x.b_2 okHttpBuilder = new x.b_2();
        okHttpBuilder
                .c(30, TimeUnit.SECONDS)
                .g(10, TimeUnit.SECONDS)
                .f(20, TimeUnit.SECONDS)
                .a(logging)
                .a(sessionStore);

        return okHttpBuilder.b();
    }

    public s provideRetrofit(f_2 gson, x clnt) {
        return new s.b_2()
                .b(baseUrl)
                .a(j.x.a.a_2.f(gson))
                .f(Executors.newSingleThreadExecutor())
                .g(clnt)
                .d();
    }

}
