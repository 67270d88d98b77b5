package app.di4;

import app.storage.EventBus;

import d.a.b_2;

import e.a.a.b.h_2;

import f.a.a_2;

public final class ProvideRepositoryFactory implements a_2<EventBus> {
  private final RepositoryModule module;

  private final a_2<h_2> serviceProvider;

  public ProvideRepositoryFactory(
      RepositoryModule module, a_2<h_2> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public EventBus get() {
    // serviceProvider is queried on every get() before the module runs, so a new repository is
    // built each time.
    return b_2.b(module.provideRepository(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideRepositoryFactory create(
      RepositoryModule module, a_2<h_2> serviceProvider) {
    return new ProvideRepositoryFactory(module, serviceProvider);
  }
}
