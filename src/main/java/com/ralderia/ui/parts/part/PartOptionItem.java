/*
 * Row data for one selectable category in the part screen's option list, carrying its title and
 * whether it is selected. A click goes back through the weak reference to the parent view model,
 * which must implement OptionSelectListener to react.
 */
package com.ralderia.ui.parts.part;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.MainViewModel;
import app.ui.base.WeakViewItem;

import java.lang.ref.WeakReference;

public final class PartOptionItem extends WeakViewItem {
    private final PartCategory option;
    private final String title;
    private final boolean selected;

    public PartOptionItem(PartCategory option, String title, boolean selected, MainViewModel parent) {
        super(null, parent, 1, null);
        this.option = option;
        this.title = title;
        this.selected = selected;
    }

    @Override
    public boolean isSameItem(WeakViewItem newItem) {
        // Two items match here only when title and selected flag are both equal; the category
        // itself is not compared.
        return (newItem instanceof PartOptionItem) && Intrinsics.areEqual(this.title, ((PartOptionItem) newItem).title) && this.selected == ((PartOptionItem) newItem).selected;
    }

    @Override
    public boolean isSameContent(WeakViewItem newItem) {
        // Only the category is compared here.
        return (newItem instanceof PartOptionItem) && this.option == ((PartOptionItem) newItem).option;
    }

    public final PartCategory getOption() {
        return this.option;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void dispatchClick() {
        // If the parent has been collected, or does not implement OptionSelectListener, the click
        // is silently dropped.
        WeakReference<MainViewModel> viewRef = getViewRef();
        MainViewModel mainViewModel = viewRef != null ? viewRef.get() : null;
        OptionSelectListener optionSelectListener = mainViewModel instanceof OptionSelectListener ? (OptionSelectListener) mainViewModel : null;
        if (optionSelectListener != null) {
            optionSelectListener.onOptionSelected(this.option);
        }
    }
}
