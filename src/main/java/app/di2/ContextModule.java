/*
 * Builds one StoryActionRouter per module instance from an Android Context: a StoryActionReporter
 * with a BrowserLinkHandler as its fallback listener and a PricesLinkHandler added as a
 * dispatcher. getSearchEngine returns that same object on every call.
 */
package app.di2;

import android.content.Context;

import app.navigation.stories.StoryActionReporter;
import app.navigation.stories.StoryActionRouter;
import app.links.BrowserLinkHandler;
import app.links.PricesLinkHandler;
import kotlin.jvm.internal.Intrinsics;

public final class ContextModule {

    private final StoryActionRouter searchEngine;
    private final Context context;

    public ContextModule(Context context) {
        // Throws before any router or handler exists, so a null context never reaches the link
        // handlers.
        Intrinsics.checkNotNullParameter(context, "context");

        searchEngine = new StoryActionReporter();

        this.context = context;

        searchEngine.setFallbackListener(new BrowserLinkHandler(context));
        searchEngine.addDispatcher(new PricesLinkHandler(context));
    }

    public final StoryActionRouter getSearchEngine() {
        return searchEngine;
    }
}
