/*
 * Keeps three text views of a list cell in step with a ChamberViewModel through a dirty-flag mask.
 * The setter and LiveData callbacks set bits and request a rebind; executeBindings then takes and
 * clears the mask under the lock and refreshes only the views whose bits are set. Each LiveData is
 * read through read, which also registers it in its slot so later value changes come back through
 * onFieldChange. The constructor ends with invalidateAll, so the first pass fills every view.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ralderia.ui.addvolumes.chambers.ChamberViewModel;

/**
 * Binds one added volume of the project: its title, name and volume text, each a LiveData of
 * ChamberViewModel. Bits 0x1 title, 0x2 name and 0x4 volume follow local fields 0 to 2; 0x8 marks
 * a new model and 0x10 a full rebind.
 */
public class CellAddVolumeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private static final long MODEL = 0x8L;
    private static final long ALL = 0x10L;

    /**
     * Starts as -1, with all bits set, until the constructor's invalidateAll narrows it to ALL;
     * either way the first pass binds every view.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView nameView;
    private final TextView volumeView;

    protected ChamberViewModel viewModel;

    public CellAddVolumeBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: the root and three text views, indexes 0 to 3 of the bindings
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CellAddVolumeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, the LiveData slots 0 to 2 used by read.
        super(bindingComponent, root, 3);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.volumeView = (TextView) bindings[3];
        this.volumeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than adding to it, since ALL alone already selects every
            // view in executeBindings.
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

    public void setViewModel(ChamberViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= MODEL;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 marks anything; any other id returns false and leaves the mask untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // The slot doubles as the bit: slot 1, the name, sets 1 << 1 = 0x2, which
            // executeBindings tests before refreshing nameView.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private String read(int slot, LiveData<String> liveData) {
        // Registering on each read keeps the slot on the current model's LiveData after the model
        // is swapped.
        updateLiveDataRegistration(slot, liveData);
        // A null model or LiveData gives null text.
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during the pass sets a fresh
            // bit for the next pass and is not lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read once, so all three views bind against the same model within one pass.
        ChamberViewModel vm = this.viewModel;
        // MODEL and ALL are in all three masks, so a new model or a full rebind refreshes every
        // view; flags 0x2 alone touches only nameView.
        if ((flags & (0x1L | MODEL | ALL)) != 0) {
            // With a null model, read gets null and the title is set to null text.
            TextViewBindingAdapter.setText(titleView, read(0, vm != null ? vm.getTitle() : null));
        }
        if ((flags & (0x2L | MODEL | ALL)) != 0) {
            TextViewBindingAdapter.setText(nameView, read(1, vm != null ? vm.getName() : null));
        }
        if ((flags & (0x4L | MODEL | ALL)) != 0) {
            TextViewBindingAdapter.setText(volumeView, read(2, vm != null ? vm.getVolumeText() : null));
        }
    }

  public ChamberViewModel getViewModel() {
    return viewModel;
  }
}
