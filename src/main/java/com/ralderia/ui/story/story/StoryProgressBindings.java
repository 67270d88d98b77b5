package com.ralderia.ui.story.story;

/** Синглтон с привязками для индикатора */
public final class StoryProgressBindings {
  public static final StoryProgressBindings INSTANCE;

  /** Устанавливаем прогресс текущего элемента, если он изменился */
  public static final void bindCurrentItemProgress(StoryProgressView view, Double progress) {
    // Null is ignored, and an equal value does not call the setter again.
    if(progress != null && progress.doubleValue() != view.getCurrentItemProgress()) {
      view.setCurrentItemProgress(progress);
    }

  }

  /** Установка текущей страницы
   *
   * @param view ссылка на инструмент рисовки прямоугольников
   * @param item позиция текущей страницы
   */
  public static final void bindCurrentItem(StoryProgressView view, Integer item) {
    // Null is ignored, and the setter runs only when the page actually differs.
    if(item != null) {
      int currentItem = view.getCurrentItem();
      if(item.intValue() != currentItem) {
        view.setCurrentItem(item.intValue());
      }
    }

  }

  private StoryProgressBindings() {
  }

  static {
    StoryProgressBindings bindings = new StoryProgressBindings();
    INSTANCE = bindings;
  }
}
