/*
 * Provider for Retrofit: each get first pulls a Gson and an OkHttpClient from the two injected
 * providers, then passes both to NetworkModule.provideRetrofit. With ProvideGsonFactory and
 * ProvideOkHttpClientFactory as inputs, each get therefore builds a new Gson, a new client and a
 * new Retrofit with its own callback executor. Nothing is cached, and a null result throws a
 * NullPointerException with the fixed message.
 */
package app.di4;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;






public final class ProvideRetrofitFactory implements Provider<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ProvideRetrofitFactory(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(module.provideRetrofit(gsonProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideRetrofitFactory create(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ProvideRetrofitFactory(module, gsonProvider, clientProvider);
  }
}
