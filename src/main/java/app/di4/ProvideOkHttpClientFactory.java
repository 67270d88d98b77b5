/*
 * Provider that calls NetworkModule.provideOkHttpClient on each get, so every call builds a
 * separate client with its own logging interceptor. All of those clients share the module's one
 * HeaderInterceptor, and a null result throws a NullPointerException.
 */
package app.di4;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;




public final class ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  public ProvideOkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideOkHttpClientFactory create(NetworkModule module) {
    return new ProvideOkHttpClientFactory(module);
  }
}
