/*
 * A story tag made of a key, a title and a value.
 */
package app.story.model2;

public interface StoryTag {
   String getKey();

   String getTitle();

   String getValue();
}
