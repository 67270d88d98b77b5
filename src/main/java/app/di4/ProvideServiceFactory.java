/*
 * Provider that returns StorageModule.provideService on each get, which is the Android main-thread
 * Scheduler; a null result throws a NullPointerException with the fixed message.
 */
package app.di4;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;




public final class ProvideServiceFactory implements Provider<Scheduler> {
  private final StorageModule module;

  public ProvideServiceFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return Preconditions.checkNotNull(module.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideServiceFactory create(StorageModule module) {
    return new ProvideServiceFactory(module);
  }
}
