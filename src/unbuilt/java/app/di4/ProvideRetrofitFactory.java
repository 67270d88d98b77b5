package app.di4;

import c.d.d.f_2;

import d.a.b_2;

import f.a.a_2;

import g.x;

import j.s;

public final class ProvideRetrofitFactory implements a_2<s> {
  private final NetworkModule module;

  private final a_2<f_2> gsonProvider;

  private final a_2<x> clientProvider;

  public ProvideRetrofitFactory(
      NetworkModule module,
      a_2<f_2> gsonProvider,
      a_2<x> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public s get() {
    // Both providers are queried on each get(), gson before client. Whether they hand back shared
    // instances depends on the providers passed in.
    return b_2.b(module.provideRetrofit(gsonProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideRetrofitFactory create(
      NetworkModule module,
      a_2<f_2> gsonProvider,
      a_2<x> clientProvider) {
    return new ProvideRetrofitFactory(module, gsonProvider, clientProvider);
  }
}
