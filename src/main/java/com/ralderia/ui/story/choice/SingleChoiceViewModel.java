/*
 * Drives a single-answer page. It lists every variant as an unnumbered item and submits as soon as
 * any one is toggled, so there is no separate submit step.
 */
package com.ralderia.ui.story.choice;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.story.model.StoryPage;
import app.story.model.StoryPageVariant;

import java.util.ArrayList;
import java.util.List;

public final class SingleChoiceViewModel extends ChoicePageViewModel implements SelectionListener {

    public final MutableLiveData<List<ChoiceItem>> getItems() { return items; }

    @Override
    public void toggleCode(String code) {
        // The toggled code is sent as a one-element list with an empty values list.
        submitChoices(kotlin.collections.CollectionsKt.listOf(code), kotlin.collections.CollectionsKt.emptyList());
    }

    @Override
    public void startObservers() {
        super.startObservers();


        Iterable<StoryPageVariant> variants = getPage().getVariants();
        List<ChoiceItem> result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(variants, 10));
        for (StoryPageVariant variant : variants) {
            // Position 0 is fixed here, and with numbered false the label never gets a prefix.
            result.add(new ChoiceItem(variant, 0, false, this));
      }

        // The list is built from the page's variants each time startObservers runs and does not
        // change with selection.
        items.postValue(result);
  }

    public SingleChoiceViewModel(StoryPage pageA, Application applicationA) {
        super(pageA, applicationA);
        items = new MutableLiveData(kotlin.collections.CollectionsKt.emptyList());
  }

    private final MutableLiveData<List<ChoiceItem>> items;
}
