/*
 * Drives the screen for a single story. It lazily obtains the story's entity cache from the
 * injected data source, publishes pages, the current page index, progress, title and loading state
 * through LiveData, and reports analytics events. startObservers binds the shared progress, title
 * and enabled streams and starts the story whenever the cache emits. subscribeToStreams advances
 * one page per trigger, finishes the story after the last page and sends page actions to the
 * router; disposeStreams cancels those two subscriptions. The three public fields must be injected
 * before either method runs, because the lazy cache and the streams read them.
 */
package com.ralderia.ui.story.story;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.ViewModelBinder;
import app.binding2.Binder;
import app.story.model.Story;
import app.story.model.StoryPage;
import app.billing.StoryDataSource;
import app.navigation.stories.StoryActionRouter;
import app.ui.base.MainViewModel;
import app.cache.Optional2;
import app.cache.SingleEntityCache;

import com.ralderia.classes.util.LiveDataKt;
import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxLiveDataKt;
import com.ralderia.ui.story.StoriesShared;
import com.ralderia.ui.story.StoryPageAction;
import com.yandex.metrica.YandexMetrica;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Класс вью модели для основного вью контента/историй
 *
 * @param id уникальный идентификатор
 * @param app ссылка на приложение
 */
public final class StoryViewModel extends MainViewModel {
  /**
   * Read by the lazy cache factory and by the finish, start and rating paths, so it must be set
   * first.
   */
  public StoryDataSource storyService;
  /**
   * Supplies the shared loading, progress, title, enabled, visibility and page-action subjects.
   */
  public StoriesShared storiesShared;
  private final String storyId;
  public StoryActionRouter actionsDispatcher;
  private final Lazy storyCache;
  /**
   * Zero-based index of the shown page; the initial -1 means none yet and is filtered out of the
   * page-advance stream.
   */
  private final MutableLiveData<Integer> currentPage;
  private final MutableLiveData<Double> progressLive;
  private final MutableLiveData<List<StoryPage>> pagesLive;
  private final MutableLiveData<String> titleLive;
  private final MutableLiveData<Boolean> loadingLive;
  private double storyDuration;
  private Disposable pagesDisposable;
  private Disposable eventsDisposable;
  /**
   * Guards the one-time rewind, start report and viewed mark in subscribeToStreams; activateStory
   * also sets it, which skips that block.
   */
  private boolean wasStarted;

  /**
   * Filter that lets only cache emissions carrying a story reach the page stream, so onPageChanged
   * can dereference the value without a null check.
   */
  private static final boolean hasStory(Optional2 it) {
    boolean hasValue;
    if(it.getValue() != null) {
      hasValue = true;
    } else {
      hasValue = false;
    }

    return hasValue;
  }

  /**
   * Drops the loading flag, which serves only as a trigger that re-fires the stream with the
   * latest story.
   */
  private static final Optional2 keepOptional(Boolean loading, Optional2 t) {
    return t;
  }

  private static final boolean isValidPage(Integer it) {
    return it.intValue() >= 0;
  }

  /**
   * Pairs the story with the index to move to; from page 2 the pair holds 3.
   */
  private static final Pair pairWithNextPage(Optional2 t, Integer u) {
    return new Pair<>(t, u.intValue() + 1);
  }

  /**
   * Resets progress, then finishes or shows the target page; with 4 pages and current page 3, the
   * target 4 equals the size, so finishStory runs instead of posting 4.
   */
  private static final void onPageChanged(StoryViewModel viewModel, Pair it) {
    viewModel.getProgressLive().postValue(0.0D);
    if(((Number)it.getSecond()).intValue() >= ((Story)((Optional2)it.getFirst()).getValue()).getPages().size()) {
      viewModel.finishStory();
    } else {
      ((MutableLiveData) viewModel.getCurrentPage()).postValue(it.getSecond());
    }

  }

  private static final void onPageAction(StoryViewModel viewModel, StoryPageAction it) {
    Story story = (Story)viewModel.getStoryCache().getEntity();
    List<String> actionCodes = it.getCodes();
    List<String> actionValues = it.getValues();
    viewModel.dispatchStoryActions(story, actionCodes, actionValues);
  }

  /**
   * Null values mean nothing is loaded and are ignored; pages are posted before index 0 so the
   * view has them when the index arrives.
   */
  private final void startStory(Story story) {
    if(story != null) {
      this.storyDuration = story.getDefaultShowTime();
      this.pagesLive.postValue(story.getPages());
      this.currentPage.postValue(0);
      YandexMetrica.reportEvent("Stories-View-Start", MapsKt.mapOf(new Pair[]{TuplesKt.to("Name", story.getName()), TuplesKt.to("ID", this.storyId)}));
    }

  }

