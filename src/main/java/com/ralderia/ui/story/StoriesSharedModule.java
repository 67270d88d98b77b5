/*
 * Wraps one StoriesShared and rejects null at construction. Every lookup through the story
 * component therefore returns that same object.
 */
package com.ralderia.ui.story;

import kotlin.jvm.internal.Intrinsics;

public final class StoriesSharedModule {
    private final StoriesShared storiesShared;

     public StoriesSharedModule(StoriesShared storiesShared) {
        super();
        Intrinsics.checkNotNullParameter(storiesShared, "storiesShared");

        this.storiesShared = storiesShared;
    }

    public final StoriesShared getStoriesShared() {
        return this.storiesShared;
    }
}
