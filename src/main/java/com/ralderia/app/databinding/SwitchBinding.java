/*
 * Binds two switches to the Boolean enabled and busy LiveData of a world view model, in both
 * directions. executeBindings reads each LiveData, registers it for observation and sets the
 * matching switch's checked state. The inverse listeners write the user's toggles back to the
 * model. Change callbacks, setViewModel and invalidateAll only set bits in a dirty-flag word under
 * a lock, and the next rebind reads those bits to decide which switch to refresh.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralderia.ui.graphs.simulation.WorldViewModel;

/**
 * The viewModel field is inherited, so set it only through setViewModel, which raises bit 4 to
 * re-register both LiveData.
 */
public class SwitchBinding extends GraphsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final SwitchCompat firstSwitch;
    /**
     * Writes firstSwitch's checked state into getEnabledState() and is skipped while the view
     * model or that LiveData is null. That LiveData is slot 1, whose bit 2 sets firstSwitch back.
     */
    private InverseBindingListener firstSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checkedValue = firstSwitch.isChecked();
            WorldViewModel worldViewModel = SwitchBinding.this.viewModel;
            boolean z = true;
            if (worldViewModel == null) {
                z = false;
            }
            if (z) {
                MutableLiveData<Boolean> enabledState = worldViewModel.getEnabledState();
                if (enabledState == null) {
                    z = false;
                }
                if (z) {
                    enabledState.setValue(Boolean.valueOf(checkedValue));
                }
            }
        }
    };
    private final LinearLayout rootLayout;
    private final SwitchCompat secondSwitch;
    /**
     * Writes secondSwitch's checked state into getBusyState(), which is slot 0 and bit 1, and is
     * skipped on a null view model or LiveData.
     */
    private InverseBindingListener secondSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checkedValue = secondSwitch.isChecked();
            WorldViewModel worldViewModel = SwitchBinding.this.viewModel;
            boolean z = true;
            if (worldViewModel == null) {
                z = false;
            }
            if (z) {
                MutableLiveData<Boolean> busyState = worldViewModel.getBusyState();
                if (busyState == null) {
                    z = false;
                }
                if (z) {
                    busyState.setValue(Boolean.valueOf(checkedValue));
                }
            }
        }
    };
    // Bits 0-1 track the observed LiveData, bit 2 the view model, bit 3 a full rebind.
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeFirstSwitchState((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeSecondSwitchState((MutableLiveData) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        // Take and clear the flags under the lock, so changes arriving during the update wait for
        // the next pass.
        synchronized (this) {
            currentDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WorldViewModel worldViewModel = this.viewModel;
        boolean firstSwitchChecked = false;
        boolean secondSwitchChecked;
        if ((15 & currentDirtyFlags) != 0) {
            // 13 is 8|4|1, so busyState is read on its own change, a new view model or a full
            // rebind. 14 is 8|4|2 and does the same for enabledState. safeUnbox turns a null
            // Boolean into false, so a missing value unchecks the switch.
            if ((currentDirtyFlags & 13) != 0) {
                LiveData<Boolean> busyState = worldViewModel != null ? worldViewModel.getBusyState() : null;
                updateLiveDataRegistration(0, busyState);
                secondSwitchChecked = ViewDataBinding.safeUnbox(busyState != null ? busyState.getValue() : null);
            } else {
                secondSwitchChecked = false;
            }
            if ((currentDirtyFlags & 14) != 0) {
                LiveData<Boolean> enabledState = worldViewModel != null ? worldViewModel.getEnabledState() : null;
                updateLiveDataRegistration(1, enabledState);
                firstSwitchChecked = ViewDataBinding.safeUnbox(enabledState != null ? enabledState.getValue() : null);
            }
        } else {
            secondSwitchChecked = false;
        }
        if ((14 & currentDirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, firstSwitchChecked);
        }
        // Bit 8 comes only from invalidateAll, so listeners go on once. Passing a null change
        // listener installs just the inverse listener.
        if ((8 & currentDirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, null, this.firstSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, null, this.secondSwitchListener);
        }
        if ((currentDirtyFlags & 13) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, secondSwitchChecked);
        }
    }

    public SwitchBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 3 views: root, first switch and second switch.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observer slots, matching registrations 0 and 1.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        SwitchCompat switchCompat = (SwitchCompat) bindings[1];
        this.firstSwitch = switchCompat;
        switchCompat.setTag(null);
        SwitchCompat switchCompat2 = (SwitchCompat) bindings[2];
        this.secondSwitch = switchCompat2;
        switchCompat2.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with bit 8, so the first pass reads both values and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Slot 0 (busyState). Bit 1 makes the next pass refresh secondSwitch, and only field id 0
     * counts.
     */
    private boolean onChangeFirstSwitchState(MutableLiveData<Boolean> firstSwitch, int index0) {
        if (index0 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Slot 1 (enabledState). Bit 2 makes the next pass refresh firstSwitch.
     */
    private boolean onChangeSecondSwitchState(MutableLiveData<Boolean> secondSwitch, int index0) {
        if (index0 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial all-ones value, means a pass is owed.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigning 8 suffices because the masks 13, 14 and 15 all contain it.
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(WorldViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 4 makes the next pass re-read and re-register both LiveData of the new model, while
        // the listeners stay attached.
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
