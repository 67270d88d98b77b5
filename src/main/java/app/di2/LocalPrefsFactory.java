/*
 * Supplies a StoryDataSource, the type AppComponent.getLocalPrefs returns, by passing the
 * StoryRepository from its single provider to ServiceModule.provideOnlineService on every get.
 */
package app.di2;

import app.billing.StoryDataSource;
import app.story.StoryRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalPrefsFactory implements Provider<StoryDataSource> {

  private final ServiceModule module;

  private final Provider<StoryRepository> localPrefsProvider;

  public LocalPrefsFactory(ServiceModule module,
      Provider<StoryRepository> localPrefsProvider) {
    this.module = module;
    this.localPrefsProvider = localPrefsProvider;
  }

  public static LocalPrefsFactory create(ServiceModule module,
      Provider<StoryRepository> localPrefsProvider) {
    return new LocalPrefsFactory(module, localPrefsProvider);
  }

  @Override
  public StoryDataSource get() {
    // The StoryRepository is fetched anew on each call, and a null from the module throws with the
    // message instead of being returned.
    return Preconditions.checkNotNull(module.provideOnlineService(localPrefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
