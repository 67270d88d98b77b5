/*
 * Drives a multi-select page whose items show no selection numbers. Like the numbered page,
 * rxSelected keeps the chosen codes, toggleCode adds or removes a code and emits the new list, and
 * the binder's mapping function rebuilds one item per variant. submitSelection sends the codes
 * sorted rather than in pick order. The selection hint is exposed under both getSummary and
 * getDate.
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

public final class UnnumberedChoiceViewModel extends ChoicePageViewModel implements SelectionListener {

    public final MutableLiveData<String> getSummary() { return summary; }

    /** The summary under the name the vote_multi binding reads it by (its third text view). */
    public final MutableLiveData<String> getDate() { return summary; }

    public final MutableLiveData<List<ChoiceItem>> getItems() { return items; }

    public final void submitSelection() {
        // Sorting makes the submitted list independent of click order: picking c then a sends [a,
        // c].
        submitChoices(kotlin.collections.CollectionsKt.sorted(ValueExtKt.requireValue(rxSelected)), kotlin.collections.CollectionsKt.emptyList());
    }

    // Selects the code if it is not selected yet, otherwise deselects it
    @Override
    public void toggleCode(String code) {
        // Works on a mutable copy and emits it. A code toggled twice ends up absent, so the
        // selection never holds the same code twice.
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


        // The hint is computed once from the page's bounds and does not follow the current
        // selection.
        summary.postValue(buildSelectionSummary());
        ViewModelBinder.BindingDefaults.bindT$default(this, rxSelected, items, new kotlin.jvm.functions.Function1<List<String>, List<ChoiceItem>>() {

            @Override
            public List<ChoiceItem> invoke(List<String> selected) {
                Iterable<StoryPageVariant> variants = getPage().getVariants();
                List<ChoiceItem> result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(variants, 10));
                for (StoryPageVariant variant : variants) {
                    // Position is still the index in the selection, or -1, and it feeds
                    // isSameItem. With numbered false, the label stays plain.
                    result.add(new ChoiceItem(variant, selected.indexOf(variant.getCode()), false, UnnumberedChoiceViewModel.this));
                }
                return result;
          }
      }, null, 8, null);
  }

    public UnnumberedChoiceViewModel(StoryPage pageA, Application applicationA) {
        super(pageA, applicationA);
        rxSelected = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(kotlin.collections.CollectionsKt.emptyList());
        summary = new MutableLiveData("");
        items = new MutableLiveData(kotlin.collections.CollectionsKt.emptyList());
  }

    private final MutableLiveData<List<ChoiceItem>> items;

    private final MutableLiveData<String> summary;


    private final io.reactivex.rxjava3.subjects.BehaviorSubject<List<String>> rxSelected;
}
