package app.di4;

import app.network.HeaderInterceptor;

import d.a.b_2;

import f.a.a_2;

public final class ProvideSessionStoreFactory implements a_2<HeaderInterceptor> {
  private final NetworkModule module;

  public ProvideSessionStoreFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HeaderInterceptor get() {
    // Unlike the other providers, this returns the module's single stored interceptor, the same
    // object every time.
    return b_2.b(module.provideSessionStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSessionStoreFactory create(NetworkModule module) {
    return new ProvideSessionStoreFactory(module);
  }
}
