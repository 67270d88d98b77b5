/*
 * Provider that returns NetworkModule.provideSessionStore, so unlike the other network providers
 * here every get yields the same HeaderInterceptor for a given module. A null result throws a
 * NullPointerException.
 */
package app.di4;

import app.network.HeaderInterceptor;
import dagger.internal.Preconditions;
import javax.inject.Provider;



public final class ProvideSessionStoreFactory implements Provider<HeaderInterceptor> {
  private final NetworkModule module;

  public ProvideSessionStoreFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HeaderInterceptor get() {
    return Preconditions.checkNotNull(module.provideSessionStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSessionStoreFactory create(NetworkModule module) {
    return new ProvideSessionStoreFactory(module);
  }
}
