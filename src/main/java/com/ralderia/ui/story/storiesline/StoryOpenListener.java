package com.ralderia.ui.story.storiesline;

/** Класс для слушания событий по открытию историй в линии */
public interface StoryOpenListener {
  /** Событие открытия истории в линии
   *
   * @param id ИД открываемой истории
   */
  void onStoryOpened(String id);
}
