/*
 * Title and text pair for a label attached to a story section.
 */
package app.story.model2;

public interface StoryLabel {
   String getText();

   String getTitle();
}
