package com.ralderia.ui.story.storiesline;

import androidx.lifecycle.MutableLiveData;

import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.RxLiveDataKt;

import app.story.model.Story;
import app.ui.base.MainViewModel;
import app.ui.base.WeakViewItem;
import app.ui.util.LocaleUtilsKt;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Objects;

/** Класс модели данных для превью истории на линии
 *
 * @param storyId идентификатор истории для загрузки в основной вью
 */
public final class StoryItem extends WeakViewItem {
  private final String storyId;
  private final String title;
  private final boolean featured;
  private final String previewUrl;
  private final MutableLiveData<String> previewLiveData;

  /**
   * Compares title, featured flag and preview URL only; storyId is not part of this check.
   */
  @Override
  public boolean isSameItem(WeakViewItem newItem) {
    if(newItem instanceof StoryItem && Objects.equals(this.title, ((StoryItem)newItem).title) && this.featured == ((StoryItem)newItem).featured) {
      if(Objects.equals(this.previewUrl, ((StoryItem)newItem).previewUrl)) {
        return true;
      }
    }

    return false;
  }

  /** Сравним ИД-шники при возможной замене */
  @Override
  public boolean isSameContent(WeakViewItem newItem) {
    return newItem instanceof StoryItem && Objects.equals(this.storyId, ((StoryItem)newItem).storyId);
  }

  /** Загрузка картинки превью в LiveData и привязка подписки элемента линии */
  @Override
  public void dispose() {
    super.dispose();
    MainViewModel parentView = this.getView();
    Disposable subscription = null;
    // With no parent view model, or no preview result, the subscription stored below is null.
    if(parentView != null) {
      Single preview = parentView.RxDownloadImage(this.previewUrl, 256, 256);
      if(preview != null) {
        subscription = RxLiveDataKt.bindToLiveData(preview, this.previewLiveData);
      }
    }

    this.setSubscription(subscription);
    this.attachSubscription(this.getSubscription());
  }

  /** Публичное свойство LiveData для превью ролика */
  public final MutableLiveData<String> getPreviewLiveData() {
    return this.previewLiveData;
  }

  public final String getTitle() {
    return this.title;
  }

  public final boolean getFeatured() {
    return this.featured;
  }

  /** Через приведение родительской модели вью нашли слушателя открытия историй */
  public final void openStory() {
    StoryOpenListener listener;
    MainViewModel vm = this.getView();
    // Only a parent that implements StoryOpenListener gets the event; any other parent, or none,
    // makes this call do nothing.
    listener = vm instanceof StoryOpenListener ? (StoryOpenListener)vm : null;
    if(listener != null) {
      listener.onStoryOpened(this.storyId);
    }

  }

  /** Основной конструктор для истории по указанным данным линии
   *
   * @param story данные истории
   * @param parent ссылка на родительскую модель вью, для контекста
   */
  public StoryItem(Story story, MainViewModel parent) {
    // Title and preview URL come from the localized name picked for the story; featured comes from
    // getShowTitle.
    this(story.getStoryId(), LocaleUtilsKt.pickLocalizedName(story).getTitle(),
    story.getShowTitle(), LocaleUtilsKt.pickLocalizedName(story).getPreviewURL(), parent);
  }

  public StoryItem(String storyId, String title, boolean featured, String previewUrl, MainViewModel parent) {
    super(null, parent, 1, null);
    this.storyId = storyId;
    this.title = title;
    this.featured = featured;
    this.previewUrl = previewUrl;
    // Each item owns its own preview holder, written only by the binding set up in dispose.
    this.previewLiveData = new MutableLiveData<>();
  }
}
