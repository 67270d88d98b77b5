/*
 * Keeps a shape spinner, three TextFields and a submit button in step with a VolumeCalcViewModel.
 * Each observed LiveData owns one bit in mDirtyFlags: the shape index, the three dimension labels,
 * the three dimension values and the dimension count. When one of them changes, onFieldChange sets
 * its bit, and executeBindings then clears the flags and pushes only the dirty parts into the
 * views. Edits typed into the TextFields flow back into dimensionValues through the three inverse
 * listeners. Spinner selections call the model's selectShape, and the button calls
 * calculateVolume. Setting a model or invalidating raises high bits that every refresh check
 * includes.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.TextFieldBindingAdapters;
import app.binding.VisibilityConverter;

import com.ralderia.app.bindings.ItemSelectedListener;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.classes.views.textinput.TextField;
import com.ralderia.ui.addvolumes.calc.VolumeCalcViewModel;

/**
 * Implements both handler interfaces so that the listeners built in the constructor can pass this
 * binding as their handler, with id 1 for the spinner and id 2 for the button.
 */
public class AddVolumesBindingImpl extends AddVolumesBinding implements ViewClickListener.ViewClickHandler, ItemSelectedListener.ItemSelectedHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final AdapterViewBindingAdapter.OnItemSelected spinnerListener;

    private final View.OnClickListener submitListener;
    /**
     * Copies the first TextField's current value into dimensionValues[0]. If the model, the array
     * or the entry is null, the edit is dropped without error.
     */
    private InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String value = AddVolumesBindingImpl.this.firstField.getValue();
            final VolumeCalcViewModel addVolumesModel = AddVolumesBindingImpl.this.addVolumesModel;
            if (addVolumesModel != null) {
                final MutableLiveData<String>[] dimensionValues = addVolumesModel.getDimensionValues();
                if (dimensionValues != null) {
                    final MutableLiveData<String> inputValue = ViewDataBinding.getFromArray(dimensionValues, 0);
                    if (inputValue != null) {
                        inputValue.setValue(value);
                    }
                }
            }
        }
    };

    /**
     * Works like titleListener but writes the second TextField's value into dimensionValues[1].
     */
    private InverseBindingListener subtitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String value = AddVolumesBindingImpl.this.secondField.getValue();
            final VolumeCalcViewModel addVolumesModel = AddVolumesBindingImpl.this.addVolumesModel;
            if (addVolumesModel != null) {
                final MutableLiveData<String>[] dimensionValues = addVolumesModel.getDimensionValues();
                if (dimensionValues != null) {
                    final MutableLiveData<String> inputValue = ViewDataBinding.getFromArray(dimensionValues, 1);
                    if (inputValue != null) {
                        inputValue.setValue(value);
                    }
                }
            }
        }
    };

    /**
     * Works like titleListener but writes the third TextField's value into dimensionValues[2].
     */
    private InverseBindingListener valueListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String value = AddVolumesBindingImpl.this.thirdField.getValue();
            final VolumeCalcViewModel addVolumesModel = AddVolumesBindingImpl.this.addVolumesModel;
            if (addVolumesModel != null) {
                final MutableLiveData<String>[] dimensionValues = addVolumesModel.getDimensionValues();
                if (dimensionValues != null) {
                    final MutableLiveData<String> inputValue = ViewDataBinding.getFromArray(dimensionValues, 2);
                    if (inputValue != null) {
                        inputValue.setValue(value);
                    }
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x200.
     * Bits: 0x1 shape index; 0x2, 0x10 and 0x4 the first, second and third value; 0x80, 0x8 and
     * 0x40 the first, second and third title; 0x20 dimension count; 0x100 model set; 0x200 full
     * invalidate.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final Spinner spinner;
    private final TextField firstField;
    private final TextField secondField;
    private final TextField thirdField;
    private final Button submitButton;

    public AddVolumesBindingImpl(DataBindingComponent component, View root) {
        // mapBindings collects 6 views into the array that the private constructor reads by
        // position.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Runs for the LiveData registered at local index 1. Only fieldIndex 0, a change of the held
     * value, sets a bit and returns true. Any other id returns false, so no rebind follows. Every
     * onChange method below follows this pattern with its own bit.
     */
    private boolean onChangeFirstFieldValue(MutableLiveData<String> liveData, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSecondFieldValue(MutableLiveData<String> liveData, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeThirdFieldValue(MutableLiveData<String> liveData, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeExtraFieldCount(MutableLiveData<Integer> liveData, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFirstFieldTitle(MutableLiveData<String> liveData, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSecondFieldTitle(MutableLiveData<String> liveData, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeThirdFieldTitle(MutableLiveData<String> liveData, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the other handlers, this one sets the lowest bit, 0x1, which gates only the spinner
     * position.
     */
    private boolean onChangeSpinnerPosition(MutableLiveData<Integer> liveData, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings clears the flags, and again as soon
        // as any later change raises a bit.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask tested in executeBindings includes 0x200, so
            // this alone refreshes every view and also reattaches the listeners.
            this.mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldIndex) {
        // The cases follow the local indexes passed to updateLiveDataRegistration: 0 shape index,
        // 1 value 0, 2 value 2, 3 label 1, 4 value 1, 5 count, 6 label 2, 7 label 0. Each cast
        // holds only because that index is always registered with LiveData of that element type.
        switch (index) {
            case 0: {
                return onChangeSpinnerPosition((MutableLiveData<Integer>)object, fieldIndex);
            }
            case 1: {
                return onChangeFirstFieldValue((MutableLiveData<String>)object, fieldIndex);
            }
            case 2: {
                return onChangeThirdFieldValue((MutableLiveData<String>)object, fieldIndex);
            }
            case 3: {
                return onChangeSecondFieldTitle((MutableLiveData<String>)object, fieldIndex);
            }
            case 4: {
                return onChangeSecondFieldValue((MutableLiveData<String>)object, fieldIndex);
            }
            case 5: {
                return onChangeExtraFieldCount((MutableLiveData<Integer>)object, fieldIndex);
            }
            case 6: {
                return onChangeThirdFieldTitle((MutableLiveData<String>)object, fieldIndex);
            }
            case 7: {
                return onChangeFirstFieldTitle((MutableLiveData<String>)object, fieldIndex);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setViewModel(VolumeCalcViewModel addVolumesModel) {
        // The model is stored before the bit is raised so that the rebind reads it. 0x100 appears
        // in every refresh mask, so all LiveData are fetched again from the new model and
        // re-registered. The listener-attach check uses only 0x200, so listeners are not
        // reattached; they read addVolumesModel when an event arrives.
        this.addVolumesModel = addVolumesModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(0x5);
        super.requestRebind();
    }

    @Override
    public final void onItemSelectedIndex(int n, AdapterView adapterView, View view, int n2, long n3) {
        // Uses only the item position n2. The listener id n, the view and the row id are ignored,
        // and the selection is dropped when no model is set.
        final VolumeCalcViewModel addVolumesModel = this.addVolumesModel;
        if (addVolumesModel != null) {
            addVolumesModel.selectShape(n2);
        }
    }

    @Override
    public final void onViewClickIndex(int n, View view) {
        // The listener id and the view are ignored. Without a model the click does nothing.
        final VolumeCalcViewModel addVolumesModel = this.addVolumesModel;
        if (addVolumesModel != null) {
            addVolumesModel.calculateVolume();
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final VolumeCalcViewModel addVolumesModel = this.addVolumesModel;
        String secondTitle;
        String thirdTitle;
        String firstTitle;
        String thirdValue;
        String secondValue;
        int secondVisibility;
        int thirdVisibility;
        String firstValue;
        int spinnerPosition;
        // 0x3FF covers every bit. When none is set, all locals keep defaults and none of the
        // setters below runs, because each later test is a subset of these bits.
        if ((mDirtyFlags & 0x3FFL) != 0x0L) {
            if ((mDirtyFlags & 0x301L) != 0x0L) {
                LiveData<Integer> shapePosition;
                if (addVolumesModel != null) {
                    shapePosition = addVolumesModel.getShapeIndex();
                } else {
                    shapePosition = null;
                }
                // Registering on every pass moves the observer to the current model's LiveData. A
                // null model registers null, which drops the old observation.
                updateLiveDataRegistration(0, shapePosition);
                // safeUnbox turns a null LiveData value into 0, so a model without a value selects
                // position 0.
                spinnerPosition = ViewDataBinding.safeUnbox(shapePosition != null ? shapePosition.getValue() : null);
            } else {
                spinnerPosition = 0;
            }
            // 0x3C8 is the union of the three title bits (0x8, 0x40, 0x80) with 0x100 and 0x200,
            // so the labels array is fetched only when some title needs refreshing.
            if ((mDirtyFlags & 0x3C8L) != 0x0L) {
                MutableLiveData<String>[] dimensionLabels;
                if (addVolumesModel != null) {
                    dimensionLabels = addVolumesModel.getDimensionLabels();
                } else {
                    dimensionLabels = null;
                }
                if ((mDirtyFlags & 0x308L) != 0x0L) {
                    LiveData<String> label;
                    if (dimensionLabels != null) {
                        // getFromArray yields null for a null array or an index past its end, so a
                        // model with fewer labels leaves the title null.
                        label = ViewDataBinding.getFromArray(dimensionLabels, 1);
                    } else {
                        label = null;
                    }
                    updateLiveDataRegistration(3, label);
                    if (label != null) {
                        secondTitle = label.getValue();
                    } else {
                        secondTitle = null;
                    }
                } else {
                    secondTitle = null;
                }
                if ((mDirtyFlags & 0x340L) != 0x0L) {
                    LiveData<String> label;
                    if (dimensionLabels != null) {
                        label = ViewDataBinding.getFromArray(dimensionLabels, 2);
                    } else {
                        label = null;
                    }
                    updateLiveDataRegistration(6, label);
                    if (label != null) {
                        thirdTitle = label.getValue();
                    } else {
                        thirdTitle = null;
                    }
                } else {
                    thirdTitle = null;
                }
                if ((mDirtyFlags & 0x380L) != 0x0L) {
                    LiveData<String> label;
                    if (dimensionLabels != null) {
                        label = ViewDataBinding.getFromArray(dimensionLabels, 0);
                    } else {
                        label = null;
                    }
                    updateLiveDataRegistration(7, label);
                    if (label != null) {
                        firstTitle = label.getValue();
                    } else {
                        firstTitle = null;
                    }
                } else {
                    firstTitle = null;
                }
            } else {
                firstTitle = null;
                secondTitle = null;
                thirdTitle = null;
            }
            // 0x316 joins the three value bits (0x2, 0x4, 0x10) with 0x100 and 0x200.
            if ((mDirtyFlags & 0x316L) != 0x0L) {
                MutableLiveData<String>[] dimensionValues;
                if (addVolumesModel != null) {
                    dimensionValues = addVolumesModel.getDimensionValues();
                } else {
                    dimensionValues = null;
                }
                if ((mDirtyFlags & 0x302L) != 0x0L) {
                    LiveData<String> inputValue;
                    if (dimensionValues != null) {
                        inputValue = ViewDataBinding.getFromArray(dimensionValues, 0);
                    } else {
                        inputValue = null;
                    }
                    updateLiveDataRegistration(1, inputValue);
                    if (inputValue != null) {
                        firstValue = inputValue.getValue();
                    } else {
                        firstValue = null;
                    }
                } else {
                    firstValue = null;
                }
                if ((mDirtyFlags & 0x304L) != 0x0L) {
                    LiveData<String> inputValue;
                    if (dimensionValues != null) {
                        inputValue = ViewDataBinding.getFromArray(dimensionValues, 2);
                    } else {
                        inputValue = null;
                    }
                    // Index 2 is registered with the third value, which matches case 2 in
                    // onFieldChange and the 0x4 bit.
                    updateLiveDataRegistration(2, inputValue);
                    if (inputValue != null) {
                        thirdValue = inputValue.getValue();
                    } else {
                        thirdValue = null;
                    }
                } else {
                    thirdValue = null;
                }
                if ((mDirtyFlags & 0x310L) != 0x0L) {
                    LiveData<String> inputValue;
                    if (dimensionValues != null) {
                        inputValue = ViewDataBinding.getFromArray(dimensionValues, 1);
                    } else {
                        inputValue = null;
                    }
                    updateLiveDataRegistration(4, inputValue);
                    if (inputValue != null) {
                        secondValue = inputValue.getValue();
                    } else {
                        secondValue = null;
                    }
                } else {
                    secondValue = null;
                }
            } else {
                firstValue = null;
                thirdValue = null;
                secondValue = null;
            }
            if ((mDirtyFlags & 0x320L) != 0x0L) {
                LiveData<Integer> dimensionCount;
                if (addVolumesModel != null) {
                    dimensionCount = addVolumesModel.getDimensionCount();
                } else {
                    dimensionCount = null;
                }
                updateLiveDataRegistration(5, dimensionCount);
                // Example: a count of 2 makes count > 1 true and count > 2 false. The second
                // field's visibility is then converted from true and the third's from false. A
                // null count unboxes to 0, so both are converted from false.
                int count = ViewDataBinding.safeUnbox(dimensionCount != null ? dimensionCount.getValue() : null);
                boolean secondVisible = count > 1;
                thirdVisibility = VisibilityConverter.toVisibility(count > 2);
                secondVisibility = VisibilityConverter.toVisibility(secondVisible);
            } else {
                secondVisibility = 0;
                thirdVisibility = 0;
            }
        } else {
            firstValue = null;
            thirdVisibility = 0;
            secondVisibility = 0;
            spinnerPosition = 0;
            firstTitle = null;
            secondTitle = null;
            thirdValue = null;
            secondValue = null;
            thirdTitle = null;
        }
        // The spinner position is written for 0x1, 0x100 or 0x200, after the shape index was
        // fetched under the same mask above.
        if ((mDirtyFlags & 0x301L) != 0x0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, spinnerPosition);
        }
        // Runs only on a full invalidate, which the constructor triggers once. The handlers then
        // read the current model at event time, so switching models does not need new listeners.
        if ((mDirtyFlags & 0x200L) != 0x0L) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, this.spinnerListener, null, null);
            TextFieldBindingAdapters.bindTextChanged(this.firstField, this.titleListener);
            TextFieldBindingAdapters.bindTextChanged(this.secondField, this.subtitleListener);
            TextFieldBindingAdapters.bindTextChanged(this.thirdField, this.valueListener);
            this.submitButton.setOnClickListener(this.submitListener);
        }
        if ((mDirtyFlags & 0x380L) != 0x0L) {
            this.firstField.setTitle(firstTitle);
        }
        if ((mDirtyFlags & 0x302L) != 0x0L) {
            TextFieldBindingAdapters.setValue(this.firstField, firstValue);
        }
        // Only the second and third fields change visibility. The first field is always left as
        // laid out.
        if ((mDirtyFlags & 0x320L) != 0x0L) {
            this.secondField.setVisibility(secondVisibility);
            this.thirdField.setVisibility(thirdVisibility);
        }
        if ((mDirtyFlags & 0x308L) != 0x0L) {
            this.secondField.setTitle(secondTitle);
        }
        if ((mDirtyFlags & 0x310L) != 0x0L) {
            TextFieldBindingAdapters.setValue(this.secondField, secondValue);
        }
        if ((mDirtyFlags & 0x340L) != 0x0L) {
            this.thirdField.setTitle(thirdTitle);
        }
        if ((mDirtyFlags & 0x304L) != 0x0L) {
            TextFieldBindingAdapters.setValue(this.thirdField, thirdValue);
        }
    }

    /**
     * Reads the views from the mapBindings array by fixed position: 0 root layout, 1 spinner, 2 to
     * 4 the TextFields, 5 the button. The 8 passed to super is the number of local observable
     * slots, which matches onFieldChange's cases 0 to 7.
     */
    private AddVolumesBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 8);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.spinner = (Spinner) bindings[1];
        this.spinner.setTag((Object)null);
        this.firstField = (TextField) bindings[2];
        this.firstField.setTag((Object)null);
        this.secondField = (TextField) bindings[3];
        this.secondField.setTag((Object)null);
        this.thirdField = (TextField) bindings[4];
        this.thirdField.setTag((Object)null);
        this.submitButton = (Button) bindings[5];
        this.submitButton.setTag((Object)null);
        setRootTag(root);
        // Both listeners are created before invalidateAll, so they exist when the binding pass
        // attaches them.
        this.submitListener = new ViewClickListener(this, 2);
        this.spinnerListener = new ItemSelectedListener(this, 1);
        invalidateAll();
    }

    static {
        // Both tables are null, so mapBindings receives no included layouts and no extra id map.
        sViewsWithIds = null;
        sIncludes = null;
    }
}
