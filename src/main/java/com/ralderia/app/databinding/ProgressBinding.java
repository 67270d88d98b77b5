/*
 * Shows or hides a progress bar according to the view model's loading LiveData. That LiveData is
 * the only observed slot, 0. A change in its value, a new view model or a full rebind each set a
 * bit, and executeBindings then rereads the value and sets the bar's visibility.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.VisibilityConverter;
import app.ui.base.MainViewModel;
import com.ralderia.app.R;
import com.ralderia.ui.story.page.StoryPageViewModel;

public class ProgressBinding extends StoryBinding2  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.detailsContainer to index 2 of the bindings array so mapBindings also collects
     * that view, which the constructor passes to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.detailsContainer, 2);
    }
    // 0x1: loading value changed, 0x2: viewModel changed, 0x4: full rebind
    private long dirtyFlags = -1;
    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the loading LiveData registered in executeBindings. Any other slot returns false
     * and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled: it sets bit 0x1 and returns true so a rebind is scheduled.
     */
    private boolean onVisibleChanged(MutableLiveData<Boolean> Visible, int fieldId) {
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Sets 0x2, which the 0x7 mask in executeBindings matches, so the loading LiveData is fetched
     * from the new view model and slot 0 is re-registered.
     */
    @Override
    public void setViewModel(StoryPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainViewModel ViewModel = this.viewModel;
        Boolean ViewModelLoadingGetValue = null;
        int VisibilityConverterToVisibilityAndroidViewModelVisibleGetValue = 0;
        LiveData<Boolean> ViewModelVisible = null;
        // 0x7 covers all three bits, so any pending change recomputes the one value this binding
        // shows.
        if ((dirtyFlags & 0x7L) != 0) {

                if (ViewModel != null) {
                    ViewModelVisible = ViewModel.getLoading();
                }
                updateLiveDataRegistration(0, ViewModelVisible);

                if (ViewModelVisible != null) {
                    ViewModelLoadingGetValue = ViewModelVisible.getValue();
                }

                // safeUnbox turns a null Boolean into false before toVisibility. The null can come
                // from a missing view model, a missing LiveData or an unset value.
                VisibilityConverterToVisibilityAndroidViewModelVisibleGetValue = VisibilityConverter.toVisibility(ViewDataBinding.safeUnbox(ViewModelLoadingGetValue));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(VisibilityConverterToVisibilityAndroidViewModelVisibleGetValue);
        }
    }

    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed LiveData slot. bindings[2] is detailsContainer from sViewsWithIds, and
        // bindings[0] is passed along with it to the superclass.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
            this.bottomFrame.setTag(null);
            this.progressBar = (android.widget.ProgressBar) bindings[1];
            this.progressBar.setTag(null);
        setRootTag(root);
        // The full rebind gives the progress bar its first visibility.
        invalidateAll();
    }

    private final android.widget.ProgressBar progressBar;
}
