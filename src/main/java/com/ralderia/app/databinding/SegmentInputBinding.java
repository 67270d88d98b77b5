/*
 * Binds a speaker view model to a segment selector, four text inputs and a button, in both
 * directions. executeBindings reads the model's string and mode LiveData into the views and
 * registers observers on them. The inverse listeners copy what the user selects or types back into
 * the same LiveData. Change callbacks, setViewModel and invalidateAll only set bits in a
 * dirty-flag word under a lock, and the next rebind reads those bits to decide what to refresh.
 * The selected mode also decides which inputs are visible, and the button asks the model to apply
 * its parameters.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.classes.views.SegmentView;
import com.ralderia.classes.views.textinput.TextInput;
import com.ralderia.classes.views.textinput.TextInputBindings;
import app.binding.SegmentBindingAdapters;
import app.binding.VisibilityConverter;
import app.params.rms.SpeakerViewModel;

/**
 * The viewModel field read throughout is inherited, so assign it only through setViewModel; that
 * raises bit 0x40, which re-registers observers on the new model's LiveData.
 */
public class SegmentInputBinding extends ResultBinding implements ViewClickListener.ViewClickHandler {

    /**
     * Both are null, so mapBindings fills the array only with the tagged views and maps none by
     * id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final Button actionButton;

    /**
     * Created once in the constructor and attached to actionButton only during a full rebind.
     */
    private final View.OnClickListener clickListener;

