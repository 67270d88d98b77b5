/*
 * Adds two flags to the base page view model that say whether the page's title and description
 * should be shown.
 */
package com.ralderia.ui.story.choice;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.story.model.StoryPage;
import app.ui.util.LocaleUtilsKt;

public final class ToggleChoiceViewModel extends ChoicePageViewModel {

    public final MutableLiveData<Boolean> getSubtitleEnabled() { return subtitleEnabled; }

    public final MutableLiveData<Boolean> getTitleEnabled() { return titleEnabled; }

    @Override
    public void startObservers() {
        super.startObservers();

        // The title shows only when the page enables it and its localized title is non-empty. The
        // description follows the same rule with showDesc.
        titleEnabled.postValue(getPage().getShowTitle() && LocaleUtilsKt.pickLocalizedEntry(getPage()).getTitle().length() > 0);
        subtitleEnabled.postValue(getPage().getShowDesc() && LocaleUtilsKt.pickLocalizedEntry(getPage()).getDesc().length() > 0);

    }

      public ToggleChoiceViewModel(final StoryPage pageA, final Application applicationA) {
        super(pageA, applicationA);
        // Both flags start false until startObservers posts the real values.
        titleEnabled = new MutableLiveData(false);
        subtitleEnabled = new MutableLiveData(false);
    }

    private final MutableLiveData<Boolean> titleEnabled;
    private final MutableLiveData<Boolean> subtitleEnabled;

}
