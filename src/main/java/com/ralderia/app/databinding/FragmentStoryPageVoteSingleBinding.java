/*
 * Tracks five dirty bits and applies them in executeBindings. Each of the three LiveData slots
 * (title, subtitle, items) is rebound when its own bit, the new-model bit or the full-rebind bit
 * is set, and the dirty helper computes that test. The bits come from setViewModel, invalidateAll
 * and onFieldChange and are swapped out under the lock before use. The RecyclerView comes from the
 * parent StoryListBinding as storyList, and the model is stored in the inherited mViewModel.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerViewBindingAdapters;
import app.binding.VisibilityConverter;

import com.ralderia.ui.story.choice.ChoiceItem;
import com.ralderia.ui.story.choice.SingleChoiceViewModel;

import java.util.List;

/**
 * Binds a single-choice story page: its title, its subtitle (hidden when empty) and the list of
 * choices, each from a LiveData of SingleChoiceViewModel. Bits 0x1 title, 0x2 subtitle and 0x4
 * items follow local fields 0 to 2; 0x8 marks a new model and 0x10 a full rebind.
 */
public class FragmentStoryPageVoteSingleBinding extends StoryListBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private static final long MODEL = 0x8L;
    private static final long ALL = 0x10L;

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView subtitleView;

    public FragmentStoryPageVoteSingleBinding(DataBindingComponent bindingComponent, View root) {
        // Four tagged views are mapped: root, title and subtitle at 0 to 2, and the list at 3,
        // which goes to the parent constructor rather than to a field here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentStoryPageVoteSingleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (RecyclerView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.storyList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = ALL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(SingleChoiceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= MODEL;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only LiveData change ids (0) count. Slot 1 sets 0x2 and rebinds only the subtitle and
        // its visibility.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private Object read(int slot, LiveData<?> liveData) {
        updateLiveDataRegistration(slot, liveData);
        // Typed as LiveData<?> because the slots mix String and List values; callers cast the
        // result.
        return liveData != null ? liveData.getValue() : null;
    }

    private static boolean dirty(long flags, int slot) {
        // For slot 2 the mask is 0x4 | 0x8 | 0x10 = 0x1C, so an item change, a new model or a full
        // rebind each resubmit the list.
        return (flags & ((1L << slot) | MODEL | ALL)) != 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        SingleChoiceViewModel vm = this.mViewModel;
        if (dirty(flags, 0)) {
            TextViewBindingAdapter.setText(titleView, (String) read(0, vm != null ? vm.getTitle() : null));
        }
        if (dirty(flags, 1)) {
            String subtitle = (String) read(1, vm != null ? vm.getSubtitle() : null);
            TextViewBindingAdapter.setText(subtitleView, subtitle);
            // Both null and an empty string pass false to VisibilityConverter; only a subtitle
            // with at least one character passes true.
            subtitleView.setVisibility(VisibilityConverter.toVisibility(subtitle != null && subtitle.length() > 0));
        }
        if (dirty(flags, 2)) {
            // The unchecked cast relies on getItems holding a List<ChoiceItem>; with no model,
            // null is submitted.
            RecyclerViewBindingAdapters.submitValue(storyList,
                    (List<ChoiceItem>) read(2, vm != null ? vm.getItems() : null));
        }
    }
}
