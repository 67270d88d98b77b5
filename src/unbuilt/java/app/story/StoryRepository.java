package app.story;

import app.cache.DataSource;
import app.story.model2.Story;

import e.a.a.b.i_2;

import java.util.List;

/**
 * Story source keyed by string, adding view, rating and paged fetch calls.
 */
public interface StoryRepository extends DataSource<String, Story> {
   i_2<Boolean> markViewed(String storyId);

   i_2<List<Story>> fetchStories(List<String> tags, int offset, int limit);

   i_2<Boolean> rateStory(String storyId, int rate);
}
