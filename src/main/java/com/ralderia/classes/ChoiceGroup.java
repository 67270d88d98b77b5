package com.ralderia.classes;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ralderia.app.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * ChoiceGroup is a generic class for managing a selection of options presented as a linear array of TextViews.
 * Selection state for each option is shown with a check mark drawable on the TextView.
 */
public class ChoiceGroup<V> {


    /*
     * Validates a single value choice
     */
    public interface SingleSelectValidator<U> {
        boolean accepts(U value);
    }

    /*
     * Validates a set of choices
     */
    public interface MultiSelectValidator<U> {
        boolean accepts(Set<U> selection);
    }


    /**
     * Single-select mode: a click replaces the whole selection if the validator accepts the
     * clicked item.
     */
    public ChoiceGroup(V[] items, ViewGroup container, SingleSelectValidator<V> validator) {

        singleValidator = validator;
        selectedSet = new HashSet<V>(1);
        bindItems(items, container);
    }

    /**
     * Multi-select mode: clicks toggle items, subject to the validator.
     */
    public ChoiceGroup(V[] items, ViewGroup container, MultiSelectValidator<V> validator) {

        multiValidator = validator;
        selectedSet = new HashSet<V>(items.length);
        bindItems(items, container);
    }


    private void bindItems(V[] items, ViewGroup container) {
        this.items = items;
        this.container = container;
        // Child ids are overwritten with their position so a click can index items. items must be
        // at least as long as the child count.
        for(int i = 0; i < container.getChildCount(); i ++) {
            container.getChildAt(i).setId(i);
            container.getChildAt(i).setOnClickListener(v -> onItemClicked(v));
        }
    }

    private void onItemClicked(View view) {
        // A rejected click in single mode changes nothing, because multiValidator is null in that
        // mode.
        if(singleValidator != null && singleValidator.accepts(items[view.getId()])) {
            selectOnly(items[view.getId()]);
        } else if(multiValidator != null && multiValidator.accepts(selectedSet)) {
            // The current set is first validated as a gate. The change is then built on a copy and
            // validated again before it is committed.
            Set<V> newSelection = new HashSet<>(selectedSet);
            V item = items[view.getId()];
            // The primary is compared by reference. Clicking it collapses the selection to the
            // primary alone.
            if(selected != null && item == selected) {
                newSelection.clear();
                newSelection.add(item);
            } else {
                // Any other click drops the primary and toggles the item. For example, with {P},
                // clicking A gives {A}, clicking B gives {A, B}, and clicking P gives {P}.
                if (selected != null) newSelection.remove(selected);
                if (newSelection.contains(item)) {
                    newSelection.remove(item);
                } else {
                    newSelection.add(item);
                }
            }
            if(multiValidator.accepts(newSelection)) {
                selectedSet.clear();
                selectedSet.addAll(newSelection);
            }
        }
        // This runs even when the change was rejected, so the check marks always mirror
        // selectedSet.
        refreshDrawables();
    }

    /**
     * One tinted drawable instance is shared by every checked row.
     */
    private void refreshDrawables() {
        Drawable d = DrawableCompat.wrap(ContextCompat.getDrawable(container.getContext(), R.drawable.ic_baseline_check_24));
        int color = ContextCompat.getColor(container.getContext(), R.color.colorPrimary);
        DrawableCompat.setTint(d, color);
        for(int i = 0; i < container.getChildCount(); i ++) {
            android.widget.TextView v = (android.widget.TextView) container.getChildAt(i);
            // This relies on the children staying in the same order as items.
            V item = items[i];
            if(selectedSet.contains(item)) {
                v.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
            } else {
                v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    public void setContainerVisibility(int visibility) {
        container.setVisibility(visibility);
    }

    /*
     * Selects a single item by passing reference to an item,
     * without consulting the validators.
     * Passing null is permitted.
     */
    public void selectOnly(final V item) {
        // This bypasses both validators. A null item is stored as a member of the set.
        selectedSet.clear();
        selectedSet.add(item);
        refreshDrawables();
    }

    /*
     * For multi selection, sets a primary.
     * Passing null is permitted to clear the primary.
     */
    public void selectPrimary(final V item) {
        // The primary also becomes the only selected item.
        selected = item;
        selectOnly(item);
    }

    /*
     * Sets the selection to the given items.
     * If the primary is among them, only the primary stays selected.
     */
    public void setSelection(V[] selectedItems) {
        selectedSet.clear();
        Collections.addAll(selectedSet, selectedItems);
        // If the primary is among the requested items, it wins and every other requested item is
        // discarded.
        if(selected != null && selectedSet.contains(selected)) {
            selectedSet.clear();
            selectedSet.add(selected);
        }
        refreshDrawables();
    }

    public void setItemText(V item, CharSequence text) {
        TextView v = viewFor(item);
        v.setText(text);
    }

    /**
     * Items are matched with equals, unlike the reference check used for the primary. The result
     * is null when no item matches.
     */
    private TextView viewFor(V item) {
        for(int i = 0; i < items.length; i++) {
            if(items[i].equals(item)) {
                return (TextView) container.getChildAt(i);
            }
        }
        return null;
    }

    private ViewGroup container = null;
    private V[] items = null;
    private SingleSelectValidator<V> singleValidator = null;
    private MultiSelectValidator<V> multiValidator = null;

    /**
     * The primary stays set until selectPrimary is called again; clicks never change it.
     */
    private V selected = null;
    private HashSet<V> selectedSet = null;
}
