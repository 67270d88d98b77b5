/*
 * Provider for EventBus: each get first pulls a Scheduler from the injected provider, then passes
 * it to RepositoryModule.provideRepository, which builds a new EventBusImpl. Nothing is cached
 * here, so repeated calls give separate buses. A null result throws a NullPointerException with
 * the fixed message.
 */
package app.di4;

import app.storage.EventBus;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;




public final class ProvideRepositoryFactory implements Provider<EventBus> {
  private final RepositoryModule module;

  private final Provider<Scheduler> serviceProvider;

  public ProvideRepositoryFactory(
      RepositoryModule module, Provider<Scheduler> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public EventBus get() {
    return Preconditions.checkNotNull(module.provideRepository(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideRepositoryFactory create(
      RepositoryModule module, Provider<Scheduler> serviceProvider) {
    return new ProvideRepositoryFactory(module, serviceProvider);
  }
}
