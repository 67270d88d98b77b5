/*
 * Provider that calls NetworkModule.provideGson on each get, so every call yields a new lenient
 * Gson. If the module returns null, checkNotNull throws a NullPointerException with the given
 * message.
 */
package app.di4;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;




public final class ProvideGsonFactory implements Provider<Gson> {
  private final NetworkModule module;

  public ProvideGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideGsonFactory create(NetworkModule module) {
    return new ProvideGsonFactory(module);
  }
}
