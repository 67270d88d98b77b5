/*
 * Implemented by objects that can supply a StoryComponent to the story screens that need
 * injection.
 */
package com.ralderia.ui.story;

public interface StoryComponentHolder {
    StoryComponent getStoryComponent();
}
