/*
 * Supplies the ThumbnailCache that AppComponent.getSpeakerRepository returns. Each get passes an
 * ImageClient and a PathBuilder from the two held providers to
 * ServiceModule.provideDownloadService. Unlike the other service factories, this one takes no
 * Scheduler, DatabaseDAO, SettingsStore or BillingController.
 */
package app.di2;

import app.network.api.ImageClient;
import app.billing.ThumbnailCache;
import app.storage.PathBuilder;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SpeakerRepositoryFactory implements Provider<ThumbnailCache> {
  private final ServiceModule module;

  /**
   * Despite its name, this holds the ImageClient provider, the first argument.
   */
  private final Provider<ImageClient> databaseProvider;

  /**
   * Despite its name, this holds the PathBuilder provider, the second argument.
   */
  private final Provider<PathBuilder> remoteClientProvider;

  public SpeakerRepositoryFactory(ServiceModule module, Provider<ImageClient> databaseProvider,
      Provider<PathBuilder> remoteClientProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.remoteClientProvider = remoteClientProvider;
  }

  public static SpeakerRepositoryFactory create(ServiceModule module,
      Provider<ImageClient> databaseProvider, Provider<PathBuilder> remoteClientProvider) {
    return new SpeakerRepositoryFactory(module, databaseProvider, remoteClientProvider);
  }

  @Override
  public ThumbnailCache get() {
    // Both providers are resolved on each call, and a null from the module throws with the
    // message.
    return Preconditions.checkNotNull(module.provideDownloadService(databaseProvider.get(), remoteClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
