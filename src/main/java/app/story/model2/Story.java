/*
 * Accessors for a story keyed by string: identity and name, ordering and numeric state fields, a
 * lock flag, and its lists of categories, groups and tags.
 */
package app.story.model2;

import app.cache.KeyedSource;

import java.util.List;

public interface Story extends KeyedSource<String> {
   int getCoverStyle();

   String getId();

   String getName();

   int getOrder();

   int getProgress();

   int getRank();

   int getSectionCount();

   int getState();

   boolean isLocked();

   List<StoryCategory> listCategories();

   List<StoryGroup> listGroups();

   List<StoryTag> listTags();

   int getMaxLevel();

   int getSize();
}
