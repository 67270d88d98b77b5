/*
 * Injection entry points for the story view models. Each method fills the fields of one view model
 * type, including the shared story state, on the instance passed in. StoryComponentHolder exposes
 * it to whatever needs to inject.
 */
package com.ralderia.ui.story;

import com.ralderia.ui.story.choice.NumberedChoiceViewModel;
import com.ralderia.ui.story.choice.SingleChoiceViewModel;
import com.ralderia.ui.story.choice.ToggleChoiceViewModel;
import com.ralderia.ui.story.choice.UnnumberedChoiceViewModel;
import com.ralderia.ui.story.choice.YesNoViewModel;
import com.ralderia.ui.story.page.StoryPageViewModel;
import com.ralderia.ui.story.pager.StoriesViewModel;
import com.ralderia.ui.story.story.StoryViewModel;

public interface StoryComponent {
  void injectSingleChoiceView(SingleChoiceViewModel view);

  void injectUnnumberedChoiceView(UnnumberedChoiceViewModel view);

  void injectStoryPageView(StoryViewModel view);

  void injectFragment(StoriesViewModel fragment);

  void injectPageView(StoryPageViewModel view);

  void injectEntryView(ToggleChoiceViewModel view);

  void injectNumberedChoiceView(NumberedChoiceViewModel view);

  void injectYesNoView(YesNoViewModel view);
}
