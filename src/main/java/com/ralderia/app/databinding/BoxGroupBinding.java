/*
 * Connects a layout made of a frame, a RecyclerView and a button to a BoxItemsViewModel.
 * executeBindings reads the view model's itemsByGroup LiveData and hands its current map to the
 * RecyclerView, and a button click asks the view model to add an item. Pending work lives in the
 * dirtyFlags bit set: setViewModel, invalidateAll and LiveData change callbacks (through
 * onFieldChange) raise bits under a lock, and executeBindings takes and clears them in one step.
 * The constructor ends with invalidateAll so that the first pass registers the LiveData observer
 * and installs the click listener.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.box3d.items.BoxItem;
import com.ralderia.ui.box3d.items.BoxItemsViewModel;

import app.binding.RecyclerViewBindingAdapters;
import app.ui.base.adapters.TitledItem;

import java.util.List;
import java.util.Map;

public class BoxGroupBinding extends BoxGroupBindingBase
    implements ViewClickListener.ViewClickHandler
{

    /**
     * Both are null, so mapBindings collects only the tagged views of this layout itself.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseIncludes = null;

    // views
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final android.widget.Button button;

    // click
    @NonNull
    private final android.view.View.OnClickListener clickListener;

    // dirty flag
    private long dirtyFlags = -1;

    /**
     * Collects the three tagged views into an array, with the frame at 0, the RecyclerView at 1
     * and the button at 2, and hands it to the private constructor.
     */
    public BoxGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sparseIncludes));
    }
    /**
     * Handles local field 0, the itemsByGroup LiveData. Field id 0 means its value changed: that
     * sets bit 0x1 and returns true, which makes the base class schedule a rebind. Any other id is
     * ignored.
     */
    private boolean onChangeData(MutableLiveData<Map<TitledItem, List<BoxItem>>> Data, int fieldId) {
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

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, and that includes the all-ones
            // start value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, because bit 0x4 alone stands for everything: every
            // mask in executeBindings includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only one LiveData is observed, registered under local id 0 in executeBindings, so every
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((MutableLiveData<Map<TitledItem, List<BoxItem>>>) object, fieldId);
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable BoxItemsViewModel ViewModel) {
        // The field is written before the bit is raised, so the next executeBindings sees the new
        // model. Bit 0x2 then makes it re-read itemsByGroup from that model and move the observer.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Both arguments are ignored. A click becomes addItem on the current view model and is dropped
     * when no model is set.
     */
    @Override
    public final void onViewClickIndex(int pos, android.view.View view) {
        // get viewModel
        BoxItemsViewModel locModelIndex = this.viewModel;
        // validate
        boolean modelIndexJavaLangObjectNull = false;
        // is null?
        modelIndexJavaLangObjectNull = (locModelIndex) != (null);
        if (modelIndexJavaLangObjectNull) {


            locModelIndex.addItem();
        }
    }


    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives during this pass
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModelItemsByGroup
        MutableLiveData<Map<TitledItem, List<BoxItem>>> viewModelItemsByGroup = null;
        // viewModel
        BoxItemsViewModel viewModel = this.viewModel;
        Map<TitledItem, List<BoxItem>> viewModelItemsByGroupGet = null;

        // 0x7 covers 0x1 (list changed), 0x2 (new model) and 0x4 (full refresh). For example, a
        // new map posted to itemsByGroup sets only 0x1, so this block and the submit below run
        // while the listener step is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel.itemsByGroup
                viewModelItemsByGroup = ((viewModel != null) ? viewModel.getItemsByGroup() : null);
                // Registering again on each pass moves the observer to the current LiveData. With
                // no view model this passes null and drops the old observation.
                updateLiveDataRegistration(0, viewModelItemsByGroup);


                if (viewModelItemsByGroup != null) {
                    // read viewModel.itemsByGroup.getValue()
                    viewModelItemsByGroupGet = viewModelItemsByGroup.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full refresh needs this, because clickListener is final and never changes.
            this.button.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null map is passed on when there is no view model or no value yet.
            RecyclerViewBindingAdapters.submitValue(this.recyclerView, viewModelItemsByGroupGet);
        }
    }

    private BoxGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The RecyclerView goes to the base class,
        // which keeps it as recyclerView.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.container = (FrameLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find each view.
        this.container.setTag(null);
        this.button = (Button) bindings[2];
        this.button.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        // Replaces the -1 start value with 0x4 and schedules the first pass.
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.itemsByGroup
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
