/*
 * Data source of stories by string id that also offers three asynchronous RxJava Single
 * operations: marking a story viewed, fetching a page of stories filtered by tags with an offset
 * and limit, and rating a story.
 */
package app.story;

import app.cache.DataSource;
import app.story.model2.Story;


import java.util.List;
import io.reactivex.rxjava3.core.Single;

public interface StoryRepository extends DataSource<String, Story> {
   Single<Boolean> markViewed(String storyId);

   Single<List<Story>> fetchStories(List<String> tags, int offset, int limit);

   Single<Boolean> rateStory(String storyId, int rate);
}
