/*
 * Static setters that write a StoriesShared and a VideoSource into a StoryPageViewModel's public
 * fields; its getters hand these back, so the setters must run before setupPlayback or
 * startObservers.
 */
package com.ralderia.ui.story.page;

import app.billing.VideoSource;

import com.ralderia.ui.story.StoriesShared;

public final class StoryPageBinder {
    public static void setStoriesShared(StoryPageViewModel storyPageViewModel, StoriesShared storiesShared) {
        storyPageViewModel.storiesShared = storiesShared;
    }

    public static void setVimeoService(StoryPageViewModel storyPageViewModel, VideoSource videoSource) {
        storyPageViewModel.vimeoService = videoSource;
    }
}
