/*
 * Exposes ContextModule's StoryActionRouter as a Provider. Because the module keeps a single
 * router, every get returns that same instance, and Preconditions rejects a null with the given
 * message.
 */
package app.di2;

import app.navigation.stories.StoryActionRouter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchEngineFactory implements Provider<StoryActionRouter> {
  private final ContextModule module;

  public SearchEngineFactory(ContextModule module) {
    this.module = module;
  }

  public static SearchEngineFactory create(ContextModule module) {
    return new SearchEngineFactory(module);
  }

  @Override
  public StoryActionRouter get() {
    return Preconditions.checkNotNull(module.getSearchEngine(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
