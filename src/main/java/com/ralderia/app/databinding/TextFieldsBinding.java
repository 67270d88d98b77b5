/*
 * Binds a segment selector, seven text inputs and a button to a ModeSettingsViewModel through
 * LiveData, in both directions. Each LiveData the view model exposes is registered in a numbered
 * slot. When one changes, onFieldChange sets that slot's bit in mDirtyFlags, and executeBindings
 * re-reads and re-applies only the values whose masks match. User edits flow back through the
 * InverseBindingListener fields, which copy a widget's current value into the matching LiveData.
 * The selected segment index drives which inputs are visible. Listeners and the click handler are
 * attached only on a pass that carries the invalidate-all bit 0x200, which the constructor sets.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ralderia.app.bindings.ViewClickListener;
import app.params.mms.ModeSettingsViewModel;
import app.binding.SegmentBindingAdapters;
import app.binding.VisibilityConverter;
import com.ralderia.classes.views.textinput.TextInputBindings;

/**
 * headerViewModel is inherited, not declared here, and every callback reads it afresh.
 * Implementing ViewClickHandler is how the button's click, routed through clickListener, arrives
 * at onViewClickIndex.
 */
public class TextFieldsBinding extends com.ralderia.app.databinding.HeaderBinding implements com.ralderia.app.bindings.ViewClickListener.ViewClickHandler {

    /**
     * Both are null, so mapBindings locates views only by their binding tags, with no included
     * layouts and no id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout container;
    /**
     * Two-way: modeIndex sets its selected segment, and segmentViewModeIndexAttrChanged copies the
     * user's selection back into modeIndex.
     */
    private final com.ralderia.classes.views.SegmentView segmentView;
    /**
     * Shows fsText and writes edits back to it through firstInputListener.
     */
    private final com.ralderia.classes.views.textinput.TextInput firstInput;
    /**
     * Shows cmsText and writes edits back to it through secondInputListener.
     */
    private final com.ralderia.classes.views.textinput.TextInput secondInput;
    /**
     * Shows rmsText and writes edits back to it through thirdInputListener.
     */
    private final com.ralderia.classes.views.textinput.TextInput thirdInput;
    /**
     * Shows blText and writes edits back to it through fourthInputListener.
     */
    private final com.ralderia.classes.views.textinput.TextInput fourthInput;
    /**
     * Shows reText and writes edits back to it through fifthInputListener.
     */
    private final com.ralderia.classes.views.textinput.TextInput fifthInput;
    /**
     * Shows qesText and writes edits back to it through sixthInputListener.
     */
    private final com.ralderia.classes.views.textinput.TextInput sixthInput;
    /**
     * Shows qmsText and writes edits back to it through seventhInputListener.
     */
    private final com.ralderia.classes.views.textinput.TextInput seventhInput;
    /**
     * Its clicks reach headerViewModel.onButtonClicked through clickListener and onViewClickIndex.
     */
    private final android.widget.Button button;
    // listeners
    private final View.OnClickListener clickListener;
    /**
     * Attached to segmentView by bindSegmentChangedListener on the invalidate-all pass. It copies
     * getSelected() into modeIndex. The resulting LiveData change sets bit 0x80, which reruns the
     * selection and visibility logic. With no view model, or a null modeIndex, the selection is
     * not stored.
     */
    private InverseBindingListener segmentViewModeIndexAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of headerViewModel.modeIndex.getValue()
            //         is headerViewModel.modeIndex.setValue((Integer) callbackArg_0)
            int callbackArg_0 = segmentView.getSelected();
            // localize variables for thread safety
            // headerViewModel.modeIndex != null
            boolean headerViewModelModeIndexJavaLangObjectNull = false;
            // headerViewModel
            ModeSettingsViewModel headerViewModel = TextFieldsBinding.this.headerViewModel;
            // headerViewModel.modeIndex
            androidx.lifecycle.MutableLiveData<java.lang.Integer> headerViewModelModeIndex = null;

