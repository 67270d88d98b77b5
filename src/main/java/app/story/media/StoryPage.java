/*
 * A story page keyed by string that exposes its layout name and its list of images.
 */
package app.story.media;

import app.cache.KeyedSource;

import java.util.List;

public interface StoryPage extends KeyedSource<String> {
   String getLayoutName();

   List<StoryImage> listImages();
}