  /**
   * Reports only when a story is loaded, pages exist and the current index is not negative,
   * passing the current page's action link along with the codes.
   */
  private final void dispatchStoryActions(Story story, List<String> actionCodes, List<String> actionValues) {
    if(story != null) {
      List<StoryPage> pages = this.pagesLive.getValue();
      if(!pages.isEmpty()) {
        Integer page = this.currentPage.getValue();
        if(page.intValue() >= 0) {
          StoryActionRouter router = this.getActionsDispatcher();
          List<StoryPage> currentPages = this.pagesLive.getValue();
          StoryPage currentStoryPage = currentPages.get(this.currentPage.getValue().intValue());
          String text = currentStoryPage.getActionLink();
          router.reportAction(story, currentStoryPage, actionCodes, actionValues, text);
        }
      }
    }

  }

  private final SingleEntityCache<String, Story, ?> getStoryCache() {
    return (SingleEntityCache<String, Story, ?>)this.storyCache.getValue();
  }

  private static final boolean isNonNegative(Double it) {
    return it.doubleValue() >= 0.0D;
  }

  private static final boolean isPositive(Double it) {
    boolean positive;
    if(it.doubleValue() > 0.0D) {
      positive = true;
    } else {
      positive = false;
    }

    return positive;
  }

  /**
   * The filters drop negative numerators and zero or negative divisors, so this never divides by
   * zero; 1.5 over 6.0 gives 0.25.
   */
  private static final Double divideByDuration(Double t, Double st) {
    return t / st;
  }

  /**
   *   Сброс на первую страницу, если страницы уже есть
   */
  protected final void resetToFirstPage() {
    List<StoryPage> pages = this.pagesLive.getValue();
    // With no pages the index stays at -1, so the page stream stays idle.
    if(!pages.isEmpty()) {
      this.currentPage.postValue(0);
    }

  }

  /**
   *  Завершение просмотра истории: обновление истории в сервисе, отчёт о завершении,
   * сигнал видимости и сброс на первую страницу.
   */
  protected final void finishStory() {
    // The data source refreshes this story before completion is reported.
    this.getStoryService().refreshStory(this.storyId);
    Pair[] pairs = new Pair[2];
    Story story = (Story)this.getStoryCache().getEntity();
    // Fallback used while the cache holds no story or the story has no name.
    String name = "Not loaded";
    if(story != null) {
      String storyName = story.getName();
      if(storyName != null) {
        name = storyName;
      }
    }
    pairs[0] = TuplesKt.to("Name", name);
    pairs[1] = TuplesKt.to("ID", this.storyId);
    YandexMetrica.reportEvent("Stories-View-Finish", MapsKt.mapOf(pairs));
    // Emits true on the shared visibility subject, then rewinds to page 0.
    this.getStoriesShared().visibleFlag().onNext(Boolean.TRUE);
    this.resetToFirstPage();
  }

  public final void disposeStreams() {
    // Both the page stream and the page-action stream are disposed here.
    if(this.pagesDisposable != null) {
      this.pagesDisposable.dispose();
    }

    // Clearing the fields makes repeated calls harmless and lets a later subscribeToStreams assign
    // fresh subscriptions.
    this.pagesDisposable = null;
    if(this.eventsDisposable != null) {
      this.eventsDisposable.dispose();
    }

    this.eventsDisposable = null;
  }

