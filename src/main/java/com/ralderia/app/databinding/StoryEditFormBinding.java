/*
 * Binds an FsCalibrationViewModel to a two-step form. A SegmentView picks the step, five
 * TextInputs show and edit string LiveData values of the model, and a save button calls
 * calculate(). executeBindings reads eight LiveData fields, registers each under its own id from 0
 * to 7, and pushes their values, titles, the selected segment and the inputs' visibility into the
 * views. Changes come back through onFieldChange as dirty bits. In the other direction,
 * inverse-binding listeners attached on a full invalidate copy the segment selection and each
 * input's value back into the matching MutableLiveData.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.SegmentBindingAdapters;
import app.binding.VisibilityConverter;
import com.ralderia.app.bindings.ViewClickListener;
import app.parameters.vas.FsCalibrationViewModel;
import com.ralderia.classes.views.textinput.TextInputBindings;

public class StoryEditFormBinding extends AbstractSimpleBinding  implements ViewClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.ralderia.classes.views.SegmentView segmentView;
    @NonNull
    private final com.ralderia.classes.views.textinput.TextInput firstInput;
    @NonNull
    private final com.ralderia.classes.views.textinput.TextInput secondInput;
    @NonNull
    private final com.ralderia.classes.views.textinput.TextInput thirdInput;
    @NonNull
    private final com.ralderia.classes.views.textinput.TextInput fourthInput;
    @NonNull
    private final com.ralderia.classes.views.textinput.TextInput fifthInput;
    @NonNull
    private final android.widget.Button saveButton;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener segmentSelectedListener = new InverseBindingListener() {
        // Runs when the SegmentView reports a new selection. With no model or no step LiveData,
        // the selection is dropped. Otherwise setValue stores it; because step is registered under
        // id 7, the write returns as bit 0x80 and re-applies the segment and the visibilities.
        // setValue has to be called on the main thread.
        @Override
        public void onChange() {
            // write segmentView's selection back into viewModel.step
            int segmentViewGetSelected = segmentView.getSelected();
            FsCalibrationViewModel viewModel = vasCalibrationViewModel;
            if (viewModel != null) {
                MutableLiveData<Integer> vasCalibrationViewModelStep = viewModel.getStep();
                if (vasCalibrationViewModelStep != null) {
                    vasCalibrationViewModelStep.setValue(segmentViewGetSelected);
                }
            }
        }
    };
    private InverseBindingListener firstInputListener = new InverseBindingListener() {
        // Copies firstInput's value into cmsValue. The CharSequence is cast to String, so getValue
        // has to return a String or null here. cmsValue is registered under id 1, so the write
        // returns as bit 0x2 and bindValue pushes it back into firstInput.
        @Override
        public void onChange() {
            // write firstInput's value back into viewModel.cmsValue
            CharSequence firstInputValue = firstInput.getValue();
            FsCalibrationViewModel viewModel = vasCalibrationViewModel;
            if (viewModel != null) {
                MutableLiveData<String> vasCalibrationViewModelCmsValue = viewModel.getCmsValue();
                if (vasCalibrationViewModelCmsValue != null) {
                    vasCalibrationViewModelCmsValue.setValue((String) firstInputValue);
                }
            }
        }
    };
    private InverseBindingListener secondInputListener = new InverseBindingListener() {
        // Copies secondInput's value into sdValue, which is registered under id 2. The write
        // returns as bit 0x4 and reaches secondInput again through bindValue. The same String cast
        // rule applies.
        @Override
        public void onChange() {
            // write secondInput's value back into viewModel.sdValue
            CharSequence secondInputValue = secondInput.getValue();
            FsCalibrationViewModel viewModel = vasCalibrationViewModel;
            if (viewModel != null) {
                MutableLiveData<String> vasCalibrationViewModelSdValue = viewModel.getSdValue();
                if (vasCalibrationViewModelSdValue != null) {
                    vasCalibrationViewModelSdValue.setValue((String) secondInputValue);
                }
            }
        }
    };
    private InverseBindingListener thirdInputListener = new InverseBindingListener() {
        // Copies thirdInput's value into fsValue, which is registered under id 6. The write
        // returns as bit 0x40 and is pushed back into thirdInput.
        @Override
        public void onChange() {
            // write thirdInput's value back into viewModel.fsValue
            CharSequence thirdInputValue = thirdInput.getValue();
            FsCalibrationViewModel viewModel = vasCalibrationViewModel;
            if (viewModel != null) {
                MutableLiveData<String> vasCalibrationViewModelFsValue = viewModel.getFsValue();
                if (vasCalibrationViewModelFsValue != null) {
                    vasCalibrationViewModelFsValue.setValue((String) thirdInputValue);
                }
            }
        }
    };
    private InverseBindingListener fourthInputListener = new InverseBindingListener() {
        // Copies fourthInput's value into fsAddedValue, which is registered under id 0. The write
        // returns as bit 0x1 and is pushed back into fourthInput.
        @Override
        public void onChange() {
            // write fourthInput's value back into viewModel.fsAddedValue
            CharSequence fourthInputValue = fourthInput.getValue();
            FsCalibrationViewModel viewModel = vasCalibrationViewModel;
            if (viewModel != null) {
                MutableLiveData<String> vasCalibrationViewModelFsAddedValue = viewModel.getFsAddedValue();
                if (vasCalibrationViewModelFsAddedValue != null) {
                    vasCalibrationViewModelFsAddedValue.setValue((String) fourthInputValue);
                }
            }
        }
    };
    private InverseBindingListener fifthInputListener = new InverseBindingListener() {
        // Copies fifthInput's value into mmsAddedValue, which is registered under id 5. The write
        // returns as bit 0x20 and is pushed back into fifthInput.
        @Override
        public void onChange() {
            // write fifthInput's value back into viewModel.mmsAddedValue
            CharSequence fifthInputValue = fifthInput.getValue();
            FsCalibrationViewModel viewModel = vasCalibrationViewModel;
            if (viewModel != null) {
                MutableLiveData<String> vasCalibrationViewModelMmsAddedValue = viewModel.getMmsAddedValue();
                if (vasCalibrationViewModelMmsAddedValue != null) {
                    vasCalibrationViewModelMmsAddedValue.setValue((String) fifthInputValue);
                }
            }
        }
    };

    public StoryEditFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are mapped, all by binding tag: the root, the segment view, the five inputs
        // in order, and the save button in slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StoryEditFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 reserves observed-field ids 0 to 7 for the eight LiveData fields that
        // executeBindings registers.
        super(bindingComponent, root, 8
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        this.saveButton = (android.widget.Button) bindings[7];
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-invalidate bit. Every mask in executeBindings, from 0x301 to
                // 0x380 and 0x200 itself, includes it, so one pass refreshes every value and
                // attaches every listener.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a registration id from executeBindings to the bit 1 << id: fsAddedValue 0
        // (0x1), cmsValue 1 (0x2), sdValue 2 (0x4), sdLabel 3 (0x8), mmsAddedLabel 4 (0x10),
        // mmsAddedValue 5 (0x20), fsValue 6 (0x40) and step 7 (0x80).
        switch (localFieldId) {
            case 0 :
                return onChangeVasCalibrationViewModelFirstText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVasCalibrationViewModelSecondText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeVasCalibrationViewModelThirdText((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeVasCalibrationViewModelFourthText((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeVasCalibrationViewModelFifthText((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeVasCalibrationViewModelSixthText((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeVasCalibrationViewModelSeventhText((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeVasCalibrationViewModelSelected((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 is BR._all in the change handlers below
    private boolean onChangeVasCalibrationViewModelFirstText(MutableLiveData<String> VasCalibrationViewModelFirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true asks for a rebind. The bit raised here decides which single block of
            // executeBindings re-reads its LiveData.
            return true;
        }
        return false;
    }
    private boolean onChangeVasCalibrationViewModelSecondText(MutableLiveData<String> VasCalibrationViewModelSecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVasCalibrationViewModelThirdText(MutableLiveData<String> VasCalibrationViewModelThirdText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVasCalibrationViewModelFourthText(MutableLiveData<String> VasCalibrationViewModelFourthText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVasCalibrationViewModelFifthText(MutableLiveData<String> VasCalibrationViewModelFifthText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVasCalibrationViewModelSixthText(MutableLiveData<String> VasCalibrationViewModelSixthText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVasCalibrationViewModelSeventhText(MutableLiveData<String> VasCalibrationViewModelSeventhText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVasCalibrationViewModelSelected(MutableLiveData<Integer> VasCalibrationViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 selects the step block, which also re-applies the selected segment
                    // and all five visibilities.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSimpleViewModel(@Nullable FsCalibrationViewModel viewModel) {
        this.vasCalibrationViewModel = viewModel;
        synchronized(this) {
            // Bit 0x100 is in every per-field mask, so a new model re-reads and re-registers all
            // eight LiveData fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    // callback impls
    @Override
    public final void onViewClickIndex(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        FsCalibrationViewModel viewModel = vasCalibrationViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Any click routed here calls calculate() on the current model, whatever the source id;
        // with no model set, nothing happens.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.calculate();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String vasCalibrationViewModelSdLabel = null;
        int vasCalibrationViewModelStep = 0;
        java.lang.String vasCalibrationViewModelCmsValue = null;
        java.lang.String vasCalibrationViewModelSdValue = null;
        java.lang.String vasCalibrationViewModelMmsAddedLabel = null;
        java.lang.String vasCalibrationViewModelMmsAddedValue = null;
        java.lang.String vasCalibrationViewModelFsValue = null;
        java.lang.String vasCalibrationViewModelFsAddedValue = null;
        int stepZeroVisibility = 0;
        int stepOneVisibility = 0;

        // Bits are swapped out under the lock, so a LiveData change arriving during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FsCalibrationViewModel viewModel = this.vasCalibrationViewModel;
        // Mask 0x3ff covers all ten bits. Each inner block tests its own bit together with 0x300,
        // which stands for a new model or a full invalidate.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                    LiveData<String> fsAddedValue = null;
                    if (viewModel != null) {
                        // read viewModel.fsAddedValue
                        fsAddedValue = viewModel.getFsAddedValue();
                    }
                    // Registers fsAddedValue under id 0, so its later changes raise bit 0x1. With
                    // no model, null is registered and the value stays null.
                    updateLiveDataRegistration(0, fsAddedValue);
                    if (fsAddedValue != null) {
                        vasCalibrationViewModelFsAddedValue = fsAddedValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    LiveData<String> cmsValue = null;
                    if (viewModel != null) {
                        // read viewModel.cmsValue
                        cmsValue = viewModel.getCmsValue();
                    }
                    // Id 1 ties cmsValue to bit 0x2, which also gates its bindValue call below.
                    updateLiveDataRegistration(1, cmsValue);
                    if (cmsValue != null) {
                        vasCalibrationViewModelCmsValue = cmsValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    LiveData<String> sdValue = null;
                    if (viewModel != null) {
                        // read viewModel.sdValue
                        sdValue = viewModel.getSdValue();
                    }
                    // Id 2 ties sdValue to bit 0x4.
                    updateLiveDataRegistration(2, sdValue);
                    if (sdValue != null) {
                        vasCalibrationViewModelSdValue = sdValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    LiveData<String> sdLabel = null;
                    if (viewModel != null) {
                        // read viewModel.sdLabel
                        sdLabel = viewModel.getSdLabel();
                    }
                    // Id 3 ties sdLabel to bit 0x8; it only sets secondInput's title and has no
                    // inverse listener.
                    updateLiveDataRegistration(3, sdLabel);
                    if (sdLabel != null) {
                        vasCalibrationViewModelSdLabel = sdLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    LiveData<String> mmsAddedLabel = null;
                    if (viewModel != null) {
                        // read viewModel.mmsAddedLabel
                        mmsAddedLabel = viewModel.getMmsAddedLabel();
                    }
                    // Id 4 ties mmsAddedLabel to bit 0x10, which sets fifthInput's title.
                    updateLiveDataRegistration(4, mmsAddedLabel);
                    if (mmsAddedLabel != null) {
                        vasCalibrationViewModelMmsAddedLabel = mmsAddedLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    LiveData<String> mmsAddedValue = null;
                    if (viewModel != null) {
                        // read viewModel.mmsAddedValue
                        mmsAddedValue = viewModel.getMmsAddedValue();
                    }
                    // Id 5 ties mmsAddedValue to bit 0x20.
                    updateLiveDataRegistration(5, mmsAddedValue);
                    if (mmsAddedValue != null) {
                        vasCalibrationViewModelMmsAddedValue = mmsAddedValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    LiveData<String> fsValue = null;
                    if (viewModel != null) {
                        // read viewModel.fsValue
                        fsValue = viewModel.getFsValue();
                    }
                    // Id 6 ties fsValue to bit 0x40, which feeds thirdInput.
                    updateLiveDataRegistration(6, fsValue);
                    if (fsValue != null) {
                        vasCalibrationViewModelFsValue = fsValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<Integer> step = null;
                if (viewModel != null) {
                    // read viewModel.step
                    step = viewModel.getStep();
                }
                updateLiveDataRegistration(7, step);
                // A missing step LiveData or a null value unboxes to 0 and counts as step 0.
                // Example: a step of 2 makes both comparisons false, so all five inputs get the
                // converter's result for false.
                vasCalibrationViewModelStep = ViewDataBinding.safeUnbox(step != null ? step.getValue() : null);
                // step 0 shows the first two inputs, step 1 the other three
                stepZeroVisibility = VisibilityConverter.toVisibility(vasCalibrationViewModelStep == 0);
                stepOneVisibility = VisibilityConverter.toVisibility(vasCalibrationViewModelStep == 1);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x380L) != 0) {

            // Runs on a step change as well as on a new model or a full invalidate. The two
            // visibility values are applied to the inputs as a group of two and a group of three.
            SegmentBindingAdapters.setSelectedSegment(this.segmentView, vasCalibrationViewModelStep);
            this.firstInput.setVisibility(stepZeroVisibility);
            this.secondInput.setVisibility(stepZeroVisibility);
            this.thirdInput.setVisibility(stepOneVisibility);
            this.fourthInput.setVisibility(stepOneVisibility);
            this.fifthInput.setVisibility(stepOneVisibility);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Listeners are attached only on a full invalidate, which in practice means once after
            // construction. Each listener reads vasCalibrationViewModel when it fires, so a later
            // model swap needs no re-attach.
            SegmentBindingAdapters.bindSegmentChangedListener(this.segmentView, segmentSelectedListener);
            TextInputBindings.bindValidator(this.firstInput, firstInputListener);
            TextInputBindings.bindValidator(this.secondInput, secondInputListener);
            TextInputBindings.bindValidator(this.thirdInput, thirdInputListener);
            TextInputBindings.bindValidator(this.fourthInput, fourthInputListener);
            TextInputBindings.bindValidator(this.fifthInput, fifthInputListener);
            this.saveButton.setOnClickListener(clickListener);
        }
        // Each input's value is pushed only when its own LiveData bit or 0x300 is set. firstInput
        // shows cmsValue, the same field its listener writes back.
        if ((dirtyFlags & 0x302L) != 0) {

            TextInputBindings.bindValue(this.firstInput, vasCalibrationViewModelCmsValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Only secondInput and fifthInput take titles from the model; the other three inputs
            // keep the titles they already have.
            this.secondInput.setTitle(vasCalibrationViewModelSdLabel);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextInputBindings.bindValue(this.secondInput, vasCalibrationViewModelSdValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextInputBindings.bindValue(this.thirdInput, vasCalibrationViewModelFsValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // fourthInput shows fsAddedValue, gated by bit 0x1 from registration id 0.
            TextInputBindings.bindValue(this.fourthInput, vasCalibrationViewModelFsAddedValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.fifthInput.setTitle(vasCalibrationViewModelMmsAddedLabel);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // fifthInput shows mmsAddedValue, gated by bit 0x20, while its title follows bit 0x10.
            TextInputBindings.bindValue(this.fifthInput, vasCalibrationViewModelMmsAddedValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fsAddedValue
        flag 1 (0x2L): viewModel.cmsValue
        flag 2 (0x4L): viewModel.sdValue
        flag 3 (0x8L): viewModel.sdLabel
        flag 4 (0x10L): viewModel.mmsAddedLabel
        flag 5 (0x20L): viewModel.mmsAddedValue
        flag 6 (0x40L): viewModel.fsValue
        flag 7 (0x80L): viewModel.step
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
