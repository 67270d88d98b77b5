/*
 * Binds a GainViewModel to a Spinner and a button. The spinner's entries come from getRiseLabels,
 * and its selected position is kept two-way with the selectedRise LiveData: that LiveData is
 * observed in slot 0, and spinnerListener writes the user's choice back into it. The button calls
 * applyRise. Bits 0, 1 and 2 of dirtyFlags mark a selection change, a new model and a full rebind.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.main.equalizer.GainViewModel;

public class SpinnerPanelBinding extends SpinnerBinding implements ViewClickListener.ViewClickHandler {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray includedViews = null;

    private final LinearLayout mboundView0;
    private final Button mboundView2;
    private final View.OnClickListener mCallback3;

    private long dirtyFlags = -1;

    public SpinnerPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, includedViews));
    }
    private SpinnerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 1 is for selectedRise. The Spinner at bindings[1] becomes the base class's
        // spinner field.
        super(bindingComponent, root, 1
            , (Spinner) bindings[1]
            );

        this.spinner.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (Button) bindings[2];
        mboundView2.setTag(null);

        setRootTag(root);

        // The click listener is created before invalidateAll so the first bind can attach it to
        // the button.
        mCallback3 = new ViewClickListener(this, 1);
        invalidateAll();
    }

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
        synchronized (this) {
            // The value 4 is bit 2 (0x4), the only bit that attaches the listeners.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    private boolean onChangeSelectedPosition(androidx.lifecycle.MutableLiveData<Integer> SelectedRise, int fieldId) {
        // Only a change to the selectedRise value itself (fieldId 0) marks bit 0.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedPosition((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setSpinnerModel(GainViewModel spinnerModel) {
        this.spinnerModel = spinnerModel;
        synchronized(this) {
            // Bit 0x2 re-reads both the labels and the selection, and moves the slot-0 observer to
            // the new model's LiveData.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);

        super.requestRebind();
    }

    @Override
    public final void onViewClickIndex(int viewId, View callbackArg_0) {
        // localize variables for thread safety
        GainViewModel spinnerModel = this.spinnerModel;
        boolean spinnerModelJavaLangObjectNull = false;

        spinnerModelJavaLangObjectNull = (spinnerModel) != (null);
        // A click while no model is set does nothing.
        if (spinnerModelJavaLangObjectNull) {
            spinnerModel.applyRise();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change during the bind sets
            // bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GainViewModel spinnerModel = this.spinnerModel;
        Integer spinnerModelSelectedRiseGet = null;
        LiveData<Integer> spinnerModelSelectedRise = null;
        int spinnerModelSelectedRiseGetInt = 0;
        String[] spinnerModelRiseLabels = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (spinnerModel != null) {
                // read spinnerModel.selectedRise
                spinnerModelSelectedRise = spinnerModel.getSelectedRise();
            }
            updateLiveDataRegistration(0, spinnerModelSelectedRise);

            if (spinnerModelSelectedRise != null) {
                // read spinnerModel.selectedRise.get()
                spinnerModelSelectedRiseGet = spinnerModelSelectedRise.getValue();
            }

            // A null model or null selection unboxes to 0, so the spinner falls back to position
            // 0.
            spinnerModelSelectedRiseGetInt = ViewDataBinding.safeUnbox(spinnerModelSelectedRiseGet);

            // read spinnerModel.riseLabels
            if ((dirtyFlags & 0x6L) != 0 ) {
                if (spinnerModel != null) {
                    spinnerModelRiseLabels = spinnerModel.getRiseLabels();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Entries are set before the selection so that the position below refers to the
            // current label array.
            AbsSpinnerBindingAdapter.setEntries(this.spinner, spinnerModelRiseLabels);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, spinnerModelSelectedRiseGetInt);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the inverse listener is passed; the selection and nothing-selected callbacks
            // are null. This runs only on a full rebind.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, null, null, spinnerListener);
            this.mboundView2.setOnClickListener(mCallback3);
        }
    }
    private InverseBindingListener spinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the spinner's position into selectedRise. For example, picking the third
            // label writes 2, which fires slot 0 and rebinds setSelectedItemPosition with 2.
            int spinnerGetSelectedItemPosition = spinner.getSelectedItemPosition();

            // localize variables for thread safety
            GainViewModel spinnerModel = SpinnerPanelBinding.this.spinnerModel;
            boolean spinnerModelJavaLangObjectNull = false;
            boolean spinnerModelSelectedRiseJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<Integer> spinnerModelSelectedRise = null;

            spinnerModelJavaLangObjectNull = (spinnerModel) != (null);
            if (spinnerModelJavaLangObjectNull) {
                // read spinnerModel.selectedRise
                spinnerModelSelectedRise = spinnerModel.getSelectedRise();

                spinnerModelSelectedRiseJavaLangObjectNull = (spinnerModelSelectedRise) != (null);
                if (spinnerModelSelectedRiseJavaLangObjectNull) {
                    spinnerModelSelectedRise.setValue(spinnerGetSelectedItemPosition);
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): spinnerModel.selectedRise
        flag 1 (0x2L): spinnerModel
        flag 2 (0x4L): null
    flag mapping end*/
}
