/*
 * Declares story access: calls to load a page, mark viewed or refresh by id, plus cache-backed
 * observers for one story or for a list of tags.
 */
package app.billing;

import app.cache.ListCache;
import app.cache.SingleEntityCache;
import app.story.model.Story;

import java.util.List;

public interface StoryDataSource {

    void loadStoryPage(String id, int page);

    void markStoryViewed(String id);

    ListCache<String, Story, ?> observeStoriesByTags(List<String> tags);

    void refreshStory(String id);

    SingleEntityCache<String, Story, ?> observeStory(String id);

}
