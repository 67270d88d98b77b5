/*
 * Splits its work between executeBindings and onViewClickIndex. executeBindings rebinds the title,
 * the subtitle and the two button labels from four LiveData slots, and onViewClickIndex turns
 * presses into chooseYes or chooseNo on the current model. Each slot is rebound when its own bit,
 * the new-model bit 0x10 or the full-rebind bit 0x20 is set. The bits come from onFieldChange,
 * setViewModel and invalidateAll and are taken and cleared under the lock. The button listeners
 * are fixed objects, so only a full rebind attaches them.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.VisibilityConverter;

import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.story.choice.YesNoViewModel;

/**
 * Binds a yes/no story page to a YesNoViewModel: title, subtitle (hidden when empty) and the two
 * answer buttons with their labels. Bits 0x1 title, 0x2 subtitle, 0x4 yes label and 0x8 no label
 * follow local fields 0 to 3; 0x10 marks a new model and 0x20 a full rebind.
 */
public class FragmentStoryPageYesNoBinding extends StoryYesNoBinding implements ViewClickListener.ViewClickHandler {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private static final long MODEL = 0x10L;
    private static final long ALL = 0x20L;

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView subtitleView;
    private final Button yesButton;
    private final Button noButton;
    /**
     * Wrap this binding with indices 1 and 2, which onViewClickIndex uses to tell the buttons
     * apart.
     */
    private final View.OnClickListener yesListener;
    private final View.OnClickListener noListener;

    public FragmentStoryPageYesNoBinding(DataBindingComponent bindingComponent, View root) {
        // Five tagged views are mapped: the root at 0, the title and subtitle at 1 and 2, and the
        // yes and no buttons at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentStoryPageYesNoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per LiveData slot 0 to 3.
        super(bindingComponent, root, 4);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.yesButton = (Button) bindings[3];
        this.yesButton.setTag(null);
        this.noButton = (Button) bindings[4];
        this.noButton.setTag(null);
        setRootTag(root);
        this.yesListener = new ViewClickListener(this, 1);
        this.noListener = new ViewClickListener(this, 2);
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
    public void setViewModel(YesNoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= MODEL;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 3 (no label) sets 1L << 3 = 0x8, just under MODEL at 0x10, so the four slot
            // bits never overlap the model and full-rebind bits.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void onViewClickIndex(int index, View view) {
        YesNoViewModel model = this.viewModel;
        if (model == null) {
            return;
        }
        // Index 1 is the yes listener; every other index, in practice 2 from the no listener,
        // chooses no.
        if (index == 1) {
            model.chooseYes();
        } else {
            model.chooseNo();
        }
    }

    private String read(int slot, LiveData<String> liveData) {
        updateLiveDataRegistration(slot, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    private static boolean dirty(long flags, int slot) {
        // For slot 3 the mask is 0x8 | 0x10 | 0x20 = 0x38.
        return (flags & ((1L << slot) | MODEL | ALL)) != 0;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        YesNoViewModel vm = this.viewModel;
        if (dirty(flags, 0)) {
            TextViewBindingAdapter.setText(titleView, read(0, vm != null ? vm.getTitle() : null));
        }
        if (dirty(flags, 1)) {
            String subtitle = read(1, vm != null ? vm.getSubtitle() : null);
            TextViewBindingAdapter.setText(subtitleView, subtitle);
            // A null or empty subtitle passes false to VisibilityConverter; one or more characters
            // pass true.
            subtitleView.setVisibility(VisibilityConverter.toVisibility(subtitle != null && subtitle.length() > 0));
        }
        if (dirty(flags, 2)) {
            // With no model or no value, each button label is set to null text.
            TextViewBindingAdapter.setText(yesButton, read(2, vm != null ? vm.getYesLabel() : null));
        }
        if (dirty(flags, 3)) {
            TextViewBindingAdapter.setText(noButton, read(3, vm != null ? vm.getNoLabel() : null));
        }
        if ((flags & ALL) != 0) {
            yesButton.setOnClickListener(yesListener);
            noButton.setOnClickListener(noListener);
        }
    }
}
