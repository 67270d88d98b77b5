/*
 * Drives a multi-select page where selected variants show their pick order as a number. rxSelected
 * holds the ordered list of chosen codes, and toggleCode adds or removes a code and emits the new
 * list. The mapping function handed to the binder turns a selection list into one ChoiceItem per
 * page variant, numbered by the variant's index in that list. submitSelection sends the codes in
 * the order they were picked.
 */
package com.ralderia.ui.story.choice;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.ViewModelBinder;
import app.story.model.StoryPage;
import app.story.model.StoryPageVariant;

import com.ralderia.classes.util.ValueExtKt;

import java.util.ArrayList;
import java.util.List;

public final class NumberedChoiceViewModel extends ChoicePageViewModel implements SelectionListener {

    public final MutableLiveData<String> getSummary() { return summary; }

    public final MutableLiveData<List<ChoiceItem>> getItems() { return items; }

    public final void submitSelection() {
        // The subject is created with an empty default, so it has a current list even before any
        // toggle.
        submitChoices(ValueExtKt.requireValue(rxSelected), kotlin.collections.CollectionsKt.emptyList());
    }

    // Selects the code if it is not selected yet, otherwise deselects it
    @Override
    public void toggleCode(String code) {
        // Works on a new mutable copy and emits it. Removing a code shifts later ones down: taking
        // a from [a, b, c] renumbers b and c from 2 and 3 to 1 and 2.
        List list = kotlin.collections.CollectionsKt.toMutableList(ValueExtKt.requireValue(rxSelected));
        if (list.indexOf(code) == -1) {
            list.add(code);
      } else {
            list.remove(code);
      }

        rxSelected.onNext((List)list);
    }

    @Override
    public void startObservers() {
        super.startObservers();


        summary.postValue(buildSelectionSummary());


        ViewModelBinder.BindingDefaults.bindT$default(this, rxSelected, items, new kotlin.jvm.functions.Function1<List<String>, List<ChoiceItem>>() {

            @Override
            public List<ChoiceItem> invoke(List<String> selected) {
                Iterable<StoryPageVariant> variants = getPage().getVariants();
                List<ChoiceItem> result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(variants, 10));
                for (StoryPageVariant variant : variants) {
                    // Unselected variants get position -1 and so no number prefix.
                    result.add(new ChoiceItem(variant, selected.indexOf(variant.getCode()), true, NumberedChoiceViewModel.this));
                }
                return result;
          }
      }, null, 8, null);
  }

    public NumberedChoiceViewModel(StoryPage pageA, Application applicationA) {
        super(pageA, applicationA);
        rxSelected = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(kotlin.collections.CollectionsKt.emptyList());
        summary = new MutableLiveData("");
        items = new MutableLiveData(kotlin.collections.CollectionsKt.emptyList());
  }

    private final MutableLiveData<List<ChoiceItem>> items;

    private final MutableLiveData<String> summary;


    private final io.reactivex.rxjava3.subjects.BehaviorSubject<List<String>> rxSelected;
}
