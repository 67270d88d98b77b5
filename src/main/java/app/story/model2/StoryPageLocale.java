package app.story.model2;

/**
 * Text and media of one story page in one locale.
 */
public interface StoryPageLocale {
   String getVideoUrl();

   String getLoc();

   String getTitle();

   String getDesc();

   String getImageUrl();

   String getActionBtn();

   String getActionLink();
}
