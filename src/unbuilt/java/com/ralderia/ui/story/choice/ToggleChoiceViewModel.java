package com.ralderia.ui.story.choice;

import android.app.Application;

import androidx.lifecycle.q;

import app.story.model.StoryPage;
import app.ui.util.LocaleUtilsKt;

public final class ToggleChoiceViewModel extends ChoicePageViewModel {

    public final q<Boolean> getSubtitleEnabled() { return subtitleEnabled; }

    public final q<Boolean> getTitleEnabled() { return titleEnabled; }

    @Override
    public void startObservers() {
        super.startObservers();

        // Each flag is true only when the page enables it and the localized text is non-empty.
        // Both stay false until startObservers runs.
        titleEnabled.j(getPage().getShowTitle() && LocaleUtilsKt.pickLocalizedEntry(getPage()).getTitle().length() > 0);
        subtitleEnabled.j(getPage().getShowDesc() && LocaleUtilsKt.pickLocalizedEntry(getPage()).getDesc().length() > 0);

    }

      public ToggleChoiceViewModel(final StoryPage pageA, final Application applicationA) {
        super(pageA, applicationA);
        titleEnabled = new q(false);
        subtitleEnabled = new q(false);
    }

    private final q<Boolean> titleEnabled;
    private final q<Boolean> subtitleEnabled;

}
