package app.di4;

import d.a.b_2;

import f.a.a_2;

import g.x;

public final class ProvideOkHttpClientFactory implements a_2<x> {
  private final NetworkModule module;

  public ProvideOkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public x get() {
    // Each get() builds a whole new client with its own logging interceptor but the module's
    // shared session interceptor.
    return b_2.b(module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideOkHttpClientFactory create(NetworkModule module) {
    return new ProvideOkHttpClientFactory(module);
  }
}
