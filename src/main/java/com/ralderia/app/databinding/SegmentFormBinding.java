/*
 * Binds a form with a segment selector, eight TextInput fields and a button to a
 * SpeakerEditorViewModel. executeBindings reads ten LiveData from the view model and writes the
 * string values into the inputs and vas2Title into textInput2's title. It also uses
 * segmentSelected (0, 1 or 2) to set the selector and decide each input's visibility. Nine
 * InverseBindingListeners copy the selector position and each input's value back into their
 * LiveData, and the button calls applySettings. Bits 0x1 through 0x200 of dirtyFlags stand for the
 * ten LiveData, matching their local field ids 0 through 9; 0x400 marks a new view model and 0x800
 * a full refresh. Each output section runs only when its own bit or one of those two shared bits
 * is set.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.classes.views.SegmentView;
import com.ralderia.classes.views.textinput.TextInput;
import com.ralderia.classes.views.textinput.TextInputBindings;

import app.binding.SegmentBindingAdapters;
import app.binding.VisibilityConverter;
import app.params.qes.SpeakerEditorViewModel;

public class SegmentFormBinding extends ParamsQesBinding
    implements ViewClickListener.ViewClickHandler
{

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseIncludes = null;

    // views
    @NonNull
    private final android.widget.LinearLayout container;
    /**
     * Its selected index carries segmentSelected both ways: setSelectedSegment writes it and
     * segmentListener reads it back.
     */
    @NonNull
    private final com.ralderia.classes.views.SegmentView segmentView;
    /**
     * Bound to systemSize. Its visibility follows the test segment == 1 or segment == 2.
     */
    @NonNull
    private final com.ralderia.classes.views.textinput.TextInput textInput1;
    /**
     * Bound to vas2, with vas2Title as its title. Its visibility follows segment == 1.
     */
    @NonNull
    private final com.ralderia.classes.views.textinput.TextInput textInput2;
    /**
     * Bound to systemSensitivity. Its visibility follows segment == 2.
     */
    @NonNull
    private final com.ralderia.classes.views.textinput.TextInput textInput3;
    /**
     * Bound to systemBassResponse. Its visibility follows segment == 2.
     */
    @NonNull
    private final com.ralderia.classes.views.textinput.TextInput textInput4;
    /**
     * Bound to systemResistance. Its visibility follows segment == 2.
     */
    @NonNull
    private final com.ralderia.classes.views.textinput.TextInput textInput5;
    /**
     * Bound to systemPower. Its visibility follows segment == 1.
     */
    @NonNull
    private final com.ralderia.classes.views.textinput.TextInput textInput6;
    /**
     * Bound to systemQts. Its visibility follows segment == 0.
     */
    @NonNull
    private final com.ralderia.classes.views.textinput.TextInput textInput7;
    /**
     * Bound to systemQms. Its visibility follows segment == 0.
     */
    @NonNull
    private final com.ralderia.classes.views.textinput.TextInput textInput8;
    /**
     * Gets clickListener, whose handler is this binding, during a full refresh.
     */
    @NonNull
    private final android.widget.Button button;

    // click, listeners: segmentListener, textListener1, textListener2, textListener3, textListener4, textListener5, textListener6, textListener7, textListener8
    @NonNull
    private final android.view.View.OnClickListener clickListener;

    // Inverse Binding Event Handlers

    private InverseBindingListener segmentListener = new InverseBindingListener() {
        // Reads the selector's int index, boxes it and stores it in segmentSelected. The observer
        // then sets bit 0x100, so the 0xd00 sections redo the selector state and every input's
        // visibility.
        @Override
        public void onChange() {
            // Inverse of viewModel.segmentSelected
            //         is viewModel.segmentSelected.setValue(newValue)
            int callbackArg_0 = com.ralderia.app.databinding.SegmentFormBinding.this.segmentView.getSelected();
            // localize variables for thread safety
            // viewModel
            SpeakerEditorViewModel locModelsegmentSelectedIndex = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.segmentSelected
            androidx.lifecycle.MutableLiveData<java.lang.Integer> modelsegmentSelectedIndex = null;
            // viewModel.segmentSelected != null
            boolean modelsegmentSelectedIndexJavaLangObjectNull = false;



            // Nothing is written when there is no view model or its segmentSelected is null. The
            // model is read into a local once, so the check and the write use the same object.
            viewModelJavaLangObjectNull = (locModelsegmentSelectedIndex) != (null);
            if (viewModelJavaLangObjectNull) {




                modelsegmentSelectedIndex = locModelsegmentSelectedIndex.getSegmentSelected();

                modelsegmentSelectedIndexJavaLangObjectNull = (modelsegmentSelectedIndex) != (null);
                if (modelsegmentSelectedIndexJavaLangObjectNull) {




                    modelsegmentSelectedIndex.setValue((callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener textListener1 = new InverseBindingListener() {
        // Copies textInput1's value into systemSize. That write reaches local field 5 and sets bit
        // 0x20, so only the 0xc20 sections run and textInput1 gets its own value back.
        @Override
        public void onChange() {
            // Inverse of viewModel.systemSize
            //         is viewModel.systemSize.setValue(newValue)
            java.lang.CharSequence callbackArg_0 = com.ralderia.app.databinding.SegmentFormBinding.this.textInput1.getValue();
            // localize variables for thread safety
            // viewModel.systemSize
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSystemSize = null;
            // viewModel
            SpeakerEditorViewModel locModelsystemSizeIndex = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.systemSize != null
            boolean viewModelSystemSizeJavaLangObjectNull = false;



            // As in segmentListener, a missing model or LiveData drops the value without error.
            viewModelJavaLangObjectNull = (locModelsystemSizeIndex) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSystemSize = locModelsystemSizeIndex.getSystemSize();

                viewModelSystemSizeJavaLangObjectNull = (viewModelSystemSize) != (null);
                if (viewModelSystemSizeJavaLangObjectNull) {




                    viewModelSystemSize.setValue(((java.lang.String)callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener textListener2 = new InverseBindingListener() {
        // Copies textInput2's value into vas2 (local field 4, bit 0x10). Only the 0xc10 value
        // section runs, so the title from vas2Title is not rewritten.
        @Override
        public void onChange() {
            // Inverse of viewModel.vas2
            //         is viewModel.vas2.setValue(newValue)
            java.lang.CharSequence callbackArg_0 = com.ralderia.app.databinding.SegmentFormBinding.this.textInput2.getValue();
            // localize variables for thread safety
            // viewModel.vas2
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVas2 = null;
            // viewModel
            SpeakerEditorViewModel locModelvas2Index = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.vas2 != null
            boolean viewModelVas2JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (locModelvas2Index) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelVas2 = locModelvas2Index.getVas2();

                viewModelVas2JavaLangObjectNull = (viewModelVas2) != (null);
                if (viewModelVas2JavaLangObjectNull) {




                    viewModelVas2.setValue(((java.lang.String)callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener textListener3 = new InverseBindingListener() {
        // Copies textInput3's value into systemSensitivity (local field 0, bit 0x1), which is read
        // back under mask 0xc01.
        @Override
        public void onChange() {
            // Inverse of viewModel.systemSensitivity
            //         is viewModel.systemSensitivity.setValue(newValue)
            java.lang.CharSequence callbackArg_0 = com.ralderia.app.databinding.SegmentFormBinding.this.textInput3.getValue();
            // localize variables for thread safety
            // viewModel.systemSensitivity
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSystemSensitivity = null;
            // viewModel
            SpeakerEditorViewModel locModelsystemSensitivityIndex = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.systemSensitivity != null
            boolean viewModelSystemSensitivityJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (locModelsystemSensitivityIndex) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSystemSensitivity = locModelsystemSensitivityIndex.getSystemSensitivity();

                viewModelSystemSensitivityJavaLangObjectNull = (viewModelSystemSensitivity) != (null);
                if (viewModelSystemSensitivityJavaLangObjectNull) {




                    viewModelSystemSensitivity.setValue(((java.lang.String)callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener textListener4 = new InverseBindingListener() {
        // Copies textInput4's value into systemBassResponse (local field 7, bit 0x80), which is
        // read back under mask 0xc80.
        @Override
        public void onChange() {
            // Inverse of viewModel.systemBassResponse
            //         is viewModel.systemBassResponse.setValue(newValue)
            java.lang.CharSequence callbackArg_0 = com.ralderia.app.databinding.SegmentFormBinding.this.textInput4.getValue();
            // localize variables for thread safety
            // viewModel.systemBassResponse
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSystemBassResponse = null;
            // viewModel
            SpeakerEditorViewModel locModelsystemBassResponseIndex = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.systemBassResponse != null
            boolean viewModelSystemBassResponseJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (locModelsystemBassResponseIndex) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSystemBassResponse = locModelsystemBassResponseIndex.getSystemBassResponse();

                viewModelSystemBassResponseJavaLangObjectNull = (viewModelSystemBassResponse) != (null);
                if (viewModelSystemBassResponseJavaLangObjectNull) {




                    viewModelSystemBassResponse.setValue(((java.lang.String)callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener textListener5 = new InverseBindingListener() {
        // Copies textInput5's value into systemResistance (local field 6, bit 0x40), which is read
        // back under mask 0xc40.
        @Override
        public void onChange() {
            // Inverse of viewModel.systemResistance
            //         is viewModel.systemResistance.setValue(newValue)
            java.lang.CharSequence callbackArg_0 = com.ralderia.app.databinding.SegmentFormBinding.this.textInput5.getValue();
            // localize variables for thread safety
            // viewModel.systemResistance
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSystemResistance = null;
            // viewModel
            SpeakerEditorViewModel locModelsystemResistanceIndex = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.systemResistance != null
            boolean viewModelSystemResistanceJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (locModelsystemResistanceIndex) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSystemResistance = locModelsystemResistanceIndex.getSystemResistance();

                viewModelSystemResistanceJavaLangObjectNull = (viewModelSystemResistance) != (null);
                if (viewModelSystemResistanceJavaLangObjectNull) {




                    viewModelSystemResistance.setValue(((java.lang.String)callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener textListener6 = new InverseBindingListener() {
        // Copies textInput6's value into systemPower (local field 2, bit 0x4), which is read back
        // under mask 0xc04.
        @Override
        public void onChange() {
            // Inverse of viewModel.systemPower
            //         is viewModel.systemPower.setValue(newValue)
            java.lang.CharSequence callbackArg_0 = com.ralderia.app.databinding.SegmentFormBinding.this.textInput6.getValue();
            // localize variables for thread safety
            // viewModel
            SpeakerEditorViewModel locModelsystemPowerIndex = viewModel;
            // viewModel.systemPower
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSystemPower = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.systemPower != null
            boolean viewModelSystemPowerJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (locModelsystemPowerIndex) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSystemPower = locModelsystemPowerIndex.getSystemPower();

                viewModelSystemPowerJavaLangObjectNull = (viewModelSystemPower) != (null);
                if (viewModelSystemPowerJavaLangObjectNull) {




                    viewModelSystemPower.setValue(((java.lang.String)callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener textListener7 = new InverseBindingListener() {
        // Copies textInput7's value into systemQts (local field 9, bit 0x200), which is read back
        // under mask 0xe00.
        @Override
        public void onChange() {
            // Inverse of viewModel.systemQts
            //         is viewModel.systemQts.setValue(newValue)
            java.lang.CharSequence callbackArg_0 = com.ralderia.app.databinding.SegmentFormBinding.this.textInput7.getValue();
            // localize variables for thread safety
            // viewModel.systemQts
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSystemQts = null;
            // viewModel
            SpeakerEditorViewModel locModelsystemQtsIndex = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.systemQts != null
            boolean viewModelSystemQtsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (locModelsystemQtsIndex) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSystemQts = locModelsystemQtsIndex.getSystemQts();

                viewModelSystemQtsJavaLangObjectNull = (viewModelSystemQts) != (null);
                if (viewModelSystemQtsJavaLangObjectNull) {




                    viewModelSystemQts.setValue(((java.lang.String)callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener textListener8 = new InverseBindingListener() {
        // Copies textInput8's value into systemQms (local field 1, bit 0x2), which is read back
        // under mask 0xc02.
        @Override
        public void onChange() {
            // Inverse of viewModel.systemQms
            //         is viewModel.systemQms.setValue(newValue)
            java.lang.CharSequence callbackArg_0 = com.ralderia.app.databinding.SegmentFormBinding.this.textInput8.getValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.systemQms
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSystemQms = null;
            // viewModel
            SpeakerEditorViewModel locModelsystemQmsIndex = viewModel;
            // viewModel.systemQms != null
            boolean viewModelSystemQmsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (locModelsystemQmsIndex) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSystemQms = locModelsystemQmsIndex.getSystemQms();

                viewModelSystemQmsJavaLangObjectNull = (viewModelSystemQms) != (null);
                if (viewModelSystemQmsJavaLangObjectNull) {




                    viewModelSystemQms.setValue(((java.lang.String)callbackArg_0));
                }
            }
        }
    };

    // dirty flag
    private long dirtyFlags = -1L;

    public SegmentFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven tagged views: the layout at 0, the selector at 1, the inputs at 2 through 9 in
        // order, and the button at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, sparseIncludes));
    }
    /**
     * Local field 7 maps to bit 0x80. Mask 0xc80 re-reads this value and rebinds textInput4.
     */
    private boolean onChangeViewModelSystemBassResponse(MutableLiveData<String> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 0 maps to bit 0x1. Mask 0xc01 re-reads this value and rebinds textInput3.
     */
    private boolean onChangeViewModelSystemSensitivity(MutableLiveData<String> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 5 maps to bit 0x20. Mask 0xc20 re-reads this value and rebinds textInput1.
     */
    private boolean onChangeViewModelSystemSize(MutableLiveData<String> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 8 maps to bit 0x100. Mask 0xd00 recomputes the selector index and all eight
     * visibilities.
     */
    private boolean onChangeViewModelSegmentSelected(MutableLiveData<Integer> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 1 maps to bit 0x2. Mask 0xc02 re-reads this value and rebinds textInput8.
     */
    private boolean onChangeViewModelSystemQms(MutableLiveData<String> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 9 maps to bit 0x200. Mask 0xe00 re-reads this value and rebinds textInput7.
     */
    private boolean onChangeViewModelSystemQts(MutableLiveData<String> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 6 maps to bit 0x40. Mask 0xc40 re-reads this value and rebinds textInput5.
     */
    private boolean onChangeViewModelSystemResistance(MutableLiveData<String> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 2 maps to bit 0x4. Mask 0xc04 re-reads this value and rebinds textInput6.
     */
    private boolean onChangeViewModelSystemPower(MutableLiveData<String> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 4 maps to bit 0x10. Mask 0xc10 re-reads this value and rebinds textInput2's
     * value.
     */
    private boolean onChangeViewModelVas2(MutableLiveData<String> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 3 maps to bit 0x8 and drives textInput2's title. No inverse listener writes
     * vas2Title, so it changes only from the view model side.
     */
    private boolean onChangeViewModelVas2Title(MutableLiveData<String> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones start value, means a pass is still due.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x800 is in every mask of executeBindings and is the only bit for the one-time
            // listener setup, so this bit alone stands for a full refresh.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id i maps to bit 1 << i. The ids follow the updateLiveDataRegistration calls in
        // executeBindings, not the order of the handler methods. For example, id 7 goes to
        // systemBassResponse and bit 0x80.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSystemSensitivity((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSystemQms((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSystemPower((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelVas2Title((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelVas2((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSystemSize((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelSystemResistance((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelSystemBassResponse((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelSegmentSelected((MutableLiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelSystemQts((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable SpeakerEditorViewModel ViewModel) {
        // The field is written before bit 0x400 is raised. That bit is in every read mask, so the
        // next pass re-reads and re-observes all ten LiveData on the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Position and view are ignored. A click calls applySettings on the current view model and
     * does nothing when none is set.
     */
    @Override
    public final void onViewClickIndex(int pos, android.view.View view) {
        // get viewModel
        SpeakerEditorViewModel locModelIndex = this.viewModel;
        // validate
        boolean modelIndexJavaLangObjectNull = false;
        // is null?
        modelIndexJavaLangObjectNull = (locModelIndex) != (null);
        if (modelIndexJavaLangObjectNull) {


            locModelIndex.applySettings();
        }
    }


    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so changes arriving mid-pass set new
        // bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        SpeakerEditorViewModel viewModel = this.viewModel;
        // viewModel.systemSensitivity
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSystemSensitivity = null;
        java.lang.String viewModelSystemSensitivityGet = null;
        // viewModel.systemQms
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSystemQms = null;
        java.lang.String viewModelSystemQmsGet = null;
        // viewModel.systemPower
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSystemPower = null;
        java.lang.String viewModelSystemPowerGet = null;
        // viewModel.vas2Title
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVas2Title = null;
        java.lang.String viewModelVas2TitleGet = null;
        // viewModel.vas2
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVas2 = null;
        java.lang.String viewModelVas2Get = null;
        // viewModel.systemSize
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSystemSize = null;
        java.lang.String viewModelSystemSizeGet = null;
        // viewModel.systemResistance
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSystemResistance = null;
        java.lang.String viewModelSystemResistanceGet = null;
        // viewModel.systemBassResponse
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSystemBassResponse = null;
        java.lang.String viewModelSystemBassResponseGet = null;
        // viewModel.segmentSelected
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSegmentSelected = null;
        java.lang.Integer viewModelSegmentSelectedGet = null;
        int viewModelSegmentSelectedUnboxed = 0;
        // viewModelSegmentSelected.getValue() == 1
        boolean viewModelSegmentSelectedGetInt1 = false;
        // viewModelSegmentSelected.getValue() == 0
        boolean viewModelSegmentSelectedGetInt0 = false;
        // viewModelSegmentSelected.getValue() == 2
        boolean viewModelSegmentSelectedGetInt2 = false;
        int viewModelSegmentSelectedGetInt1ViewVISIBLEViewGONE = 0;
        int viewModelSegmentSelectedGetInt0ViewVISIBLEViewGONE = 0;
        int viewModelSegmentSelectedGetInt2ViewVISIBLEViewGONE = 0;
        int textInputTextInput1AndroidVisibilityViewGONEViewVISIBLE = 0;
        // viewModel.systemQts
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSystemQts = null;
        java.lang.String viewModelSystemQtsGet = null;

        // 0xfff covers every bit that can be set from outside, bits 0 through 11.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each read block tests its own bit plus 0xc00 (new model or full refresh). For
            // example, a systemSensitivity change sets 0x1: 0x1 & 0xc01 != 0 while 0x1 & 0xc02 =
            // 0, so only this LiveData is read.
            if ((dirtyFlags & 0xc01L) != 0) {

                    // read viewModel.systemSensitivity
                    viewModelSystemSensitivity = ((viewModel != null) ? viewModel.getSystemSensitivity() : null);
                    // Registering again moves the observer to the current model's LiveData, and a
                    // null value drops it.
                    updateLiveDataRegistration(0, viewModelSystemSensitivity);


                    if (viewModelSystemSensitivity != null) {
                        // read viewModel.systemSensitivity.getValue()
                        viewModelSystemSensitivityGet = viewModelSystemSensitivity.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    // read viewModel.systemQms
                    viewModelSystemQms = ((viewModel != null) ? viewModel.getSystemQms() : null);
                    updateLiveDataRegistration(1, viewModelSystemQms);


                    if (viewModelSystemQms != null) {
                        // read viewModel.systemQms.getValue()
                        viewModelSystemQmsGet = viewModelSystemQms.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    // read viewModel.systemPower
                    viewModelSystemPower = ((viewModel != null) ? viewModel.getSystemPower() : null);
                    updateLiveDataRegistration(2, viewModelSystemPower);


                    if (viewModelSystemPower != null) {
                        // read viewModel.systemPower.getValue()
                        viewModelSystemPowerGet = viewModelSystemPower.getValue();
                    }
            }
            // Read for textInput2's title. Its bit 0x8 is separate from vas2's 0x10, so the title
            // and the value update independently.
            if ((dirtyFlags & 0xc08L) != 0) {

                    // read viewModel.vas2Title
                    viewModelVas2Title = ((viewModel != null) ? viewModel.getVas2Title() : null);
                    updateLiveDataRegistration(3, viewModelVas2Title);


                    if (viewModelVas2Title != null) {
                        // read viewModel.vas2Title.getValue()
                        viewModelVas2TitleGet = viewModelVas2Title.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    // read viewModel.vas2
                    viewModelVas2 = ((viewModel != null) ? viewModel.getVas2() : null);
                    updateLiveDataRegistration(4, viewModelVas2);


                    if (viewModelVas2 != null) {
                        // read viewModel.vas2.getValue()
                        viewModelVas2Get = viewModelVas2.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    // read viewModel.systemSize
                    viewModelSystemSize = ((viewModel != null) ? viewModel.getSystemSize() : null);
                    updateLiveDataRegistration(5, viewModelSystemSize);


                    if (viewModelSystemSize != null) {
                        // read viewModel.systemSize.getValue()
                        viewModelSystemSizeGet = viewModelSystemSize.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    // read viewModel.systemResistance
                    viewModelSystemResistance = ((viewModel != null) ? viewModel.getSystemResistance() : null);
                    updateLiveDataRegistration(6, viewModelSystemResistance);


                    if (viewModelSystemResistance != null) {
                        // read viewModel.systemResistance.getValue()
                        viewModelSystemResistanceGet = viewModelSystemResistance.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    // read viewModel.systemBassResponse
                    viewModelSystemBassResponse = ((viewModel != null) ? viewModel.getSystemBassResponse() : null);
                    updateLiveDataRegistration(7, viewModelSystemBassResponse);


                    if (viewModelSystemBassResponse != null) {
                        // read viewModel.systemBassResponse.getValue()
                        viewModelSystemBassResponseGet = viewModelSystemBassResponse.getValue();
                    }
            }
            // The visibility block below uses the same 0xd00 mask, so the three comparison results
            // are always computed before they are used.
            if ((dirtyFlags & 0xd00L) != 0) {

                    // read viewModel.segmentSelected
                    viewModelSegmentSelected = ((viewModel != null) ? viewModel.getSegmentSelected() : null);
                    updateLiveDataRegistration(8, viewModelSegmentSelected);


                    if (viewModelSegmentSelected != null) {
                        // read viewModel.segmentSelected.getValue()
                        viewModelSegmentSelectedGet = viewModelSegmentSelected.getValue();
                    }
                    // safeUnbox turns a null Integer into 0, so a missing model or an unset value
                    // behaves like segment 0.
                    viewModelSegmentSelectedUnboxed = ViewDataBinding.safeUnbox(viewModelSegmentSelectedGet);


                    // read viewModel.segmentSelected.getValue() == 1
                    viewModelSegmentSelectedGetInt1 = viewModelSegmentSelectedUnboxed == 1;
                    // read viewModel.segmentSelected.getValue() == 0
                    viewModelSegmentSelectedGetInt0 = viewModelSegmentSelectedUnboxed == 0;
                    // read viewModel.segmentSelected.getValue() == 2
                    viewModelSegmentSelectedGetInt2 = viewModelSegmentSelectedUnboxed == 2;
                    if((dirtyFlags & 0xd00L) != 0) {
                        if(viewModelSegmentSelectedGetInt1) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // visibility for viewModel.segmentSelected.getValue() == 1
                    viewModelSegmentSelectedGetInt1ViewVISIBLEViewGONE = VisibilityConverter.toVisibility(viewModelSegmentSelectedGetInt1);
                    // visibility for viewModel.segmentSelected.getValue() == 0
                    viewModelSegmentSelectedGetInt0ViewVISIBLEViewGONE = VisibilityConverter.toVisibility(viewModelSegmentSelectedGetInt0);
                    // visibility for viewModel.segmentSelected.getValue() == 2
                    viewModelSegmentSelectedGetInt2ViewVISIBLEViewGONE = VisibilityConverter.toVisibility(viewModelSegmentSelectedGetInt2);
            }
            // systemQts uses 0xe00, which is its bit 0x200 plus the shared 0xc00.
            if ((dirtyFlags & 0xe00L) != 0) {

                    // read viewModel.systemQts
                    viewModelSystemQts = ((viewModel != null) ? viewModel.getSystemQts() : null);
                    updateLiveDataRegistration(9, viewModelSystemQts);


                    if (viewModelSystemQts != null) {
                        // read viewModel.systemQts.getValue()
                        viewModelSystemQtsGet = viewModelSystemQts.getValue();
                    }
            }
        }
        // For example, segment 2 makes only the == 2 test true, so textInput1, 3, 4 and 5 get
        // toVisibility(true) and textInput2, 6, 7 and 8 get toVisibility(false). Segment 0 leaves
        // only textInput7 and 8 with toVisibility(true).
        if ((dirtyFlags & 0xd00L) != 0) {

            // visibility for viewModel.segmentSelected.getValue() == 1 || viewModel.segmentSelected.getValue() == 2
            textInputTextInput1AndroidVisibilityViewGONEViewVISIBLE = VisibilityConverter.toVisibility((viewModelSegmentSelectedGetInt1) || (viewModelSegmentSelectedGetInt2));
            // Pushes the unboxed index back to the selector, so a null value selects index 0.
            SegmentBindingAdapters.setSelectedSegment(this.segmentView, viewModelSegmentSelectedUnboxed);

            // textInput1 is shared by segments 1 and 2, so its visibility uses the OR of both
            // tests.
            this.textInput1.setVisibility(textInputTextInput1AndroidVisibilityViewGONEViewVISIBLE);
            this.textInput2.setVisibility(viewModelSegmentSelectedGetInt1ViewVISIBLEViewGONE);
            this.textInput3.setVisibility(viewModelSegmentSelectedGetInt2ViewVISIBLEViewGONE);
            this.textInput4.setVisibility(viewModelSegmentSelectedGetInt2ViewVISIBLEViewGONE);
            this.textInput5.setVisibility(viewModelSegmentSelectedGetInt2ViewVISIBLEViewGONE);
            this.textInput6.setVisibility(viewModelSegmentSelectedGetInt1ViewVISIBLEViewGONE);


            this.textInput7.setVisibility(viewModelSegmentSelectedGetInt0ViewVISIBLEViewGONE);
            this.textInput8.setVisibility(viewModelSegmentSelectedGetInt0ViewVISIBLEViewGONE);
        }
        // Listener wiring runs only on a full refresh, because the selector listener, click
        // listener and eight validators are fixed fields that need no rebinding when values
        // change.
        if ((dirtyFlags & 0x800L) != 0) {

            SegmentBindingAdapters.bindSegmentChangedListener(this.segmentView, segmentListener);
            this.button.setOnClickListener(this.clickListener);
            TextInputBindings.bindValidator(this.textInput1, textListener1);
            TextInputBindings.bindValidator(this.textInput2, textListener2);
            TextInputBindings.bindValidator(this.textInput3, textListener3);
            TextInputBindings.bindValidator(this.textInput4, textListener4);
            TextInputBindings.bindValidator(this.textInput5, textListener5);
            TextInputBindings.bindValidator(this.textInput6, textListener6);
            TextInputBindings.bindValidator(this.textInput7, textListener7);
            TextInputBindings.bindValidator(this.textInput8, textListener8);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // Each value section uses the same mask as its read block, so the local value is
            // current or null.
            TextInputBindings.bindValue(this.textInput1, viewModelSystemSizeGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {


            // The title comes from vas2Title and is kept apart from textInput2's value, which is
            // bound below under 0xc10.
            this.textInput2.setTitle(viewModelVas2TitleGet);

        }
        if ((dirtyFlags & 0xc10L) != 0) {

            TextInputBindings.bindValue(this.textInput2, viewModelVas2Get);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // textInput3 shows systemSensitivity, the value under local field 0.
            TextInputBindings.bindValue(this.textInput3, viewModelSystemSensitivityGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            TextInputBindings.bindValue(this.textInput4, viewModelSystemBassResponseGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            TextInputBindings.bindValue(this.textInput5, viewModelSystemResistanceGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            TextInputBindings.bindValue(this.textInput6, viewModelSystemPowerGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // textInput7 shows systemQts and, unlike the others, is gated by 0xe00.
            TextInputBindings.bindValue(this.textInput7, viewModelSystemQtsGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // textInput8 shows systemQms, the value under local field 1.
            TextInputBindings.bindValue(this.textInput8, viewModelSystemQmsGet);
        }
    }

    private SegmentFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 10 is the number of observed LiveData local fields, ids 0 through 9.
        super(bindingComponent, root, 10);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.segmentView = (SegmentView) bindings[1];
        this.segmentView.setTag(null);
        // The button is the last tagged view, index 10, after the eight inputs at indices 2
        // through 9.
        this.button = (Button) bindings[10];
        this.button.setTag(null);
        this.textInput1 = (TextInput) bindings[2];
        this.textInput1.setTag(null);
        this.textInput2 = (TextInput) bindings[3];
        this.textInput2.setTag(null);
        this.textInput3 = (TextInput) bindings[4];
        this.textInput3.setTag(null);
        this.textInput4 = (TextInput) bindings[5];
        this.textInput4.setTag(null);
        this.textInput5 = (TextInput) bindings[6];
        this.textInput5.setTag(null);
        this.textInput6 = (TextInput) bindings[7];
        this.textInput6.setTag(null);
        this.textInput7 = (TextInput) bindings[8];
        this.textInput7.setTag(null);
        this.textInput8 = (TextInput) bindings[9];
        this.textInput8.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        // Replaces the -1 start value with 0x800 and schedules the first pass, which wires all
        // listeners and reads every value.
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.systemSensitivity
        flag 1 (0x2L): viewModel.systemQms
        flag 2 (0x4L): viewModel.systemPower
        flag 3 (0x8L): viewModel.vas2Title
        flag 4 (0x10L): viewModel.vas2
        flag 5 (0x20L): viewModel.systemSize
        flag 6 (0x40L): viewModel.systemResistance
        flag 7 (0x80L): viewModel.systemBassResponse
        flag 8 (0x100L): viewModel.segmentSelected
        flag 9 (0x200L): viewModel.systemQts
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.segmentSelected.getValue() != 1
        flag 13 (0x2000L): viewModel.segmentSelected.getValue() == 1
    flag mapping end*/
}
