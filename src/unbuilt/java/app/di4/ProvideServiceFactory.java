package app.di4;

import d.a.b_2;

import e.a.a.b.h_2;

import f.a.a_2;

public final class ProvideServiceFactory implements a_2<h_2> {
  private final StorageModule module;

  public ProvideServiceFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public h_2 get() {
    // Each get() calls the module again. This factory keeps nothing between calls.
    return b_2.b(module.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideServiceFactory create(StorageModule module) {
    return new ProvideServiceFactory(module);
  }
}
