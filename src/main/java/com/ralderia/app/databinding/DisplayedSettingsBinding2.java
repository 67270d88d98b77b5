/*
 * Binds the list in a DisplayedViewModel's LiveData to a RecyclerView under a root FrameLayout.
 * Setting the view model, or an emission from that LiveData, ORs a bit into dirtyFlags and asks
 * for a rebind; executeBindings then takes and clears the bits, re-reads getDisplayedItems,
 * re-points the slot 0 observer at it and submits the current list.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerViewBindingAdapters;
import com.ralderia.ui.graphs.settings.displayed.DisplayedGraphItem;
import com.ralderia.ui.graphs.settings.displayed.DisplayedViewModel;

import java.util.List;

public class DisplayedSettingsBinding2 extends DisplayedSettingsListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Bit 0x1 is a list emission, 0x2 a new view model and 0x4 a full invalidation; -1 sets every
     * bit, so the binding reports pending work before any pass.
     */
    private long dirtyFlags = -1L;

    public DisplayedSettingsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 the root FrameLayout, index 1 the RecyclerView passed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DisplayedSettingsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        recyclerView.setTag(null);

        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    private boolean onDisplayedSettingsChanged(MutableLiveData<List<DisplayedGraphItem>> DisplayedSettings, int fieldId) {
        // Only fieldId 0 marks the list dirty; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
            // Assigns rather than ORs; 0x4 alone passes the 0x7 test in executeBindings and forces
            // a full rebind.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDisplayedSettingsChanged((MutableLiveData<List<DisplayedGraphItem>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setSettingsListViewModel(@Nullable DisplayedViewModel SettingsListViewModel) {
        this.settingsListViewModel = SettingsListViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then zeroing under the lock lets a change that lands mid-pass set fresh bits
            // for the next pass rather than be lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<DisplayedGraphItem> viewModelSettingsNum = null;
        DisplayedViewModel settingsListViewModel = this.settingsListViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData displayedSettings = null;
            if (settingsListViewModel != null) {
                // read settingsListViewModel.displayedSettings
                displayedSettings = settingsListViewModel.getDisplayedItems();
            }
            // A null argument unregisters slot 0, dropping any observer left on an earlier view
            // model's LiveData.
            updateLiveDataRegistration(0, displayedSettings);
            // read settingsListViewModel.displayedSettings.getValue()
            if (displayedSettings != null) {
                viewModelSettingsNum = (List<DisplayedGraphItem>) displayedSettings.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model or no LiveData the list stays null, and that null is still passed
            // to submitValue.
            RecyclerViewBindingAdapters.submitValue(this.recyclerView, viewModelSettingsNum);
        }
    }
}
