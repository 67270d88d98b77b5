package com.ralderia.ui.story.choice;

import android.app.Application;

import androidx.lifecycle.q;

import app.binding.ViewModelBinder;
import app.story.model.StoryPage;
import app.story.model.StoryPageVariant;

import com.ralderia.classes.util.ValueExtKt;

import java.util.ArrayList;
import java.util.List;

public final class UnnumberedChoiceViewModel extends ChoicePageViewModel implements SelectionListener {

    public final q<String> getSummary() { return summary; }

    public final q<List<ChoiceItem>> getItems() { return items; }

    public final void submitSelection() {
        submitChoices(kotlin.c0.m.s0(ValueExtKt.requireValue(rxSelected)), kotlin.c0.m.e());
    }

    // Selects the code if it is not selected yet, otherwise deselects it
    @Override
    public void toggleCode(String code) {
        // Same toggle rule as the numbered page: a code is added if absent and removed otherwise,
        // so it never appears twice.
        List list = kotlin.c0.m.D0(ValueExtKt.requireValue(rxSelected));
        if (list.indexOf(code) == -1) {
            list.add(code);
      } else {
            list.remove(code);
      }

        rxSelected.e((List)list);
    }

    @Override
    public void startObservers() {
        super.startObservers();


        summary.j(buildSelectionSummary());
        ViewModelBinder.BindingDefaults.bindMapped(this, rxSelected, items, new kotlin.h0.c.l<List<String>, List<ChoiceItem>>() {

            @Override
            public List<ChoiceItem> a(List<String> selected) {
                Iterable<StoryPageVariant> variants = getPage().getVariants();
                List<ChoiceItem> result = new ArrayList<>(kotlin.c0.m.o(variants, 10));
                for (StoryPageVariant variant : variants) {
                    // Position still tracks the selection index, -1 when unselected, but numbered
                    // false keeps labels free of a number prefix. A selection change still alters
                    // position, which isSameItem compares.
                    result.add(new ChoiceItem(variant, selected.indexOf(variant.getCode()), false, UnnumberedChoiceViewModel.this));
                }
                return result;
          }
      }, null, 8, null);
  }

    public UnnumberedChoiceViewModel(StoryPage pageA, Application applicationA) {
        super(pageA, applicationA);
        rxSelected = e.a.a.j.a_2.u0(kotlin.c0.m.e());
        summary = new q("");
        items = new q(kotlin.c0.m.e());
  }

    private final q<List<ChoiceItem>> items;

    private final q<String> summary;


    private final e.a.a.j.a_2<List<String>> rxSelected;
}
