/*
 * Drives a two-button page that answers with the literal codes "yes" or "no". startObservers finds
 * the variants with those codes and uses their localized titles as button labels. It falls back to
 * "Yes" and "No" when the variant, its localized text or its title is absent. Each button method
 * submits its code at once through submitChoices.
 */
package com.ralderia.ui.story.choice;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.story.model.StoryPage;
import app.story.model.StoryPageVariant;
import app.story.model.StoryPageVariantLocale;
import app.ui.util.LocaleUtilsKt;

public final class YesNoViewModel extends ChoicePageViewModel {

    public final MutableLiveData<String> getYesLabel() { return yesLabel; }

    public final MutableLiveData<String> getNoLabel() { return noLabel; }

    public final void chooseNo() {
        // The submitted code is the literal "no", whichever variant supplied the label.
        submitChoices(kotlin.collections.CollectionsKt.listOf("no"), kotlin.collections.CollectionsKt.emptyList());
  }

    public final void chooseYes() {
        submitChoices(kotlin.collections.CollectionsKt.listOf("yes"), kotlin.collections.CollectionsKt.emptyList());
  }

    @Override
    public void startObservers() {
        super.startObservers();

        // Labels come from the localized variant titles, with fixed fallbacks
        StoryPageVariant yesVariant = null;
        // Only the first variant whose code equals "yes" is used.
        for (StoryPageVariant variant : getPage().getVariants()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(variant.getCode(), "yes")) {
                yesVariant = variant;
                break;
            }
        }
        String yes = "Yes";
        if (yesVariant != null) {
            StoryPageVariantLocale locale = LocaleUtilsKt.pickLocalizedText(yesVariant);
            if (locale != null) {
                String localized = locale.getTitle();
                if (localized != null) {
                    yes = localized;
                }
            }
        }
        yesLabel.postValue(yes);

        StoryPageVariant noVariant = null;
        for (StoryPageVariant variant : getPage().getVariants()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(variant.getCode(), "no")) {
                noVariant = variant;
                break;
            }
        }
        String no = "No";
        if (noVariant != null) {
            StoryPageVariantLocale locale = LocaleUtilsKt.pickLocalizedText(noVariant);
            if (locale != null) {
                String localized = locale.getTitle();
                if (localized != null) {
                    no = localized;
                }
            }
        }
        noLabel.postValue(no);
  }

    public YesNoViewModel(StoryPage pageA, Application applicationA) {
        super(pageA, applicationA);
        // Both labels stay empty until startObservers posts them.
        yesLabel = new MutableLiveData("");
        noLabel = new MutableLiveData("");
  }

    private final MutableLiveData<String> noLabel;
    private final MutableLiveData<String> yesLabel;
}