            if ((headerViewModel) != (null)) {
                headerViewModelModeIndex = headerViewModel.getModeIndex();
                headerViewModelModeIndexJavaLangObjectNull = (headerViewModelModeIndex) != (null);
                if (headerViewModelModeIndexJavaLangObjectNull) {
                    // MutableLiveData.setValue must be called on the main thread, and it notifies
                    // the observer registered in slot 7 synchronously.
                    headerViewModelModeIndex.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Attached by TextInputBindings.bindValidator. It copies firstInput.getValue() into fsText.
     * The CharSequence is cast to String, so the value must be a String or null when it reaches
     * this point.
     */
    private InverseBindingListener firstInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of headerViewModel.fsText.getValue()
            //         is headerViewModel.fsText.setValue((java.lang.String) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = firstInput.getValue();
            // localize variables for thread safety
            // headerViewModel.fsText != null
            boolean headerViewModelFsTextJavaLangObjectNull = false;
            // headerViewModel
            ModeSettingsViewModel headerViewModel = TextFieldsBinding.this.headerViewModel;
            // headerViewModel.fsText
            androidx.lifecycle.MutableLiveData<java.lang.String> headerViewModelFsText = null;

            if ((headerViewModel) != (null)) {
                headerViewModelFsText = headerViewModel.getFsText();
                headerViewModelFsTextJavaLangObjectNull = (headerViewModelFsText) != (null);
                if (headerViewModelFsTextJavaLangObjectNull) {
                    // This setValue triggers slot 4's observer, which sets bit 0x10 and later
                    // rebinds firstInput with the value it just produced.
                    headerViewModelFsText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as firstInputListener: secondInput's value goes into cmsText, which owns slot 1
     * and bit 0x2.
     */
    private InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of headerViewModel.cmsText.getValue()
            //         is headerViewModel.cmsText.setValue((java.lang.String) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = secondInput.getValue();
            // localize variables for thread safety
            // headerViewModel.cmsText != null
            boolean headerViewModelCmsTextJavaLangObjectNull = false;
            // headerViewModel
            ModeSettingsViewModel headerViewModel = TextFieldsBinding.this.headerViewModel;
            // headerViewModel.cmsText
            androidx.lifecycle.MutableLiveData<java.lang.String> headerViewModelCmsText = null;

            if ((headerViewModel) != (null)) {
                headerViewModelCmsText = headerViewModel.getCmsText();
                headerViewModelCmsTextJavaLangObjectNull = (headerViewModelCmsText) != (null);
                if (headerViewModelCmsTextJavaLangObjectNull) {
                    headerViewModelCmsText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path: thirdInput's value goes into rmsText, which owns slot 0 and bit 0x1.
     */
    private InverseBindingListener thirdInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of headerViewModel.rmsText.getValue()
            //         is headerViewModel.rmsText.setValue((java.lang.String) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = thirdInput.getValue();
            // localize variables for thread safety
            // headerViewModel.rmsText != null
            boolean headerViewModelRmsTextJavaLangObjectNull = false;
            // headerViewModel
            ModeSettingsViewModel headerViewModel = TextFieldsBinding.this.headerViewModel;
            // headerViewModel.rmsText
            androidx.lifecycle.MutableLiveData<java.lang.String> headerViewModelRmsText = null;

            if ((headerViewModel) != (null)) {
                headerViewModelRmsText = headerViewModel.getRmsText();
                headerViewModelRmsTextJavaLangObjectNull = (headerViewModelRmsText) != (null);
                if (headerViewModelRmsTextJavaLangObjectNull) {
                    headerViewModelRmsText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path: fourthInput's value goes into blText, which owns slot 6 and bit 0x40.
     */
    private InverseBindingListener fourthInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of headerViewModel.blText.getValue()
            //         is headerViewModel.blText.setValue((java.lang.String) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = fourthInput.getValue();
            // localize variables for thread safety
            // headerViewModel.blText != null
            boolean headerViewModelBlTextJavaLangObjectNull = false;
            // headerViewModel
            ModeSettingsViewModel headerViewModel = TextFieldsBinding.this.headerViewModel;
            // headerViewModel.blText
            androidx.lifecycle.MutableLiveData<java.lang.String> headerViewModelBlText = null;

            if ((headerViewModel) != (null)) {
                headerViewModelBlText = headerViewModel.getBlText();
                headerViewModelBlTextJavaLangObjectNull = (headerViewModelBlText) != (null);
                if (headerViewModelBlTextJavaLangObjectNull) {
                    headerViewModelBlText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path: fifthInput's value goes into reText, which owns slot 5 and bit 0x20.
     */
    private InverseBindingListener fifthInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of headerViewModel.reText.getValue()
            //         is headerViewModel.reText.setValue((java.lang.String) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = fifthInput.getValue();
            // localize variables for thread safety
            // headerViewModel.reText != null
            boolean headerViewModelReTextJavaLangObjectNull = false;
            // headerViewModel
            ModeSettingsViewModel headerViewModel = TextFieldsBinding.this.headerViewModel;
            // headerViewModel.reText
            androidx.lifecycle.MutableLiveData<java.lang.String> headerViewModelReText = null;

            if ((headerViewModel) != (null)) {
                headerViewModelReText = headerViewModel.getReText();
                headerViewModelReTextJavaLangObjectNull = (headerViewModelReText) != (null);
                if (headerViewModelReTextJavaLangObjectNull) {
                    headerViewModelReText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path: sixthInput's value goes into qesText, which owns slot 3 and bit 0x8.
     */
    private InverseBindingListener sixthInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of headerViewModel.qesText.getValue()
            //         is headerViewModel.qesText.setValue((java.lang.String) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = sixthInput.getValue();
            // localize variables for thread safety
            // headerViewModel.qesText != null
            boolean headerViewModelQesTextJavaLangObjectNull = false;
            // headerViewModel
            ModeSettingsViewModel headerViewModel = TextFieldsBinding.this.headerViewModel;
            // headerViewModel.qesText
            androidx.lifecycle.MutableLiveData<java.lang.String> headerViewModelQesText = null;

            if ((headerViewModel) != (null)) {
                headerViewModelQesText = headerViewModel.getQesText();
                headerViewModelQesTextJavaLangObjectNull = (headerViewModelQesText) != (null);
                if (headerViewModelQesTextJavaLangObjectNull) {
                    headerViewModelQesText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path: seventhInput's value goes into qmsText, which owns slot 2 and bit 0x4.
     */
    private InverseBindingListener seventhInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of headerViewModel.qmsText.getValue()
            //         is headerViewModel.qmsText.setValue((java.lang.String) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = seventhInput.getValue();
            // localize variables for thread safety
            // headerViewModel.qmsText != null
            boolean headerViewModelQmsTextJavaLangObjectNull = false;
            // headerViewModel
            ModeSettingsViewModel headerViewModel = TextFieldsBinding.this.headerViewModel;
            // headerViewModel.qmsText
            androidx.lifecycle.MutableLiveData<java.lang.String> headerViewModelQmsText = null;

            if ((headerViewModel) != (null)) {
                headerViewModelQmsText = headerViewModel.getQmsText();
                headerViewModelQmsTextJavaLangObjectNull = (headerViewModelQmsText) != (null);
                if (headerViewModelQmsTextJavaLangObjectNull) {
                    headerViewModelQmsText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public TextFieldsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and collects the 10 tagged views into an array indexed 0 to 9.
        // The private constructor casts them by position, so this order must match the layout's
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TextFieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData observer slots. It matches ids 0 to 7, which are passed to
        // updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 8
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // The tag was used by mapBindings to find the view; it is cleared once the view is held in
        // a field.
        this.container.setTag(null);
        this.segmentView = (com.ralderia.classes.views.SegmentView) bindings[1];
        this.segmentView.setTag(null);
        this.firstInput = (com.ralderia.classes.views.textinput.TextInput) bindings[2];
        this.firstInput.setTag(null);
        this.secondInput = (com.ralderia.classes.views.textinput.TextInput) bindings[3];
        this.secondInput.setTag(null);
        this.thirdInput = (com.ralderia.classes.views.textinput.TextInput) bindings[4];
        this.thirdInput.setTag(null);
        this.fourthInput = (com.ralderia.classes.views.textinput.TextInput) bindings[5];
        this.fourthInput.setTag(null);
        this.fifthInput = (com.ralderia.classes.views.textinput.TextInput) bindings[6];
        this.fifthInput.setTag(null);
        this.sixthInput = (com.ralderia.classes.views.textinput.TextInput) bindings[7];
        this.sixthInput.setTag(null);
        this.seventhInput = (com.ralderia.classes.views.textinput.TextInput) bindings[8];
        this.seventhInput.setTag(null);
        this.button = (android.widget.Button) bindings[9];
        this.button.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        // Sets only bit 0x200. Every mask in executeBindings includes it, so the first pass reads
        // all eight LiveData values and attaches every listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones value mDirtyFlags holds before
            // the constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. Bit 0x200 alone already satisfies every
                // block in executeBindings, so earlier bits add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used in updateLiveDataRegistration: 0 rmsText, 1
        // cmsText, 2 qmsText, 3 qesText, 4 fsText, 5 reText, 6 blText, 7 modeIndex. Each handler
        // sets the bit of the same number. An unknown slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onRmsChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onCmsChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onQmsChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onQesChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onFsChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onReChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onBlChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onModeIndexChanged((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onRmsChanged(MutableLiveData<java.lang.String> LiveData, int fieldId) {
        // Only fieldId 0, the whole-value change that LiveData observation reports, marks the
        // binding dirty. Returning true tells the base class to schedule executeBindings.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 matches only mask 0x301, so an rmsText change re-reads rmsText
                        // and rebinds thirdInput alone.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCmsChanged(MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onQmsChanged(MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onQesChanged(MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFsChanged(MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onReChanged(MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBlChanged(MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onModeIndexChanged(MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x80 matches every 0x380 block, so a mode change recomputes the
                        // segment selection and all seven visibilities.
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHeaderViewModel(ModeSettingsViewModel ViewModel) {
        // Bit 0x100 is part of every read mask. A new view model therefore makes all LiveData be
        // fetched from it and re-registered. A null view model leaves every value null and the
        // mode at 0.
        this.headerViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of property id 5 on this binding before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared together under the lock. A change arriving
            // while the views are being bound sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ModeSettingsViewModel viewModel = headerViewModel;
        // viewModel.rmsText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRmsText = null;
        // viewModel.cmsText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCmsText = null;
        // viewModel.qmsText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQmsText = null;
        // viewModel.qesText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQesText = null;
        // viewModel.fsText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFsText = null;
        // viewModel.reText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReText = null;
        // viewModel.blText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBlText = null;
        // viewModel.modeIndex
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelModeIndex = null;
        java.lang.String viewModelRmsTextGetValue = null;
        java.lang.String viewModelCmsTextGetValue = null;
        java.lang.String viewModelQmsTextGetValue = null;
        java.lang.String viewModelQesTextGetValue = null;
        java.lang.String viewModelFsTextGetValue = null;
        java.lang.String viewModelReTextGetValue = null;
        java.lang.String viewModelBlTextGetValue = null;
        java.lang.Integer viewModelModeIndexGetValue = null;
        int modeIndex = 0;
        boolean modeIndexInt0 = false;
        boolean modeIndexInt1 = false;
        boolean modeIndexInt2 = false;
        int modeIndexInt0Visibility = 0;
        int modeIndexInt1Visibility = 0;
        int modeIndexInt2Visibility = 0;
        int modeIndexInt0To2Visibility = 0;

        // 0x3ff covers bits 0 to 9, which are all the bits that callers set. Bits 10 to 13 are
        // only ever added to the local copy further down.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is the rmsText bit plus the view-model and invalidate-all bits. For example,
            // if only rmsText changed, dirtyFlags is 0x1: this block runs and the other seven are
            // skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                    // read viewModel != null ? viewModel.rmsText : null
                    viewModelRmsText = ((viewModel) != (null)) ? viewModel.getRmsText() : null;

                    // Points slot 0 at the current view model's rmsText, so its later changes call
                    // onFieldChange with slot 0.
                    updateLiveDataRegistration(0, viewModelRmsText);


                if (viewModelRmsText != null) {
                    // read viewModel.rmsText.getValue()
                    viewModelRmsTextGetValue = viewModelRmsText.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewModel != null ? viewModel.cmsText : null
                    viewModelCmsText = ((viewModel) != (null)) ? viewModel.getCmsText() : null;

                    updateLiveDataRegistration(1, viewModelCmsText);


                if (viewModelCmsText != null) {
                    // read viewModel.cmsText.getValue()
                    viewModelCmsTextGetValue = viewModelCmsText.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    // read viewModel != null ? viewModel.qmsText : null
                    viewModelQmsText = ((viewModel) != (null)) ? viewModel.getQmsText() : null;

                    updateLiveDataRegistration(2, viewModelQmsText);


                if (viewModelQmsText != null) {
                    // read viewModel.qmsText.getValue()
                    viewModelQmsTextGetValue = viewModelQmsText.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewModel != null ? viewModel.qesText : null
                    viewModelQesText = ((viewModel) != (null)) ? viewModel.getQesText() : null;

                    updateLiveDataRegistration(3, viewModelQesText);


                if (viewModelQesText != null) {
                    // read viewModel.qesText.getValue()
                    viewModelQesTextGetValue = viewModelQesText.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    // read viewModel != null ? viewModel.fsText : null
                    viewModelFsText = ((viewModel) != (null)) ? viewModel.getFsText() : null;

                    updateLiveDataRegistration(4, viewModelFsText);


                if (viewModelFsText != null) {
                    // read viewModel.fsText.getValue()
                    viewModelFsTextGetValue = viewModelFsText.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    // read viewModel != null ? viewModel.reText : null
                    viewModelReText = ((viewModel) != (null)) ? viewModel.getReText() : null;

                    updateLiveDataRegistration(5, viewModelReText);


                if (viewModelReText != null) {
                    // read viewModel.reText.getValue()
                    viewModelReTextGetValue = viewModelReText.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    // read viewModel != null ? viewModel.blText : null
                    viewModelBlText = ((viewModel) != (null)) ? viewModel.getBlText() : null;

                    updateLiveDataRegistration(6, viewModelBlText);


                if (viewModelBlText != null) {
                    // read viewModel.blText.getValue()
                    viewModelBlTextGetValue = viewModelBlText.getValue();
                }
            }
            // The mode block feeds both the segment selection and every input's visibility, which
            // is why all of those writes share mask 0x380.
            if ((dirtyFlags & 0x380L) != 0) {

                    // read viewModel != null ? viewModel.modeIndex : null
                    viewModelModeIndex = ((viewModel) != (null)) ? viewModel.getModeIndex() : null;

                    updateLiveDataRegistration(7, viewModelModeIndex);


                if (viewModelModeIndex != null) {
                    // read viewModel.modeIndex.getValue()
                    viewModelModeIndexGetValue = viewModelModeIndex.getValue();
                }


                // read safeUnbox(viewModel.modeIndex.getValue())
                modeIndex = ViewDataBinding.safeUnbox(viewModelModeIndexGetValue);
                // modeIndex comes from safeUnbox, which turns a null Integer into 0. An unset mode
                // therefore selects segment 0 and shows the mode-0 inputs.
                modeIndexInt0 = (modeIndex) == (0);
                modeIndexInt1 = (modeIndex) == (1);
                modeIndexInt2 = (modeIndex) == (2);
                if((dirtyFlags & 0x380L) != 0) {
                    if(modeIndexInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // These three use modeIndexInt1 before it is widened below. As a result,
                    // thirdInput and seventhInput, which use modeIndexInt1Visibility, depend on
                    // mode 1 alone.
                    modeIndexInt0Visibility = VisibilityConverter.toVisibility(modeIndexInt0);
                    modeIndexInt1Visibility = VisibilityConverter.toVisibility(modeIndexInt1);
                    modeIndexInt2Visibility = VisibilityConverter.toVisibility(modeIndexInt2);
            }
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // from here on modeIndexInt1 also holds for mode 0
            if (modeIndexInt0) {
                modeIndexInt1 = true;
            }
            if((dirtyFlags & 0x380L) != 0) {
                if(modeIndexInt1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        else {
            // When the mode bits are not dirty, no visibility is written on this pass, so the
            // reset value is not used.
            modeIndexInt1 = false;
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // firstInput's flag is the widened modeIndexInt1 OR modeIndexInt2. It is true for
            // modes 0, 1 and 2. For example, mode 3 makes all three comparisons false, so every
            // input gets toVisibility(false).
            modeIndexInt0To2Visibility = VisibilityConverter.toVisibility(modeIndexInt1 ? true : modeIndexInt2);
        }

        if ((dirtyFlags & 0x380L) != 0) {

                // Writes modeIndex into the segment view. When the change came from the segment's
                // own listener, this re-applies the index the user just picked.
                SegmentBindingAdapters.setSelectedSegment(this.segmentView, modeIndex);

                // Per mode: 0 shows first and second; 1 shows first, third and seventh; 2 shows
                // first, fourth, fifth and sixth. Each of these inputs gets toVisibility(true),
                // and the rest get toVisibility(false).
                this.firstInput.setVisibility(modeIndexInt0To2Visibility);

            this.secondInput.setVisibility(modeIndexInt0Visibility);

            this.thirdInput.setVisibility(modeIndexInt1Visibility);

            this.fourthInput.setVisibility(modeIndexInt2Visibility);

            this.fifthInput.setVisibility(modeIndexInt2Visibility);

            this.sixthInput.setVisibility(modeIndexInt2Visibility);

            this.seventhInput.setVisibility(modeIndexInt1Visibility);
        }
        // Listeners are fixed objects that read headerViewModel when they fire. Attaching them
        // once, on the invalidate-all pass, is enough, and swapping the view model (0x100) does
        // not reattach them.
        if ((dirtyFlags & 0x200L) != 0) {

            app.binding.SegmentBindingAdapters.bindSegmentChangedListener(this.segmentView, segmentViewModeIndexAttrChanged);
            TextInputBindings.bindValidator(this.firstInput, firstInputListener);
            TextInputBindings.bindValidator(this.secondInput, secondInputListener);
            TextInputBindings.bindValidator(this.thirdInput, thirdInputListener);
            TextInputBindings.bindValidator(this.fourthInput, fourthInputListener);
            TextInputBindings.bindValidator(this.fifthInput, fifthInputListener);
            TextInputBindings.bindValidator(this.sixthInput, sixthInputListener);
            TextInputBindings.bindValidator(this.seventhInput, seventhInputListener);
            this.button.setOnClickListener(clickListener);
        }
        // This block comes after the listener block, so on the first pass the inverse listeners
        // are attached before any value is written into the inputs.
        if ((dirtyFlags & 0x310L) != 0) {

            // Each input's mask pairs it with its LiveData bit: 0x310 fsText, 0x302 cmsText, 0x301
            // rmsText, 0x340 blText, 0x320 reText, 0x308 qesText, 0x304 qmsText.
            com.ralderia.classes.views.textinput.TextInputBindings.bindValue(this.firstInput, viewModelFsTextGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.ralderia.classes.views.textinput.TextInputBindings.bindValue(this.secondInput, viewModelCmsTextGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.ralderia.classes.views.textinput.TextInputBindings.bindValue(this.thirdInput, viewModelRmsTextGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            com.ralderia.classes.views.textinput.TextInputBindings.bindValue(this.fourthInput, viewModelBlTextGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            com.ralderia.classes.views.textinput.TextInputBindings.bindValue(this.fifthInput, viewModelReTextGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.ralderia.classes.views.textinput.TextInputBindings.bindValue(this.sixthInput, viewModelQesTextGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.ralderia.classes.views.textinput.TextInputBindings.bindValue(this.seventhInput, viewModelQmsTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void onViewClickIndex(int sourceId, View view) {
        // headerViewModel
        ModeSettingsViewModel headerViewModel = this.headerViewModel;
        // A click that arrives before a view model is set does nothing.
        if ((headerViewModel) != (null)) {
            headerViewModel.onButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rmsText
        flag 1 (0x2L): viewModel.cmsText
        flag 2 (0x4L): viewModel.qmsText
        flag 3 (0x8L): viewModel.qesText
        flag 4 (0x10L): viewModel.fsText
        flag 5 (0x20L): viewModel.reText
        flag 6 (0x40L): viewModel.blText
        flag 7 (0x80L): viewModel.modeIndex
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): all bindings (invalidateAll)
        flag 10 (0x400L): modeIndex != 0
        flag 11 (0x800L): modeIndex == 0
        flag 12 (0x1000L): modeIndex neither 0 nor 1
        flag 13 (0x2000L): modeIndex 0 or 1
    flag mapping end*/
}
