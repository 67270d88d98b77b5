/*
 * Provider that hands out the module's StoriesShared. StoryComponentImpl wraps it in a
 * DoubleCheck, so get runs at most once per component.
 */
package com.ralderia.ui.story;

public final class StoriesSharedProvider implements javax.inject.Provider<StoriesShared> {
    private final StoriesSharedModule module;

     public StoriesSharedProvider(StoriesSharedModule module) {
        super();
        this.module = module;
    }

    @Override
    public StoriesShared get() {
        StoriesSharedModule module = this.module;
        StoriesShared storiesShared = module.getStoriesShared();
        // Fails with this message if the module yields null, although the module's constructor
        // already rejects null.
        return dagger.internal.Preconditions.checkNotNull(storiesShared, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StoriesSharedProvider create(StoriesSharedModule module) {
        return new StoriesSharedProvider(module);
    }
}
