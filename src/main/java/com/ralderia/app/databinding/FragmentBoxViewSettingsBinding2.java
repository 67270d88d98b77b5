/*
 * Drives eight switches from a BoxViewSettingsViewModel with one loop for each direction. The
 * static setting maps an index to its MutableLiveData, and both the inverse listeners and
 * executeBindings go through it, so the index of a switch, its LiveData slot and its dirty bit are
 * the same number. executeBindings snapshots and clears the mask, then, for each switch whose bit,
 * MODEL or ALL is set, registers slot k and sets the checked state; a full rebind also attaches
 * the inverse listeners.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ralderia.ui.box3d.settings.BoxViewSettingsViewModel;

/**
 * Binds the 3D view settings sheet to a BoxViewSettingsViewModel: each switch shows one on/off
 * setting and writes it back. Local field k is the LiveData of switch k + 1 (bit 1 << k); bit
 * 0x100 marks a new model and 0x200 a full rebind.
 */
public class FragmentBoxViewSettingsBinding2 extends FragmentBoxViewSettingsBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Also sizes both arrays and the local field count, and with one added for the root, the
     * mapped view count; the cases of setting must cover indexes 0 to COUNT - 1.
     */
    private static final int COUNT = 8;
    /**
     * MODEL and ALL sit above bits 0x1 to 0x80 used by the eight slots, so they never collide.
     */
    private static final long MODEL = 0x100L;
    private static final long ALL = 0x200L;

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final Switch[] switches = new Switch[COUNT];
    private final InverseBindingListener[] switchListeners = new InverseBindingListener[COUNT];

    public FragmentBoxViewSettingsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, COUNT + 1, sIncludes, sViewsWithIds));
    }

    private FragmentBoxViewSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, COUNT);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        for (int k = 0; k < COUNT; k++) {
            // A final copy of k for the lambda, which reads viewModel when the switch changes, not
            // at construction, so listeners built before any model work once one is set.
            final int field = k;
            switches[k] = (Switch) bindings[k + 1];
            switches[k].setTag(null);
            // Writes the switch back to its setting; a null model or LiveData drops the change.
            switchListeners[k] = () -> {
                MutableLiveData<Boolean> setting = setting(viewModel, field);
                if (setting != null) {
                    setting.setValue(switches[field].isChecked());
                }
            };
        }
        setRootTag(root);
        invalidateAll();
    }

    /** The setting shown by switch field + 1, in the layout's order. */
    private static MutableLiveData<Boolean> setting(BoxViewSettingsViewModel vm, int field) {
        // With no model, every switch reads as unchecked and the listeners' writes are dropped.
        if (vm == null) {
            return null;
        }
        switch (field) {
            case 0: return vm.getAutoUpdate();
            case 1: return vm.getTransparent();
            case 2: return vm.getWireframe();
            case 3: return vm.getShowFront();
            case 4: return vm.getExtraElements();
            case 5: return vm.getSideLabels();
            case 6: return vm.getSideDimens();
            // The default branch serves index 7, and would also take any index outside 0 to 6.
            default: return vm.getSideDisassemble();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // ALL alone selects every switch in the loop and is the only bit that attaches
            // listeners.
            dirtyFlags = ALL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(BoxViewSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= MODEL;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot k sets bit 1 << k: a change in slot 2, the wireframe setting, sets 0x4.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving mid-pass land in the next
            // pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        BoxViewSettingsViewModel vm = this.viewModel;
        for (int k = 0; k < COUNT; k++) {
            // Flags 0x4 update only k = 2; MODEL or ALL update all eight switches.
            if ((flags & ((1L << k) | MODEL | ALL)) != 0) {
                MutableLiveData<Boolean> setting = setting(vm, k);
                // Registering on each pass moves slot k to the current model's LiveData, so a
                // replaced model stops driving the switches.
                updateLiveDataRegistration(k, setting);
                // A null LiveData or value unboxes to false; the adapter changes the switch only
                // when the state differs, so the listener's own write-back does not loop.
                CompoundButtonBindingAdapter.setChecked(switches[k],
                        ViewDataBinding.safeUnbox(setting != null ? setting.getValue() : null));
            }
            if ((flags & ALL) != 0) {
                // The null argument sets no checked-change callback; only the inverse listener
                // writes back.
                CompoundButtonBindingAdapter.setListeners(switches[k], null, switchListeners[k]);
            }
        }
    }
}
