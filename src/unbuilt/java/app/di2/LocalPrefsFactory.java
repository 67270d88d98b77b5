package app.di2;

import app.billing.StoryDataSource;
import app.story.StoryRepository;

/**
 * Turns a StoryRepository into the StoryDataSource through ServiceModule.provideOnlineService, and
 * localPrefsProvider holds that repository's provider.
 */
public final class LocalPrefsFactory implements f.a.a_2<StoryDataSource> {

  private final ServiceModule module;

  private final f.a.a_2<StoryRepository> localPrefsProvider;

  public LocalPrefsFactory(ServiceModule module,
      f.a.a_2<StoryRepository> localPrefsProvider) {
    this.module = module;
    this.localPrefsProvider = localPrefsProvider;
  }

  public static LocalPrefsFactory create(ServiceModule module,
      f.a.a_2<StoryRepository> localPrefsProvider) {
    return new LocalPrefsFactory(module, localPrefsProvider);
  }

  @Override
  public StoryDataSource get() {
    return d.a.b_2.b(module.provideOnlineService(localPrefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
