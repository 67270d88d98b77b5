/*
 * Accessors for a story category: its name and an integer type code.
 */
package app.story.model2;

public interface StoryCategory {
   String getCategoryName();

   int getType();
}
