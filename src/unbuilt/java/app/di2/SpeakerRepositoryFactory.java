package app.di2;

import app.network.api.ImageClient;
import app.billing.ThumbnailCache;
import app.remote.client.RemoteClient;

/**
 * Builds a ThumbnailCache through ServiceModule.provideDownloadService from an ImageClient and a
 * RemoteClient.
 */
public final class SpeakerRepositoryFactory implements f.a.a_2<ThumbnailCache> {
  private final ServiceModule module;

  private final f.a.a_2<ImageClient> databaseProvider;

  private final f.a.a_2<RemoteClient> remoteClientProvider;

  public SpeakerRepositoryFactory(ServiceModule module, f.a.a_2<ImageClient> databaseProvider,
      f.a.a_2<RemoteClient> remoteClientProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.remoteClientProvider = remoteClientProvider;
  }

  public static SpeakerRepositoryFactory create(ServiceModule module,
      f.a.a_2<ImageClient> databaseProvider, f.a.a_2<RemoteClient> remoteClientProvider) {
    return new SpeakerRepositoryFactory(module, databaseProvider, remoteClientProvider);
  }

  @Override
  public ThumbnailCache get() {
    // Both providers are read and the module is called on every get, because this factory keeps no
    // instance of its own.
    return d.a.b_2.b(module.provideDownloadService(databaseProvider.get(), remoteClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
