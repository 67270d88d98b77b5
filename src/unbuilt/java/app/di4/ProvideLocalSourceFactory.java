package app.di4;

import app.storage.PathBuilder;

import d.a.b_2;

import f.a.a_2;

public final class ProvideLocalSourceFactory implements a_2<PathBuilder> {
  private final LocalSourceModule module;

  public ProvideLocalSourceFactory(LocalSourceModule module) {
    this.module = module;
  }

  @Override
  public PathBuilder get() {
    // Delegates on every get(). No instance is kept, so callers that need one shared object must
    // cache it.
    return b_2.b(module.provideLocalSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideLocalSourceFactory create(LocalSourceModule module) {
    return new ProvideLocalSourceFactory(module);
  }
}
