/*
 * Static setter that writes a StoriesShared into StoriesViewModel's public field, read by
 * startObservers.
 */
package com.ralderia.ui.story.pager;

import com.ralderia.ui.story.StoriesShared;

public final class StoriesViewModelBinder {
    public static void setStoriesShared(StoriesViewModel storiesViewModel, StoriesShared storiesShared) {
        storiesViewModel.storiesShared = storiesShared;
    }
}
