/*
 * Accessors for a group inside a story. It holds page-locale items and sections, ordering, slot
 * and level numbers, a label text, enabled and visible flags, and a PollType type.
 */
package app.story.model2;

import app.speaker.types.PollType;

import java.util.List;

public interface StoryGroup {
   String getCode();

   String getId();

   List<StoryPageLocale> listItems();

   List<StorySection> listSections();

   int getKind();

   int getLevel();

   String getName();

   int getOrder();

   int getSlot();

   PollType getType();

   String getLabelText();

   boolean isEnabled();

   boolean isVisible();
}