    private final TextInput errorInput;
    private final TextInput hintInput;
    /**
     * Runs when the segment view reports a new selection and copies getSelected() into the model's
     * mode LiveData. It does nothing while the view model or that LiveData is null. Once slot 5 is
     * registered, the write raises bit 0x20, so the next pass recomputes the input visibilities.
     */
    private InverseBindingListener segmentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selected = SegmentInputBinding.this.segmentView.getSelected();
            SpeakerViewModel speakerViewModel = SegmentInputBinding.this.viewModel;
            boolean z = true;
            if (speakerViewModel == null) {
                z = false;
            }
            if (z) {
                MutableLiveData<Integer> mode = speakerViewModel.getMode();
                if (mode == null) {
                    z = false;
                }
                if (z) {
                    mode.setValue(Integer.valueOf(selected));
                }
            }
        }
    };
    /**
     * Copies titleInput's text into getFsLabel(), the LiveData in slot 4 whose bit 0x10 writes
     * back into titleInput. It is skipped when the view model or the LiveData is null.
     */
    private InverseBindingListener titleInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            CharSequence value = SegmentInputBinding.this.titleInput.getValue();
            SpeakerViewModel speakerViewModel = SegmentInputBinding.this.viewModel;
            boolean z = true;
            if (speakerViewModel == null) {
                z = false;
            }
            if (z) {
                MutableLiveData<String> fsLabel = speakerViewModel.getFsLabel();
                if (fsLabel == null) {
                    z = false;
                }
                if (z) {
                    fsLabel.setValue((String) value);
                }
            }
        }
    };
    /**
     * Copies subtitleInput's text into getQmsLabel(), which is slot 2 and bit 0x04, and is skipped
     * on a null view model or LiveData.
     */
    private InverseBindingListener subtitleInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            CharSequence value = SegmentInputBinding.this.subtitleInput.getValue();
            SpeakerViewModel speakerViewModel = SegmentInputBinding.this.viewModel;
            boolean z = true;
            if (speakerViewModel == null) {
                z = false;
            }
            if (z) {
                MutableLiveData<String> qmsLabel = speakerViewModel.getQmsLabel();
                if (qmsLabel == null) {
                    z = false;
                }
                if (z) {
                    qmsLabel.setValue((String) value);
                }
            }
        }
    };
    /**
     * Copies hintInput's text into getCmsLabel(), which is slot 1 and bit 0x02, and is skipped on
     * a null view model or LiveData.
     */
    private InverseBindingListener hintInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            CharSequence value = SegmentInputBinding.this.hintInput.getValue();
            SpeakerViewModel speakerViewModel = SegmentInputBinding.this.viewModel;
            boolean z = true;
            if (speakerViewModel == null) {
                z = false;
            }
            if (z) {
                MutableLiveData<String> cmsLabel = speakerViewModel.getCmsLabel();
                if (cmsLabel == null) {
                    z = false;
                }
                if (z) {
                    cmsLabel.setValue((String) value);
                }
            }
        }
    };
    /**
     * Copies errorInput's text into getMmsLabel(), which is slot 0 and bit 0x01. The input's title
     * comes from getMmsTitle and is never written back.
     */
    private InverseBindingListener errorInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            CharSequence value = SegmentInputBinding.this.errorInput.getValue();
            SpeakerViewModel speakerViewModel = SegmentInputBinding.this.viewModel;
            boolean z = true;
            if (speakerViewModel == null) {
                z = false;
            }
            if (z) {
                MutableLiveData<String> mmsLabel = speakerViewModel.getMmsLabel();
                if (mmsLabel == null) {
                    z = false;
                }
                if (z) {
                    mmsLabel.setValue((String) value);
                }
            }
        }
    };
    // Bits 0-5 track the observed LiveData, bit 6 the view model, bit 7 a full rebind;
    // higher bits are set while evaluating the mode-dependent visibilities.
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final SegmentView segmentView;
    private final TextInput subtitleInput;
    private final TextInput titleInput;

    /**
     * Routes each observer slot registered in executeBindings to its dirty bit: 0 is mmsLabel to
     * 0x01, 1 is cmsLabel to 0x02, 2 is qmsLabel to 0x04, 3 is mmsTitle to 0x08, 4 is fsLabel to
     * 0x10 and 5 is mode to 0x20. The bit decides which view is refreshed, not the helper's name.
     * An unknown slot returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            }
                            return onChangeSelectedState((MutableLiveData) object, fieldId);
                        }
                        return onChangeHintState((MutableLiveData) object, fieldId);
                    }
                    return onChangeErrorState((MutableLiveData) object, fieldId);
                }
                return onChangeSecondaryState((MutableLiveData) object, fieldId);
            }
            return onChangeSubtitleState((MutableLiveData) object, fieldId);
        }
        return onChangeTitleState((MutableLiveData) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        // Take and clear the flags under the lock, so a change that arrives while views update
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            currentDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SpeakerViewModel speakerViewModel = this.viewModel;
        String mmsLabelString;
        String cmsLabelString;
        String qmsLabelString;
        String mmsTitleString;
        String fsLabelString;
        int mode;
        boolean isSecondary;
        boolean isFullVisible;
        if ((0xffL & currentDirtyFlags) != 0) {
            // Each value is read when its own bit, the view-model bit 0x40 or the rebind bit 0x80
            // is set, so here 0xc1 is 0x80|0x40|0x01. updateLiveDataRegistration moves slot 0's
            // observer to the current LiveData, which matters after setViewModel swaps the model.
            if ((currentDirtyFlags & 0xc1L) != 0) {
                LiveData<String> liveData = speakerViewModel != null ? speakerViewModel.getMmsLabel() : null;
                updateLiveDataRegistration(0, liveData);
                mmsLabelString = liveData != null ? liveData.getValue() : null;
            } else {
                mmsLabelString = null;
            }
            if ((currentDirtyFlags & 0xc2L) != 0) {
                LiveData<String> liveData = speakerViewModel != null ? speakerViewModel.getCmsLabel() : null;
                updateLiveDataRegistration(1, liveData);
                cmsLabelString = liveData != null ? liveData.getValue() : null;
            } else {
                cmsLabelString = null;
            }
            if ((currentDirtyFlags & 0xc4L) != 0) {
                LiveData<String> liveData = speakerViewModel != null ? speakerViewModel.getQmsLabel() : null;
                updateLiveDataRegistration(2, liveData);
                qmsLabelString = liveData != null ? liveData.getValue() : null;
            } else {
                qmsLabelString = null;
            }
            if ((currentDirtyFlags & 0xc8L) != 0) {
                LiveData<String> liveData = speakerViewModel != null ? speakerViewModel.getMmsTitle() : null;
                updateLiveDataRegistration(3, liveData);
                mmsTitleString = liveData != null ? liveData.getValue() : null;
            } else {
                mmsTitleString = null;
            }
            if ((currentDirtyFlags & 0xd0L) != 0) {
                LiveData<String> liveData = speakerViewModel != null ? speakerViewModel.getFsLabel() : null;
                updateLiveDataRegistration(4, liveData);
                fsLabelString = liveData != null ? liveData.getValue() : null;
            } else {
                fsLabelString = null;
            }
            // The mask 0xe0 is 0x80|0x40|0x20, the mode bit plus the view-model and rebind bits.
            long modeFlags = currentDirtyFlags & 0xe0L;
            if (modeFlags != 0) {
                LiveData<Integer> liveData = speakerViewModel != null ? speakerViewModel.getMode() : null;
                updateLiveDataRegistration(5, liveData);
                // safeUnbox turns a null mode into 0, so a missing value selects the full-visible
                // case.
                mode = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                isSecondary = mode == 1;
                isFullVisible = mode == 0;
                // 0x400 marks "not mode 1" and 0x4000 marks "not mode 0". These bits live only in
                // the local copy and feed only the isThirdMode test below.
                if (modeFlags != 0) {
                    currentDirtyFlags |= isSecondary ? 0x800L : 0x400L;
                }
                if ((currentDirtyFlags & 0xe0L) != 0) {
                    if (isFullVisible) {
                        currentDirtyFlags |= 0x2000L | 0x8000L;
                    } else {
                        currentDirtyFlags |= 0x1000L | 0x4000L;
                    }
                }
            } else {
                mode = 0;
                isSecondary = false;
                isFullVisible = false;
            }
        } else {
            mmsLabelString = null;
            cmsLabelString = null;
            mmsTitleString = null;
            qmsLabelString = null;
            fsLabelString = null;
            mode = 0;
            isSecondary = false;
            isFullVisible = false;
        }
        // True only for mode 2. With mode 2, both 0x400 and 0x4000 were set above, so the mask
        // matches and mode == 2 holds. With no mode bits the mode defaults to 0, which makes this
        // false.
        boolean isThirdMode = (currentDirtyFlags & 0x4400L) != 0 && mode == 2;
        long titleFlags = currentDirtyFlags & 0xe0L;
        boolean showTitle;
        int titleVisibility;
        if (titleFlags != 0) {
            // The title shows for mode 0 or 1. The bits 0x200 and 0x100 record that outcome for
            // the check further down.
            showTitle = isFullVisible ? true : isSecondary;
            if (titleFlags != 0) {
                if (showTitle) {
                    currentDirtyFlags |= 0x200L;
                } else {
                    currentDirtyFlags |= 0x100L;
                }
            }
            titleVisibility = VisibilityConverter.toVisibility(showTitle);
        } else {
            titleVisibility = 0;
            showTitle = false;
        }
        long visibilityFlags = currentDirtyFlags & 0xe0L;
        int hintVisibility;
        int errorVisibility;
        // Resulting table: mode 0 passes true to title, subtitle and error; mode 1 to title,
        // subtitle and hint; mode 2 to subtitle, hint and error. Any other value, for example 3,
        // passes false for all four.
        if (visibilityFlags != 0) {
            boolean showError = isFullVisible ? true : isThirdMode;
            hintVisibility = VisibilityConverter.toVisibility(isSecondary ? true : isThirdMode);
            errorVisibility = VisibilityConverter.toVisibility(showError);
        } else {
            errorVisibility = 0;
            hintVisibility = 0;
        }
        // When the title is hidden, isThirdMode is taken straight from mode, so in mode 2 the
        // subtitle still gets toVisibility(true).
        if ((currentDirtyFlags & 0x100L) != 0) {
            isThirdMode = mode == 2;
        }
        int subtitleVisibility = visibilityFlags != 0 ? VisibilityConverter.toVisibility(showTitle ? true : isThirdMode) : 0;
        // The mode and visibilities are pushed only when the mode, view-model or rebind bit is
        // set, so a text-only change leaves them untouched.
        if (visibilityFlags != 0) {
            SegmentBindingAdapters.setSelectedSegment(this.segmentView, mode);
            this.titleInput.setVisibility(titleVisibility);
            this.subtitleInput.setVisibility(subtitleVisibility);
            this.hintInput.setVisibility(hintVisibility);
            this.errorInput.setVisibility(errorVisibility);
        }
        // Only invalidateAll sets 0x80, so listeners are attached once. setViewModel needs no
        // re-attach because each listener looks up viewModel when it runs.
        if ((0x80L & currentDirtyFlags) != 0) {
            SegmentBindingAdapters.bindSegmentChangedListener(this.segmentView, segmentListener);
            TextInputBindings.bindValidator(this.titleInput, titleInputListener);
            TextInputBindings.bindValidator(this.subtitleInput, subtitleInputListener);
            TextInputBindings.bindValidator(this.hintInput, hintInputListener);
            TextInputBindings.bindValidator(this.errorInput, errorInputListener);
            this.actionButton.setOnClickListener(this.clickListener);
        }
        // Each text is pushed only when its own, the view-model or the rebind bit is set. With a
        // null view model the pushed values are null.
        if ((0xd0L & currentDirtyFlags) != 0) {
            TextInputBindings.bindValue(this.titleInput, fsLabelString);
        }
        if ((0xc4L & currentDirtyFlags) != 0) {
            TextInputBindings.bindValue(this.subtitleInput, qmsLabelString);
        }
        if ((0xc2L & currentDirtyFlags) != 0) {
            TextInputBindings.bindValue(this.hintInput, cmsLabelString);
        }
        // errorInput takes a title from getMmsTitle here and a value from getMmsLabel below, from
        // two separate slots.
        if ((0xc8L & currentDirtyFlags) != 0) {
            this.errorInput.setTitle(mmsTitleString);
        }
        if ((currentDirtyFlags & 0xc1L) != 0) {
            TextInputBindings.bindValue(this.errorInput, mmsLabelString);
        }
    }

    public SegmentInputBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 7 views, which the private constructor casts by index: root,
        // segment view, four inputs and the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SegmentInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observer slots, matching registrations 0 to 5 in executeBindings.
        super(bindingComponent, root, 6);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to locate that view.
        this.rootLayout.setTag(null);
        SegmentView segmentView = (SegmentView) bindings[1];
        this.segmentView = segmentView;
        segmentView.setTag(null);
        TextInput textInput = (TextInput) bindings[2];
        this.titleInput = textInput;
        textInput.setTag(null);
        TextInput textInput2 = (TextInput) bindings[3];
        this.subtitleInput = textInput2;
        textInput2.setTag(null);
        TextInput textInput3 = (TextInput) bindings[4];
        this.hintInput = textInput3;
        textInput3.setTag(null);
        TextInput textInput4 = (TextInput) bindings[5];
        this.errorInput = textInput4;
        textInput4.setTag(null);
        Button button = (Button) bindings[6];
        this.actionButton = button;
        button.setTag(null);
        setRootTag(root);
        // Button clicks reach onViewClickIndex through this wrapper, and onViewClickIndex ignores
        // the id it receives.
        this.clickListener = new ViewClickListener(this, 1);
        // Replaces the initial all-ones flags with just the rebind bit and requests the first
        // pass, which attaches listeners and reads every value.
        invalidateAll();
    }

    /**
     * Registered for slot 4 (fsLabel). It marks 0x10 so titleInput is rewritten, and only field id
     * 0 counts.
     */
    private boolean onChangeHintState(MutableLiveData<String> hint, int index0) {
        if (index0 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Slot 3 (mmsTitle). It marks 0x08 so errorInput's title is reset.
     */
    private boolean onChangeErrorState(MutableLiveData<String> error, int index0) {
        if (index0 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Slot 0 (mmsLabel). It marks 0x01 so errorInput's value is rewritten.
     */
    private boolean onChangeTitleState(MutableLiveData<String> title, int index0) {
        if (index0 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Slot 5 (mode). It marks 0x20 so the selection and all four visibilities are recomputed.
     */
    private boolean onChangeSelectedState(MutableLiveData<Integer> selected, int index0) {
        if (index0 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Slot 1 (cmsLabel). It marks 0x02 so hintInput is rewritten.
     */
    private boolean onChangeSubtitleState(MutableLiveData<String> subtitle, int index0) {
        if (index0 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Slot 2 (qmsLabel). It marks 0x04 so subtitleInput is rewritten.
     */
    private boolean onChangeSecondaryState(MutableLiveData<String> secondaryState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is owed, including the all-ones value before the constructor's
        // invalidateAll.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x80 alone selects every update in executeBindings, so the data
        // bits add nothing.
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final void onViewClickIndex(int id, View view) {
        // Button clicks do nothing until a view model is set.
        SpeakerViewModel speakerViewModel = this.viewModel;
        if (speakerViewModel != null) {
            speakerViewModel.applyParameters();
        }
    }

    @Override
    public void setViewModel(SpeakerViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 0x40 makes the next pass re-register all six LiveData of the new model and refresh
        // every view, while the listeners stay as attached.
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
