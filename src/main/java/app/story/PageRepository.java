/*
 * Data source of story pages looked up by string key; it adds nothing to DataSource.
 */
package app.story;

import app.cache.DataSource;
import app.story.media.StoryPage;

public interface PageRepository extends DataSource<String, StoryPage> {
}
