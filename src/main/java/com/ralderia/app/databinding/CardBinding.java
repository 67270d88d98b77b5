/*
 * Binds a card layout to a ToggleChoiceViewModel. The superclass's textView shows the subtitle and
 * valueText shows the title, and each view's visibility follows its own Boolean LiveData. The four
 * LiveData observers and setViewModel only OR bits into dirtyFlags under the object lock.
 * executeBindings later takes and clears those bits, then re-reads and applies only the properties
 * whose own bit, the view-model bit 0x10 or the full-refresh bit 0x20 is set.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.VisibilityConverter;

import com.ralderia.ui.story.choice.ToggleChoiceViewModel;

public class CardBinding extends StoryItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final TextView valueText;
    private final LinearLayout rootLayout;
    // state
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so this single bit forces all
                // four properties to be re-read and applied.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public CardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Maps three views from root into an array that the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(final androidx.lifecycle.MutableLiveData<String> title, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 reaches here. Bit 0x8 is slot 3, the getSubtitle LiveData,
                    // so the next pass resets only textView's text.
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVisible(final androidx.lifecycle.MutableLiveData<Boolean> visible, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 is slot 0, getSubtitleEnabled, which drives textView's visibility.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEnabled(final androidx.lifecycle.MutableLiveData<Boolean> enabled, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4 is slot 2, getTitleEnabled, which drives valueText's visibility.
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeText(final androidx.lifecycle.MutableLiveData<String> text, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 is slot 1, getTitle, which feeds valueText's text.
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(final ToggleChoiceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in every section mask, so a new view model re-fetches all four LiveData and
            // moves each observer registration onto the new objects.
            dirtyFlags |= 0x10L;
        }
        // Property id 5 is reported to this binding's observers before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock. A LiveData change arriving while views are being set ORs
        // its bit into the cleared field and gets a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ToggleChoiceViewModel vm = this.viewModel;
        LiveData<Boolean> visible = null;
        boolean visibleBool = false;
        int visibleViewVisibleValue = 0;
        int enabledViewVisibleValue = 0;
        LiveData<String> liveData = null;
        String textToSet = null;
        String titleToSet = null;

        // 0x3F is the union of all six bits, and each inner mask pairs one LiveData bit with 0x10
        // and 0x20. Example: only the title changes, so flags are 0x2. Then 0x2 & 0x32 is non-zero
        // while 0x31, 0x34 and 0x38 give zero, and only valueText's text is reset.
        if ((dirtyFlags & 0x3FL) != 0L) {

            if ((dirtyFlags & 0x31L) != 0L) {
                if (vm != null) {
                    visible = vm.getSubtitleEnabled();
                } else {
                    visible = null;
                }
                // Registering null, as when vm is null, drops the observer at slot 0.
                updateLiveDataRegistration(0, visible);
                // safeUnbox turns a null LiveData or null value into false, so a missing view
                // model gives the same visibility as a false flag.
                visibleBool = ViewDataBinding.safeUnbox(visible != null ? visible.getValue() : null);
                visibleViewVisibleValue = VisibilityConverter.toVisibility(visibleBool);
            }

            if ((dirtyFlags & 0x32L) != 0L) {
                if (vm != null) {
                    liveData = vm.getTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                // With no LiveData, titleToSet stays null and valueText is given null text.
                if (liveData != null) {
                    titleToSet = liveData.getValue();
                }
            }

            if ((dirtyFlags & 0x34L) != 0L) {
                if (vm != null) {
                    visible = vm.getTitleEnabled();
                } else {
                    visible = null;
                }
                updateLiveDataRegistration(2, visible);
                visibleBool = ViewDataBinding.safeUnbox(visible != null ? visible.getValue() : null);
                enabledViewVisibleValue = VisibilityConverter.toVisibility(visibleBool);
            }

            if ((dirtyFlags & 0x38L) != 0L) {
                if (vm != null) {
                    liveData = vm.getSubtitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    textToSet = liveData.getValue();
                }
            }
        }

        // Views are only touched for sections that ran above, so unchanged properties keep their
        // current view state.
        if ((dirtyFlags & 0x38L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textToSet);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.textView.setVisibility(visibleViewVisibleValue);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, titleToSet);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            this.valueText.setVisibility(enabledViewVisibleValue);
        }
    }

    private CardBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                        final View root, final Object[] bindings) {
        // The superclass stores bindings[2] as textView and gets four observer slots; bindings[0]
        // is the root layout and bindings[1] valueText.
        super(bindingComponent, root, 4,
         (TextView) bindings[2] );
        this.textView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        setRootTag(root);

        // Called last, after every view field is assigned, so the first pass can reach them all.
        this.invalidateAll();
    }

}
