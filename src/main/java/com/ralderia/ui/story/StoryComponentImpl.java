/*
 * Builds the story component from a StoriesSharedModule and an AppComponent, and the Builder
 * requires both. initialize wraps the module's provider in a DoubleCheck, so every view model
 * injected through one component receives the same StoriesShared. Each public inject method
 * delegates to a private helper. The helper first sets the same five base fields from the app
 * component through FieldSetters, then sets StoriesShared, and for the page and story view models
 * further services. Every app component getter is null-checked, so a missing binding fails during
 * injection instead of surfacing later as a null field.
 */
package com.ralderia.ui.story;

import app.di.AppComponent;
import app.ui.base.FieldSetters;
import com.ralderia.ui.story.choice.ChoicePageBinder;
import com.ralderia.ui.story.choice.NumberedChoiceViewModel;
import com.ralderia.ui.story.choice.SingleChoiceViewModel;
import com.ralderia.ui.story.choice.ToggleChoiceViewModel;
import com.ralderia.ui.story.choice.UnnumberedChoiceViewModel;
import com.ralderia.ui.story.choice.YesNoViewModel;
import com.ralderia.ui.story.page.StoryPageBinder;
import com.ralderia.ui.story.page.StoryPageViewModel;
import com.ralderia.ui.story.pager.StoriesViewModel;
import com.ralderia.ui.story.pager.StoriesViewModelBinder;
import com.ralderia.ui.story.story.StoryViewModel;
import com.ralderia.ui.story.story.StoryViewModelInjector;

public final class StoryComponentImpl implements StoryComponent {
  /**
   * Created on the first get and cached afterwards. All eight helpers share it, so the pager,
   * page, story and choice view models see one StoriesShared.
   */
  private javax.inject.Provider<StoriesShared> storiesSharedProvider;

  /**
   * Source of every dependency other than the shared state. Its getters are called again on each
   * injection, so this class caches nothing from them.
   */
  private AppComponent appComponent;

