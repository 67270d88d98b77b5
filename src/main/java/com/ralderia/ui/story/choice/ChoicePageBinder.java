/*
 * Injects the shared story state into a choice page view model after construction, which
 * getStoriesShared needs before anything is submitted.
 */
package com.ralderia.ui.story.choice;

import com.ralderia.ui.story.StoriesShared;

public final class ChoicePageBinder {

    public static void setStoriesShared(final ChoicePageViewModel bindA, final StoriesShared storiesSharedA) {
        bindA.storiesShared = storiesSharedA;}
}
