/*
 * Binds a VdCalibrationViewModel to two TextInput views and a button. firstTitle and firstText
 * drive the first input, secondTitle and secondText drive the second, and edits in each input are
 * written back into the matching text LiveData. The four LiveData slots report through
 * onFieldChange as bits 0x1 to 0x8, setSimpleViewModel sets 0x10 and invalidateAll sets 0x20.
 * executeBindings takes and clears these bits and updates only the views whose masks match. The
 * button reaches onSubmitClicked through ViewClickListener and onViewClickIndex; that listener and
 * both inverse listeners are attached only on a pass that has bit 0x20.
 */
package com.ralderia.app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.classes.views.textinput.TextInputBindings;

import app.parameters.xmax.VdCalibrationViewModel;

/**
 * Implements ViewClickHandler so mCallback4 can call back into onViewClickIndex.
 */
@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class TextInputsBinding extends FragmentParamsXmaxBinding implements com.ralderia.app.bindings.ViewClickListener.ViewClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ralderia.classes.views.textinput.TextInput mboundView1;
    @NonNull
    private final com.ralderia.classes.views.textinput.TextInput mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Attached to the button mboundView3, created with index 1; onViewClickIndex does not read the
     * index.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // inverse binding
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Writes the first input's current value into firstText; nothing is written while no view
        // model is set or getFirstText returns null.
        @Override
        public void onChange() {
            // Inverse of viewModel.firstText
            //         is viewModel.getFirstText().setValue((String) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = mboundView1.getValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            VdCalibrationViewModel viewModel = mViewModel;
            // viewModel.getFirstText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstText = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelFirstText = viewModel.getFirstText();

                if (viewModelFirstText != null) {
                    // LiveData.setValue must run on the main thread; the change returns through
                    // onFieldChange as bit 0x4 and schedules the first input's value to be bound
                    // again.
                    viewModelFirstText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // inverse binding
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the second input: its value goes into secondText, whose change later
        // sets bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.secondText
            //         is viewModel.getSecondText().setValue((String) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = mboundView2.getValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            VdCalibrationViewModel viewModel = mViewModel;
            // viewModel.getSecondText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondText = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSecondText = viewModel.getSecondText();

                if (viewModelSecondText != null) {
                    viewModelSecondText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Slot bits are 0x1 secondText, 0x2 secondTitle, 0x4 firstText and 0x8 firstTitle, in
     * onFieldChange's order, which lists the second input first. 0x10 is a new view model and 0x20
     * a full rebind. The value starts at -1 until the constructor's invalidateAll sets 0x20.
     */
    private long mDirtyFlags = -1L;

    public TextInputsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextInputsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed LiveData slots, numbered 0 to 3 as in onFieldChange.
        super(bindingComponent, root, 4
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ralderia.classes.views.textinput.TextInput) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ralderia.classes.views.textinput.TextInput) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every view-update mask in executeBindings includes 0x20, so this one bit
                // refreshes all titles and values and attaches the listeners.
                mDirtyFlags = 32L;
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
    public void setSimpleViewModel(@Nullable VdCalibrationViewModel ViewModel) {
        // Bit 0x10 is in every mask, so all four LiveData are fetched from the new view model and
        // re-registered. With null, all slots are unregistered and both inputs get null titles and
        // values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the first argument of updateLiveDataRegistration in
        // executeBindings; a true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFirstTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSecondText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondText, int fieldId) {
        // LiveData observers report field id 0; any other id is ignored, and the other three
        // handlers follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelFirstTitle = null;
        java.lang.String viewModelFirstText = null;
        java.lang.String viewModelSecondTitle = null;
        java.lang.String viewModelSecondText = null;
        LiveData<java.lang.String> viewModelFirstTitle1 = null;
        LiveData<java.lang.String> viewModelFirstText1 = null;
        LiveData<java.lang.String> viewModelSecondTitle1 = null;
        LiveData<java.lang.String> viewModelSecondText1 = null;

        // Taking and clearing under the lock lets a change that arrives during this pass set a
        // fresh bit and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VdCalibrationViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the secondText slot (0x1), a new view model (0x10) and a full rebind (0x20);
            // the other three blocks differ only in the slot bit.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.secondText
                        viewModelSecondText1 = viewModel.getSecondText();
                    }
                    // Registering again keeps slot 0 observing the current view model's LiveData;
                    // a null argument drops the old observer.
                    updateLiveDataRegistration(0, viewModelSecondText1);


                    if (viewModelSecondText1 != null) {
                        // read viewModel.secondText.getValue()
                        viewModelSecondText = viewModelSecondText1.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.secondTitle
                        viewModelSecondTitle1 = viewModel.getSecondTitle();
                    }
                    updateLiveDataRegistration(1, viewModelSecondTitle1);


                    if (viewModelSecondTitle1 != null) {
                        // read viewModel.secondTitle.getValue()
                        viewModelSecondTitle = viewModelSecondTitle1.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.firstText
                        viewModelFirstText1 = viewModel.getFirstText();
                    }
                    updateLiveDataRegistration(2, viewModelFirstText1);


                    if (viewModelFirstText1 != null) {
                        // read viewModel.firstText.getValue()
                        viewModelFirstText = viewModelFirstText1.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.firstTitle
                        viewModelFirstTitle1 = viewModel.getFirstTitle();
                    }
                    updateLiveDataRegistration(3, viewModelFirstTitle1);


                    if (viewModelFirstTitle1 != null) {
                        // read viewModel.firstTitle.getValue()
                        viewModelFirstTitle = viewModelFirstTitle1.getValue();
                    }
            }
        }
        // The first input, mboundView1, takes firstTitle and firstText; the second input,
        // mboundView2, takes the second pair.
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView1.setTitle(viewModelFirstTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextInputBindings.bindValue(this.mboundView1, viewModelFirstText);
        }
        // Only a full pass hands the inverse listeners to TextInputBindings.bindValidator and sets
        // the click listener; those listeners read mViewModel when they run, so a new view model
        // needs no new listener.
        if ((dirtyFlags & 0x20L) != 0) {

            TextInputBindings.bindValidator(this.mboundView1, mboundView1androidTextAttrChanged);
            TextInputBindings.bindValidator(this.mboundView2, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView2.setTitle(viewModelSecondTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextInputBindings.bindValue(this.mboundView2, viewModelSecondText);
        }
    }
    // callback impls
    @Override
    public final void onViewClickIndex(int index, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        VdCalibrationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks are dropped while no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSubmitClicked();
        }
    }
}
