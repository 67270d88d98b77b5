/*
 * Static setter that gives a StoriesLineViewModel its story data source; it must run before the
 * view model's lazy story cache is first read.
 */
package com.ralderia.ui.story.storiesline;

import app.billing.StoryDataSource;

public final class StoriesLineInjector {
  public static void setStoryService(StoriesLineViewModel viewModel, StoryDataSource storyService) {
    viewModel.storyService = storyService;
  }
}
