package app.di2;

import app.navigation.stories.StoryActionRouter;

public final class SearchEngineFactory implements f.a.a_2<StoryActionRouter> {
  private final ContextModule module;

  public SearchEngineFactory(ContextModule module) {
    this.module = module;
  }

  public static SearchEngineFactory create(ContextModule module) {
    return new SearchEngineFactory(module);
  }

  /**
   * This always returns the router held by ContextModule, so every caller shares one set of
   * handlers.
   */
  @Override
  public StoryActionRouter get() {
    return d.a.b_2.b(module.getSearchEngine(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
