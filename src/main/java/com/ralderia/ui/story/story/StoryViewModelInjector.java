/*
 * Static setters that fill a StoryViewModel's three public dependency fields. All three must run
 * before its observers or streams start, because those paths read the fields.
 */
package com.ralderia.ui.story.story;

import app.billing.StoryDataSource;
import app.navigation.stories.StoryActionRouter;

import com.ralderia.ui.story.StoriesShared;

public final class StoryViewModelInjector {
  public static void injectStoriesShared(StoryViewModel viewModel, StoriesShared storiesShared) {
    viewModel.storiesShared = storiesShared;
  }

  /**
   * The service is first used when the lazy story cache is built.
   */
  public static void injectStoryService(StoryViewModel viewModel, StoryDataSource storyService) {
    viewModel.storyService = storyService;
  }

  public static void injectActionsDispatcher(StoryViewModel viewModel, StoryActionRouter actionsDispatcher) {
    viewModel.actionsDispatcher = actionsDispatcher;
  }
}
