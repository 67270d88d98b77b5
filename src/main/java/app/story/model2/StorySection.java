/*
 * A story section with body, caption, numeric id, name, order and its labels.
 */
package app.story.model2;

import java.util.List;

public interface StorySection {
   String getBody();

   String getCaption();

   int getId();

   String getName();

   int getOrder();

   List<StoryLabel> listLabels();
}
