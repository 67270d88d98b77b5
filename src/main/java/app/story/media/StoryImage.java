/*
 * Accessors for one image on a story page: id, URL, width, height, depth and a VideoQuality
 * format.
 */
package app.story.media;

import app.speaker.types.VideoQuality;

public interface StoryImage {
   String getId();

   int getHeight();

   int getDepth();

   String getUrl();

   VideoQuality getFormat();

   int getWidth();
}
