/*
 * Binds three EditTexts and a button to a DriverViewModel. inputA, inputB and inputC supply the
 * text of the first, second and third fields; mmsInput and diamInput supply the hints of the
 * second and third. A change in any of the five LiveData sets its bit through onFieldChange, and
 * executeBindings re-reads and re-applies only the values whose masks match. Typed text returns to
 * inputA, inputB and inputC through text watchers attached on the invalidate-all pass, while hints
 * flow only from the view model. A button click calls the view model's onButtonClicked.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.main.driver.DriverViewModel;

/**
 * itemViewModel is inherited, not declared here, and every callback reads it into a local before
 * use.
 */
public class EditTextsBinding extends com.ralderia.app.databinding.SettingsItemBinding implements com.ralderia.app.bindings.ViewClickListener.ViewClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout container;
    /**
     * Its text is inputA, and typed text is written back to inputA.
     */
    private final android.widget.EditText firstEditText;
    /**
     * Its text is inputB, written back on edits; its hint comes from mmsInput.
     */
    private final android.widget.EditText secondEditText;
    /**
     * Its text is inputC, written back on edits; its hint comes from diamInput.
     */
    private final android.widget.EditText thirdEditText;
    private final android.widget.Button button;
    // listeners
    private final View.OnClickListener clickListener;
    /**
     * Fired by the text watcher installed in executeBindings. getTextString turns the field's text
     * into a String, which is stored in inputA only when both the view model and inputA are
     * non-null.
     */
    private InverseBindingListener firstEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of itemViewModel.inputA.getValue()
            //         is itemViewModel.inputA.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(firstEditText);
            // localize variables for thread safety
            // itemViewModel
            DriverViewModel itemViewModel = EditTextsBinding.this.itemViewModel;
            // itemViewModel.inputA != null
            boolean itemViewModelInputAJavaLangObjectNull = false;
            // itemViewModel.inputA
            androidx.lifecycle.MutableLiveData<java.lang.String> itemViewModelInputA = null;

            if ((itemViewModel) != (null)) {
                itemViewModelInputA = itemViewModel.getInputA();
                itemViewModelInputAJavaLangObjectNull = (itemViewModelInputA) != (null);
                if (itemViewModelInputAJavaLangObjectNull) {
                    // This setValue reaches slot 2's observer, which sets bit 0x4 and later writes
                    // the same text back to firstEditText.
                    itemViewModelInputA.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for secondEditText into inputB, which owns slot 1 and bit 0x2.
     */
    private InverseBindingListener secondEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of itemViewModel.inputB.getValue()
            //         is itemViewModel.inputB.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(secondEditText);
            // localize variables for thread safety
            // itemViewModel
            DriverViewModel itemViewModel = EditTextsBinding.this.itemViewModel;
            // itemViewModel.inputB != null
            boolean itemViewModelInputBJavaLangObjectNull = false;
            // itemViewModel.inputB
            androidx.lifecycle.MutableLiveData<java.lang.String> itemViewModelInputB = null;

            if ((itemViewModel) != (null)) {
                itemViewModelInputB = itemViewModel.getInputB();
                itemViewModelInputBJavaLangObjectNull = (itemViewModelInputB) != (null);
                if (itemViewModelInputBJavaLangObjectNull) {
                    itemViewModelInputB.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for thirdEditText into inputC, which owns slot 3 and bit 0x8.
     */
    private InverseBindingListener thirdEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of itemViewModel.inputC.getValue()
            //         is itemViewModel.inputC.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(thirdEditText);
            // localize variables for thread safety
            // itemViewModel
            DriverViewModel itemViewModel = EditTextsBinding.this.itemViewModel;
            // itemViewModel.inputC != null
            boolean itemViewModelInputCJavaLangObjectNull = false;
            // itemViewModel.inputC
            androidx.lifecycle.MutableLiveData<java.lang.String> itemViewModelInputC = null;

            if ((itemViewModel) != (null)) {
                itemViewModelInputC = itemViewModel.getInputC();
                itemViewModelInputCJavaLangObjectNull = (itemViewModelInputC) != (null);
                if (itemViewModelInputCJavaLangObjectNull) {
                    itemViewModelInputC.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public EditTextsBinding(DataBindingComponent bindingComponent, View root) {
        // The five tagged views are found at indexes 0 to 4: container, the three EditTexts, then
        // the button. The casts below depend on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EditTextsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five LiveData observer slots, ids 0 to 4, match the cases in onFieldChange.
        super(bindingComponent, root, 5
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.firstEditText = (android.widget.EditText) bindings[1];
        this.firstEditText.setTag(null);
        this.secondEditText = (android.widget.EditText) bindings[2];
        this.secondEditText.setTag(null);
        this.thirdEditText = (android.widget.EditText) bindings[3];
        this.thirdEditText.setTag(null);
        this.button = (android.widget.Button) bindings[4];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        // Sets bit 0x40, which every mask includes, so the first pass binds all texts, hints and
        // watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment rather than an OR, because 0x40 alone triggers every block in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order differs from field order: 0 mmsInput, 1 inputB, 2 inputA, 3 inputC, 4
        // diamInput. Each handler sets bit 1 shifted by its slot number, and only fieldId 0 counts
        // as a change.
        switch (localFieldId) {
            case 0 :
                return onMmsInputChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onInputBChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onInputAChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onInputCChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onDiamInputChanged((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onMmsInputChanged(MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onInputBChanged(MutableLiveData<java.lang.String> LiveData, int fieldId) {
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
    private boolean onInputAChanged(MutableLiveData<java.lang.String> LiveData, int fieldId) {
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
    private boolean onInputCChanged(MutableLiveData<java.lang.String> LiveData, int fieldId) {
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
    private boolean onDiamInputChanged(MutableLiveData<java.lang.String> LiveData, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock, so a change arriving mid-bind
            // waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemViewModel.inputC.getValue()
        java.lang.String itemViewModelInputCGetValue = null;
        java.lang.String itemViewModelDiamInputGetValue = null;
        // itemViewModel != null ? itemViewModel.inputC : null
        androidx.lifecycle.MutableLiveData<java.lang.String> itemViewModelInputC = null;
        // itemViewModel.inputB.getValue()
        java.lang.String itemViewModelInputBGetValue = null;
        java.lang.String itemViewModelMmsInputGetValue = null;
        // itemViewModel != null ? itemViewModel.mmsInput : null
        androidx.lifecycle.MutableLiveData<java.lang.String> itemViewModelMmsInput1 = null;
        // itemViewModel != null ? itemViewModel.diamInput : null
        androidx.lifecycle.MutableLiveData<java.lang.String> itemViewModelDiamInput = null;
        // itemViewModel != null ? itemViewModel.inputB : null
        androidx.lifecycle.MutableLiveData<java.lang.String> itemViewModelInputB1 = null;
        // itemViewModel
        DriverViewModel itemViewModel = this.itemViewModel;
        // itemViewModel.inputA.getValue()
        java.lang.String itemViewModelInputAGetValue = null;
        // itemViewModel != null ? itemViewModel.inputA : null
        androidx.lifecycle.MutableLiveData<java.lang.String> itemViewModelInputA1 = null;

        // 0x7f covers bits 0 to 6, which are all the bits that callers set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the mmsInput bit plus the view-model bit 0x20 and the invalidate-all bit
            // 0x40. A new view model or a full invalidation re-fetches every LiveData and
            // re-registers its slot.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read itemViewModel != null ? itemViewModel.mmsInput : null
                    itemViewModelMmsInput1 = ((itemViewModel) != (null)) ? itemViewModel.getMmsInput() : null;

                    // Points slot 0 at the current mmsInput; null means there is no LiveData to
                    // observe.
                    updateLiveDataRegistration(0, itemViewModelMmsInput1);


                if (itemViewModelMmsInput1 != null) {
                    // read itemViewModel.mmsInput.getValue()
                    itemViewModelMmsInputGetValue = itemViewModelMmsInput1.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read itemViewModel != null ? itemViewModel.inputB : null
                    itemViewModelInputB1 = ((itemViewModel) != (null)) ? itemViewModel.getInputB() : null;

                    updateLiveDataRegistration(1, itemViewModelInputB1);


                if (itemViewModelInputB1 != null) {
                    // read itemViewModel.inputB.getValue()
                    itemViewModelInputBGetValue = itemViewModelInputB1.getValue();
                }
            }
            // inputA uses bit 0x4 even though it is the first field, because slot 2 was assigned
            // to it.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read itemViewModel != null ? itemViewModel.inputA : null
                    itemViewModelInputA1 = ((itemViewModel) != (null)) ? itemViewModel.getInputA() : null;

                    updateLiveDataRegistration(2, itemViewModelInputA1);


                if (itemViewModelInputA1 != null) {
                    // read itemViewModel.inputA.getValue()
                    itemViewModelInputAGetValue = itemViewModelInputA1.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read itemViewModel != null ? itemViewModel.inputC : null
                    itemViewModelInputC = ((itemViewModel) != (null)) ? itemViewModel.getInputC() : null;

                    updateLiveDataRegistration(3, itemViewModelInputC);


                if (itemViewModelInputC != null) {
                    // read itemViewModel.inputC.getValue()
                    itemViewModelInputCGetValue = itemViewModelInputC.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read itemViewModel != null ? itemViewModel.diamInput : null
                    itemViewModelDiamInput = ((itemViewModel) != (null)) ? itemViewModel.getDiamInput() : null;

                    updateLiveDataRegistration(4, itemViewModelDiamInput);


                if (itemViewModelDiamInput != null) {
                    // read itemViewModel.diamInput.getValue()
                    itemViewModelDiamInputGetValue = itemViewModelDiamInput.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current text and skips
            // an equal update. A value the watcher just wrote back therefore does not reset the
            // field.
            TextViewBindingAdapter.setText(this.firstEditText, itemViewModelInputAGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The before, on and after callbacks are null, so only the inverse listener runs on
            // each text change. The watchers are installed only on invalidate-all passes.
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, firstEditTextListener);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, secondEditTextListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdEditText, null, null, null, thirdEditTextListener);
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.secondEditText, itemViewModelInputBGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The hint is filled from mmsInput; since no watcher writes hints, this path is
            // one-way.
            this.secondEditText.setHint(itemViewModelMmsInputGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.thirdEditText, itemViewModelInputCGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The third field's hint follows diamInput under mask 0x70 and, like the other hint,
            // is never written back.
            this.thirdEditText.setHint(itemViewModelDiamInputGetValue);
        }
    }
    // callback impls
    @Override
    public final void onViewClickIndex(int sourceId, View view) {
        // itemViewModel
        DriverViewModel itemViewModel = this.itemViewModel;
        // A click that arrives before a view model is set does nothing.
        if ((itemViewModel) != (null)) {
            itemViewModel.onButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.mmsInput
        flag 1 (0x2L): itemViewModel.inputB
        flag 2 (0x4L): itemViewModel.inputA
        flag 3 (0x8L): itemViewModel.inputC
        flag 4 (0x10L): itemViewModel.diamInput
        flag 5 (0x20L): itemViewModel
        flag 6 (0x40L): all bindings (invalidateAll)
    flag mapping end*/
}
