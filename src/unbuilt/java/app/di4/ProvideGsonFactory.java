package app.di4;

import c.d.d.f_2;

import d.a.b_2;

import f.a.a_2;

public final class ProvideGsonFactory implements a_2<f_2> {
  private final NetworkModule module;

  public ProvideGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public f_2 get() {
    // Each get() asks the module for a freshly built instance. Nothing is cached here.
    return b_2.b(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideGsonFactory create(NetworkModule module) {
    return new ProvideGsonFactory(module);
  }
}