  /**
   * Marks the story started, so a following subscribeToStreams skips its first-start block, and
   * reports an empty action for the current page.
   */
  public final void activateStory() {
    this.wasStarted = true;
    Story story = (Story)this.getStoryCache().getEntity();
    this.dispatchStoryActions(story, CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }

  public final void subscribeToStreams() {
    StoryViewModel viewModel = this;
    // combineLatest fires whenever the loading flag or the cache emits; withLatestFrom attaches
    // the latest valid index without triggering, so each trigger advances exactly one page.
    this.pagesDisposable = Observable.combineLatest(this.getStoriesShared().loadingFlag(), this.getStoryCache().filter(optional -> hasStory(optional)), (loading, optional) -> keepOptional(loading, optional))
        .withLatestFrom(RxLiveDataKt.toObservable(this.currentPage).filter(page -> isValidPage(page)), (optional, page) -> pairWithNextPage(optional, page))
        .subscribe(pair -> onPageChanged(viewModel, pair));
    this.eventsDisposable = this.getStoriesShared().pageSubject().subscribe(action -> onPageAction(viewModel, action));
    // Both subscriptions are also added to the base class's composite disposables.
    CompositeDisposable disposables = this.getDisposables();
    disposables.add(this.pagesDisposable);
    disposables = this.getDisposables();
    disposables.add(this.eventsDisposable);
    // First subscription only: rewind, report the start if the story is already cached, and mark
    // it viewed in the data source.
    if(!this.wasStarted) {
      this.wasStarted = true;
      this.resetToFirstPage();
      Story story = (Story)this.getStoryCache().getEntity();
      if(story != null) {
        YandexMetrica.reportEvent("Stories-View-Start", MapsKt.mapOf(new Pair[]{TuplesKt.to("Name", story.getName()), TuplesKt.to("ID", this.getStoryId())}));
      }

      this.getStoryService().markStoryViewed(this.storyId);
    }

  }

  public final MutableLiveData<String> getTitleLive() {
    return this.titleLive;
  }

  public final MutableLiveData<Boolean> getLoadingLive() {
    return this.loadingLive;
  }

  public final StoryActionRouter getActionsDispatcher() {
    return this.actionsDispatcher;
  }

  public final MutableLiveData<Integer> getCurrentPage() {
    return this.currentPage;
  }

  public final double getStoryDuration() {
    return this.storyDuration;
  }

  public final String getStoryId() {
    return this.storyId;
  }

  public final MutableLiveData<List<StoryPage>> getPagesLive() {
    return this.pagesLive;
  }

  public final MutableLiveData<Double> getProgressLive() {
    return this.progressLive;
  }

  public final StoriesShared getStoriesShared() {
    return this.storiesShared;
  }

  public final StoryDataSource getStoryService() {
    return this.storyService;
  }

  @Override
  public void startObservers() {
    super.startObservers();
    // Progress is the shared percent value divided by the shared progressSubject value, recomputed
    // whenever either emits.
    Observable progress = Observable.combineLatest(this.getStoriesShared().progressPercent().filter(d -> isNonNegative(d)), this.getStoriesShared().progressSubject().filter(d -> isPositive(d)), (t, st) -> divideByDuration(t, st));
    PredicateKt.evaluate(LiveDataKt.bindToLiveData(progress, this.progressLive), this.getDisposables());
    ViewModelBinder.BindingDefaults.bind$default(this, this.getStoriesShared().titleSubject(), this.titleLive, null, 4, null);
    ViewModelBinder.BindingDefaults.bind$default(this, this.getStoriesShared().enabledFlag(), this.loadingLive, null, 4, null);
    // Adapter that lets the cache binding call startStory with each emitted value.
    class StoryEventHandler implements Function1<Optional2<Story>, Unit> {
      public final void handleStory(Optional2<Story> it) {
        StoryViewModel.this.startStory(it.getValue());
      }

      @Override
      public Unit invoke(Optional2<Story> it) {
        this.handleStory(it);
        return Unit.INSTANCE;
      }
    }

    // Every cache emission runs startStory again, reposting the pages and page 0.
    Binder.BinderDefaults.bindAction(this, this.getStoryCache(), new StoryEventHandler(), null, 4, null);
    this.bindLoader(this.getStoryCache());
    MainViewModel.bindWithFlag$default(this, this.getStoryCache(), false, 2, null);
  }

  /** Метод для оценки истории
   *
   * @param rating положительное число означает положительную оценку, иначе отрицательную
   */
  public final void rateStory(int rating) {
    Pair[] pairs = new Pair[2];
    Story story = (Story)this.getStoryCache().getEntity();
    String name = "Not loaded";
    if(story != null) {
      String storyName = story.getName();
      if(storyName != null) {
        name = storyName;
      }
    }
    // A positive rating maps to "POS", zero or a negative rating to "NEG"; rating 0 gives NEG in
    // both entries.
    pairs[0] = TuplesKt.to("Name", MapsKt.mapOf(TuplesKt.to(name, rating > 0 ? "POS" : "NEG")));
    pairs[1] = TuplesKt.to("ID", MapsKt.mapOf(TuplesKt.to(this.storyId, rating <= 0 ? "NEG" : "POS")));
    YandexMetrica.reportEvent("Stories-Rate", MapsKt.mapOf(pairs));
    // The rating is passed on to the data source with the story id.
    this.getStoryService().loadStoryPage(this.storyId, rating);
  }

  public StoryViewModel(String id, Application app) {
    super(app);
    this.storyId = id;
    // The cache is not built here because the service is injected only after construction.
    this.storyCache = LazyKt.lazy(new StoryCacheFactory());
    // -1 keeps the page stream idle until startStory or resetToFirstPage posts 0.
    this.currentPage = new MutableLiveData<>(-1);
    this.progressLive = new MutableLiveData<>(0.0D);
    this.pagesLive = new MutableLiveData<>(CollectionsKt.emptyList());
    this.titleLive = new MutableLiveData<>("");
    this.loadingLive = new MutableLiveData<>(false);
    // Placeholder duration until startStory sets the story's default show time.
    this.storyDuration = 1.0D;
  }

  /** Создание кеша истории по её идентификатору
   *
   * @return кеш истории из сервиса историй
   */
  private final class StoryCacheFactory implements Function0<SingleEntityCache<String, Story, ?>> {
    @Override
    public final SingleEntityCache<String, Story, ?> invoke() {
      // Asks the data source for this story's cache on first access.
      return StoryViewModel.this.getStoryService().observeStory(StoryViewModel.this.getStoryId());
    }
  }
}
