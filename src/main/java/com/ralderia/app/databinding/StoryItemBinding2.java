/*
 * Binds a story list row one way to an UnnumberedChoiceViewModel. Title, subtitle, date and
 * button-label LiveData become text, a list LiveData is submitted to the inherited RecyclerView,
 * and a button click submits the current selection. Five LiveData slots each own one bit of
 * mDirtyFlags, and executeBindings reads and applies only what the set bits select. The title and
 * subtitle views also get their visibility from whether their text is non-empty.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.story.choice.ChoiceItem;
import com.ralderia.ui.story.choice.UnnumberedChoiceViewModel;
import app.binding.RecyclerViewBindingAdapters;
import app.binding.VisibilityConverter;

/**
 * Implements the click handler so the ViewClickListener built in the constructor can take this
 * binding as its handler.
 */
public class StoryItemBinding2 extends StoryListViewBinding implements com.ralderia.app.bindings.ViewClickListener.ViewClickHandler {
    /**
     * With no includes and no id-mapped views, mapBindings finds all six views by their binding
     * tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mRoot;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView dateView;
    private final Button playButton;
    private final View.OnClickListener clickListener;
    /**
     * Bits 0x1 to 0x10 are LiveData slots 0 to 4; 0x20 marks a new view model, and 0x40 marks a
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    public StoryItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the LiveData slot count. Array layout: 0 root, 1 to 3 the text views, 4 the list
        // the superclass keeps as itemList, 5 the button.
        super(bindingComponent, root, 5, (RecyclerView) bindings[4]);
        itemList.setTag(null);
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);

        titleView = (TextView) bindings[1];
        titleView.setTag(null);

        subtitleView = (TextView) bindings[2];
        subtitleView.setTag(null);

        dateView = (TextView) bindings[3];
        dateView.setTag(null);

        playButton = (Button) bindings[5];
        playButton.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        // Replaces the initial -1 with 0x40 and schedules the first pass, which loads every value
        // and sets the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone suffices, because every mask in executeBindings contains it.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n: slot 0 is getDate, 1 getTitle, 2 getActionLabel, 3 getItems and
        // 4 getSubtitle, as registered in executeBindings. Only fieldId 0 marks a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeStatus((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeItems((androidx.lifecycle.MutableLiveData<List<ChoiceItem>>) object, fieldId);
            case 4 :
                return onChangeDate((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(androidx.lifecycle.MutableLiveData<String> viewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItems(androidx.lifecycle.MutableLiveData<List<ChoiceItem>> viewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDate(androidx.lifecycle.MutableLiveData<String> viewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(UnnumberedChoiceViewModel viewModel) {
        // Bit 0x20 meets every value mask from 0x61 to 0x70, so all five LiveData are re-read and
        // re-observed; the click listener is not reattached.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onViewClickIndex(int index, View view) {
        UnnumberedChoiceViewModel viewModel = this.viewModel;
        // The view and index are ignored; a click submits only when a view model is set.
        if (viewModel != null) viewModel.submitSelection();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock keeps bits set during the pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnnumberedChoiceViewModel story = this.viewModel;
        int subtitleVisibility;
        String actionLabel;
        String subtitle;
        List items;
        String date;
        String title;
        int titleVisibility;
        // With none of the low seven bits set, every local takes its default and no view is
        // touched.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // A null view model gives null data, which drops slot 0's observer and leaves the
                // date null.
                LiveData data = story != null ? story.getDate() : null;
                updateLiveDataRegistration(0, data);
                date = data != null ? (String) data.getValue() : null;
            } else {
                date = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData data = story != null ? story.getTitle() : null;
                updateLiveDataRegistration(1, data);
                title = data != null ? (String) data.getValue() : null;
                // Visibility follows non-empty text: null or "" has length 0 and gives false,
                // while "Intro" has length 5 and gives true.
                titleVisibility = VisibilityConverter.toVisibility((title != null ? title.length() : 0) > 0);
            } else {
                title = null;
                // This 0 is never applied, because the visibility setter below runs under the same
                // 0x62 mask.
                titleVisibility = 0;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData data = story != null ? story.getActionLabel() : null;
                updateLiveDataRegistration(2, data);
                actionLabel = data != null ? (String) data.getValue() : null;
            } else {
                actionLabel = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData data = story != null ? story.getItems() : null;
                updateLiveDataRegistration(3, data);
                items = data != null ? (List) data.getValue() : null;
            } else {
                items = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData data = story != null ? story.getSubtitle() : null;
                updateLiveDataRegistration(4, data);
                subtitle = data != null ? (String) data.getValue() : null;
                subtitleVisibility = VisibilityConverter.toVisibility((subtitle != null ? subtitle.length() : 0) > 0);
            } else {
                subtitleVisibility = 0;
                subtitle = null;
            }
        } else {
            subtitleVisibility = 0;
            title = null;
            subtitle = null;
            date = null;
            actionLabel = null;
            titleVisibility = 0;
            items = null;
        }
        // The list is resubmitted only for items, a new view model or invalidation, not for text
        // changes.
        if ((dirtyFlags & 0x68L) != 0) {
            RecyclerViewBindingAdapters.submitValue(itemList, items);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
            titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(subtitleView, subtitle);
            subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(dateView, date);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(playButton, actionLabel);
        }
        // The click listener is attached only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            playButton.setOnClickListener(clickListener);
        }
    }
}
