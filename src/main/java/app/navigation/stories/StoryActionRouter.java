/*
 * Contract for routing story actions: register dispatchers and a fallback listener, then report
 * each action with its story, page, codes and values.
 */
package app.navigation.stories;

import app.story.model.Story;
import app.story.model.StoryPage;

import java.util.List;

public interface StoryActionRouter {
    void setFallbackListener(StoryActionListener listener);

    void addDispatcher(StoryActionListener dispatcher);

    void reportAction(Story story, StoryPage page, List<String> codes, List<String> values, String actionLink);
}
