package com.ralderia.ui.story.storiesline;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.ViewModelBinder;
import app.story.model.Story;
import app.billing.StoryDataSource;
import app.ui.base.MainViewModel;
import app.cache.ListCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Класс модели вью для линии историй
 *
 * @param tags массив тегов для которых запрашиваем истории
 * @param app ссылка на приложение
 */
public final class StoriesLineViewModel extends MainViewModel implements StoryOpenListener {
  /** Код сообщения во вью об открытии истории */
  private static final int LOAD_LIMIT = 10000;
  /** The message code under the name the fragment matches it by. */
  public static final int OPEN_STORIES_MESSAGE = LOAD_LIMIT;

  public StoryDataSource storyService;

  private final List<String> tags;
  /**
   * The cache is built on first use, because storyService is assigned by StoriesLineInjector only
   * after the constructor has run.
   */
  private final Lazy storySource = LazyKt.lazy(new StorySourceFactory());
  /**
   * The initial value is an empty list, not null, so readers get a list before the cache first
   * emits.
   */
  private final MutableLiveData<List<StoryItem>> storiesLiveData = new MutableLiveData<>(CollectionsKt.emptyList());

  public StoriesLineViewModel(List<String> tags, Application app) {
    super(app);
    this.tags = tags;
  }

  /** Фабрика кеша историй линии по тегам */
  private final class StorySourceFactory implements Function0<ListCache<String, Story, ?>> {
    @Override public final ListCache<String, Story, ?> invoke() {
      return getStoryService().observeStoriesByTags(getTags());
    }
  }

  /** Ленивый способ получения кеша для линии
   *
   * @return реактивный кеш историй линии
   */
  private ListCache<String, Story, ?> getStorySource() {
    return (ListCache<String, Story, ?>) storySource.getValue();
  }

  /** Свойство для наблюдения элементов списка в линии */
  public final MutableLiveData<List<StoryItem>> getStoriesLiveData() {
    return storiesLiveData;
  }

  /** Свойство с сервисом для загрузки данных */
  public final StoryDataSource getStoryService() {
    return storyService;
  }

  public final List<String> getTags() {
    return tags;
  }

  /** Метод для публикации во вью запроса на открытие истории вместе с ИД всех историй линии
   *
   * @param id идентификатор открываемой истории
   */
  @Override
  public void onStoryOpened(String id) {
    // Sends the opened id with the ids of every story now in the cache, in cache order. If the
    // entities are not a Collection, the list starts with a capacity of 10.
    Iterable<Story> stories = getStorySource().getEntities();
    Collection<String> storyIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stories, 10));
    for (Story story : stories) {
      storyIds.add(story.getStoryId());
    }
    // The message code is LOAD_LIMIT (10000); Companion.getLoadLimit exposes the same value for
    // matching on the view side.
    sendMessageToView(LOAD_LIMIT, new Pair<>(id, storyIds));
  }

  @Override
  public void startObservers() {
    super.startObservers();
    class StoryItemMapper implements Function1<List<Story>, List<StoryItem>> {
      @Override
      public final List<StoryItem> invoke(List<Story> it) {
        StoriesLineViewModel viewModel = StoriesLineViewModel.this;
        ArrayList<StoryItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));

        for(Story item : it) {
          list.add(new StoryItem(item, viewModel));
        }

        return list;
      }
    }

    MutableLiveData<List<StoryItem>> story = storiesLiveData;
    /** Подписка на кеш, создание линий айтемов и отправка */
    ViewModelBinder.BindingDefaults.bindT$default(this, getStorySource(), story, new StoryItemMapper(), null, 8, null);
    MainViewModel.bindWithFlag$default(this, getStorySource(), false, 2, null);
  }

  public static final class Companion {
    private Companion() {
    }

    /** Публичный доступ к коду сообщения об открытии истории
     *
     * @return код сообщения об открытии истории
     */
    public final int getLoadLimit() {
      return LOAD_LIMIT;
    }
  }

  public static final Companion companion = new Companion();
}
