package com.ralderia.ui.story.story;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.story.model.StoryPage;

import com.ralderia.ui.story.page.StoryPageFragment;

import java.util.List;

/** Класс адаптера для линии контента из фрагментов
 *
 * @param pages список из данных страниц для одноименных фрагментов
 * @param pageDuration длительность показа для каждого фрагмента
 * @param fm интерфейс по работе с фрагментами для базового класс-адаптера
 * @param lifecycle жизненный цикл из хостящего фрагмента для адаптера
 */
public final class StoryPagesAdapter extends FragmentStateAdapter {
  private final List<StoryPage> pages;
  private final double pageDuration;

  /** Метод для загрузки фрагмента по позиции
   *
   * @param position текущая позиция в пейджере для создания страницы
   * @return данные для создания дочерней страницы для пейджера
   */
  @Override
  public Fragment createFragment(int position) {
    // Every page gets the same pageDuration. The position indexes the list directly, so it must be
    // in 0..pages.size()-1.
    return StoryPageFragment.Factory.newInstance(this.pages.get(position), this.pageDuration);
  }

  @Override
  public int getItemCount() {
    // The list is kept by reference, not copied, so the count follows whatever the list holds at
    // call time.
    return this.pages.size();
  }

  public StoryPagesAdapter(List<StoryPage> pages, double pageDuration, FragmentManager fm, Lifecycle lifecycle) {
    super(fm, lifecycle);
    this.pages = pages;
    this.pageDuration = pageDuration;
  }
}
