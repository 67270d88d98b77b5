/*
 * Turns one variant of a story page into a list row that holds the variant's code, localized
 * title, position and a numbered flag, and builds its display label from these. When toggle is
 * called, it finds the owning view model through the weak view reference. If that model is a
 * SelectionListener, it receives the code, and the multi-select models then rebuild their item
 * lists with new positions.
 */
package com.ralderia.ui.story.choice;

import app.story.model.StoryPageVariant;
import app.ui.base.MainViewModel;
import app.ui.base.WeakViewItem;
import app.ui.util.LocaleUtilsKt;

import java.lang.ref.WeakReference;

public final class ChoiceItem extends WeakViewItem {

    public final int getPosition() { return position; }

    // Numbered items are prefixed with their 1-based position
    public final String getLabel() {
        // The multi-select models pass the code's index in the selection as position, which is -1
        // when the code is unselected. So only selected, numbered items get a prefix: position 0
        // with title "Red" gives "1. Red".
        if (numbered && position >= 0) {
            return position + 1 + ". " + title;
        }

        return title;
    }

    @Override
    public boolean isSameContent(WeakViewItem newItemA) {
        // Content equality rests on the code alone.
        return newItemA instanceof ChoiceItem && kotlin.jvm.internal.Intrinsics.areEqual(code, ((ChoiceItem)newItemA).code);
  }

    @Override
    public boolean isSameItem(WeakViewItem newItemA) {
        // Item identity compares title, position and the numbered flag, so a row whose selection
        // rank changes counts as a different item.
        return newItemA instanceof ChoiceItem && kotlin.jvm.internal.Intrinsics.areEqual(title, ((ChoiceItem)newItemA).title) && position == ((ChoiceItem)newItemA).position && numbered == ((ChoiceItem)newItemA).numbered;
  }

    public final void toggle() {
        SelectionListener listener = null;
        WeakReference<MainViewModel> reference = getViewRef();
        MainViewModel view;
        // If the reference is missing or its model has been collected, view stays null and the
        // toggle is dropped without effect.
        if (reference != null) {
            view = reference.get();
      } else {
            view = null;
      }

        if (view instanceof SelectionListener) {
            listener = (SelectionListener) view;
      }

        if (listener != null) {
            listener.toggleCode(code);
      }

  }

    public ChoiceItem(StoryPageVariant variantA, int positionA, boolean numberedA, MainViewModel parentA) {
        this(variantA.getCode(), LocaleUtilsKt.pickLocalizedText(variantA).getTitle(), positionA, numberedA, parentA);
  }

    public ChoiceItem(String codeA, String titleA, int positionA, boolean numberedA, MainViewModel parentA) {
        super(null, parentA, 1, null);
        this.code = codeA;
        this.title = titleA;
        this.position = positionA;
        this.numbered = numberedA;
  }

    private final boolean numbered;
    private final int position;
    private final String title;
    private final String code;
}
