/*
 * Routes actions tapped inside stories. reportAction first sends an AppMetrica (YandexMetrica)
 * analytics event for the action. It then offers the action link to every registered dispatcher in
 * registration order. Each dispatcher whose canHandle returns true receives onAction, so several
 * can handle one action. The fallback listener runs only when no dispatcher claimed the link.
 * Dispatchers can only be added, never removed.
 */
package app.navigation.stories;

import com.yandex.metrica.YandexMetrica;

import app.story.model.Story;
import app.story.model.StoryPage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

public final class StoryActionReporter implements StoryActionRouter {
    /**
     * Stays null until setFallbackListener is called; reportAction then drops any unclaimed
     * action.
     */
    private StoryActionListener fallbackListener;
    private List<StoryActionListener> dispatchers = new ArrayList<>();

    @Override
    public void setFallbackListener(StoryActionListener listener) {
        fallbackListener = listener;
    }

    @Override
    public void addDispatcher(StoryActionListener dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        dispatchers.add(dispatcher);
    }

    @Override
    public void reportAction(Story story, StoryPage page, List<String> codes, List<String> values, String actionLink) {
        Intrinsics.checkNotNullParameter(story, "story");
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(codes, "codes");
        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(actionLink, "actionLink");
        // With no codes, the event is a flat map of the story's Name and ID. With codes, the event
        // is nested: Name maps the story name to {pageName: {page name: codes}, codes: codes}, and
        // ID has the same shape keyed by story id and page id. Here codes is the comma-joined
        // string, so ["x","y"] gives "x,y".
        YandexMetrica.reportEvent("Stories-Actions", (Map) (codes.isEmpty() ? MapsKt.mapOf(TuplesKt.to("Name", story.getName()), TuplesKt.to("ID", story.getStoryId())) : MapsKt.mapOf(TuplesKt.to("Name", MapsKt.mapOf(TuplesKt.to(story.getName(), MapsKt.mapOf(TuplesKt.to("pageName", MapsKt.mapOf(TuplesKt.to(page.getName(), CollectionsKt.joinToString(codes, ",", "", "", -1, "...", null)))), TuplesKt.to("codes", CollectionsKt.joinToString(codes, ",", "", "", -1, "...", null)))))), TuplesKt.to("ID", MapsKt.mapOf(TuplesKt.to(story.getStoryId(), MapsKt.mapOf(TuplesKt.to("pageId", MapsKt.mapOf(TuplesKt.to(page.getId(), CollectionsKt.joinToString(codes, ",", "", "", -1, "...", null)))), TuplesKt.to("codes", CollectionsKt.joinToString(codes, ",", "", "", -1, "...", null)))))))));
        boolean handled = false;
        int i = 0;
        // The size is read once before the loop, so a dispatcher added during a callback is not
        // visited in this call. The loop does not stop at the first match.
        int i2 = dispatchers.size();
        if (i2 > 0) {
            while (true) {
                int index = i;
                i++;
                if (dispatchers.get(index).canHandle(actionLink)) {
                    handled = true;
                    dispatchers.get(index).onAction(codes, values, actionLink);
                }
                if (i >= i2) {
                    break;
                }
            }
        }
        // No dispatcher took the action, so hand it to the fallback listener
        if (!handled) {
            // No fallback is registered, so the action ends here with only the analytics event
            // recorded.
            StoryActionListener listener = getFallbackListener();
            if (listener == null) {
                return;
            }
            listener.onAction(codes, values, actionLink);
        }
    }

    public StoryActionListener getFallbackListener() {
        return fallbackListener;
    }
}
