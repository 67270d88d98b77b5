/*
 * Provider that calls LocalSourceModule.provideLocalSource on each get and so returns a new
 * PathBuilder every time. If the module returns null, checkNotNull throws a NullPointerException
 * with the given message; create is a static shortcut for the constructor.
 */
package app.di4;

import app.storage.PathBuilder;
import dagger.internal.Preconditions;
import javax.inject.Provider;



public final class ProvideLocalSourceFactory implements Provider<PathBuilder> {
  private final LocalSourceModule module;

  public ProvideLocalSourceFactory(LocalSourceModule module) {
    this.module = module;
  }

  @Override
  public PathBuilder get() {
    return Preconditions.checkNotNull(module.provideLocalSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideLocalSourceFactory create(LocalSourceModule module) {
    return new ProvideLocalSourceFactory(module);
  }
}