  /**
   * The only way to get an instance, since the constructor is private and called only from
   * Builder.build.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck caches the first result under a lock, so later gets return the same object, even
    // when called from different threads.
    this.storiesSharedProvider = dagger.internal.DoubleCheck.provider(StoriesSharedProvider.create(builder.storiesSharedModule));
    // Builder.build has already rejected a null app component, so the getter calls in the helpers
    // always have a receiver.
    this.appComponent = builder.appComponent;
  }

  /**
   * Pager view model: the five base fields, then StoriesShared through StoriesViewModelBinder.
   */
  private StoriesViewModel injectFragmentMembers(StoriesViewModel instance) {
    // checkNotNull throws a NullPointerException with this message when a getter returns null. The
    // remaining fields are then left unset, while the ones already assigned stay set.
    FieldSetters.setHost(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getBindScheduler(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setAdsTracker(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getMeasureSettings(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setDialogState(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSpeakerRepository(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setOptions(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getProjectRepository(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setScreen(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    // Returns the cached instance, so this view model shares state with every page and choice view
    // model injected by the same component.
    StoriesViewModelBinder.setStoriesShared(instance, storiesSharedProvider.get());
    return instance;
  }

  /**
   * Toggle choice view model, reached through injectEntryView. Its shared state goes through
   * ChoicePageBinder, like the other choice types.
   */
  private ToggleChoiceViewModel injectEntryMembers(ToggleChoiceViewModel instance) {
    FieldSetters.setHost(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getBindScheduler(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setAdsTracker(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getMeasureSettings(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setDialogState(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSpeakerRepository(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setOptions(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getProjectRepository(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setScreen(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    // The same setter is used for all five choice view model types, so a change to
    // ChoicePageBinder affects every one of them.
    ChoicePageBinder.setStoriesShared(instance, storiesSharedProvider.get());
    return instance;
  }

  /**
   * Story page view model: on top of the shared state it also receives the object from
   * getPrefsStore.
   */
  private StoryPageViewModel injectPageMembers(StoryPageViewModel instance) {
    FieldSetters.setHost(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getBindScheduler(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setAdsTracker(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getMeasureSettings(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setDialogState(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSpeakerRepository(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setOptions(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getProjectRepository(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setScreen(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    StoryPageBinder.setStoriesShared(instance, storiesSharedProvider.get());
    // Runs after StoriesShared is assigned, so a null from getPrefsStore fails with the shared
    // state already in place.
    StoryPageBinder.setVimeoService(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getPrefsStore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Numbered choice: the same base fields and shared state as the other choice view models, with
   * nothing extra.
   */
  private NumberedChoiceViewModel injectNumberedChoiceMembers(NumberedChoiceViewModel instance) {
    FieldSetters.setHost(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getBindScheduler(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setAdsTracker(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getMeasureSettings(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setDialogState(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSpeakerRepository(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setOptions(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getProjectRepository(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setScreen(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    ChoicePageBinder.setStoriesShared(instance, storiesSharedProvider.get());
    return instance;
  }

  /**
   * Unnumbered choice: differs from the numbered helper only in its parameter type.
   */
  private UnnumberedChoiceViewModel injectUnnumberedChoiceMembers(UnnumberedChoiceViewModel instance) {
    FieldSetters.setHost(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getBindScheduler(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setAdsTracker(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getMeasureSettings(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setDialogState(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSpeakerRepository(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setOptions(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getProjectRepository(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setScreen(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    ChoicePageBinder.setStoriesShared(instance, storiesSharedProvider.get());
    return instance;
  }

  /**
   * Single choice: again the base fields and the ChoicePageBinder assignment only.
   */
  private SingleChoiceViewModel injectSingleChoiceMembers(SingleChoiceViewModel instance) {
    FieldSetters.setHost(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getBindScheduler(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setAdsTracker(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getMeasureSettings(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setDialogState(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSpeakerRepository(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setOptions(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getProjectRepository(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setScreen(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    ChoicePageBinder.setStoriesShared(instance, storiesSharedProvider.get());
    return instance;
  }

  /**
   * Yes/no choice: the same two steps as the other choice helpers.
   */
  private YesNoViewModel injectYesNoMembers(YesNoViewModel instance) {
    FieldSetters.setHost(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getBindScheduler(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setAdsTracker(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getMeasureSettings(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setDialogState(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSpeakerRepository(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setOptions(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getProjectRepository(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setScreen(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    ChoicePageBinder.setStoriesShared(instance, storiesSharedProvider.get());
    return instance;
  }

  /**
   * Story view model, reached through injectStoryPageView. It uses StoryViewModelInjector and
   * receives two more app component objects besides the shared state.
   */
  private StoryViewModel injectStoryPageMembers(StoryViewModel instance) {
    FieldSetters.setHost(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getBindScheduler(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setAdsTracker(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getMeasureSettings(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setDialogState(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSpeakerRepository(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setOptions(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getProjectRepository(), "Cannot return null from a non-@Nullable component method"));
    FieldSetters.setScreen(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method"));
    // The result of getLocalPrefs is assigned through injectStoryService; getSearchEngine below
    // goes through injectActionsDispatcher.
    StoryViewModelInjector.injectStoryService(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getLocalPrefs(), "Cannot return null from a non-@Nullable component method"));
    StoryViewModelInjector.injectStoriesShared(instance, storiesSharedProvider.get());
    // Set last, so a null from getSearchEngine fails after the story service and the shared state
    // have already been assigned.
    StoryViewModelInjector.injectActionsDispatcher(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSearchEngine(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void injectSingleChoiceView(SingleChoiceViewModel view) {
    // The helper's return value is dropped, because the passed instance is changed in place.
    injectSingleChoiceMembers(view);
  }

  @Override
  public void injectUnnumberedChoiceView(UnnumberedChoiceViewModel view) {
    injectUnnumberedChoiceMembers(view);
  }

  @Override
  public void injectStoryPageView(StoryViewModel view) {
    injectStoryPageMembers(view);
  }

  @Override
  public void injectFragment(StoriesViewModel fragment) {
    injectFragmentMembers(fragment);
  }

  @Override
  public void injectPageView(StoryPageViewModel view) {
    injectPageMembers(view);
  }

  @Override
  public void injectEntryView(ToggleChoiceViewModel view) {
    injectEntryMembers(view);
  }

  @Override
  public void injectNumberedChoiceView(NumberedChoiceViewModel view) {
    injectNumberedChoiceMembers(view);
  }

  @Override
  public void injectYesNoView(YesNoViewModel view) {
    injectYesNoMembers(view);
  }

  /**
   * Private so that only Builder.build can construct, after checking its inputs; initialize runs
   * once here.
   */
  private StoryComponentImpl(Builder builder) {
    this.initialize(builder);
  }

  /**
   * Collects the two required inputs. Each setter rejects null immediately, and build rejects any
   * input that was never set.
   */
  public static final class Builder {
    private StoriesSharedModule storiesSharedModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder storiesSharedModule(StoriesSharedModule storiesSharedModule) {
      // A null argument fails here at the call site instead of in build.
      this.storiesSharedModule = dagger.internal.Preconditions.checkNotNull(storiesSharedModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public StoryComponent build() {
      // Example: builder().appComponent(c).build() without a module throws IllegalStateException
      // whose message starts with StoriesSharedModule's canonical class name.
      if (storiesSharedModule == null) {
        throw new IllegalStateException(StoriesSharedModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build gets its own DoubleCheck cache. Two components built from one module still hand
      // out that module's single instance.
      return new StoryComponentImpl(this);
    }
  }
}
