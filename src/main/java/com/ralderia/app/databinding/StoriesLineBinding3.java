/*
 * Binds a StoriesLineViewModel's stories LiveData to a RecyclerView. Each pass reads the list
 * again, submits it through RecyclerViewBindingAdapters.submitValue, and hides the root
 * LinearLayout when the list is null or empty. Slot 0 reports list changes through onFieldChange
 * as bit 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4. All three bits lead to the same
 * full update in executeBindings.
 */
package com.ralderia.app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.ralderia.ui.story.storiesline.StoriesLineViewModel;
import com.ralderia.ui.story.storiesline.StoryItem;

import app.binding.RecyclerViewBindingAdapters;
import app.binding.VisibilityConverter;

import java.util.List;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class StoriesLineBinding3 extends StoriesLineBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public StoriesLineBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StoriesLineBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed slot, for stories. bindings[1] is the RecyclerView that the base
        // exposes as storiesLine.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        storiesLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because executeBindings tests only against 0x7, which
                // includes it.
                mDirtyFlags = 4L;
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
    public void setViewModel(@Nullable StoriesLineViewModel ViewModel) {
        // A null view model unregisters slot 0 and submits a null list, which also hides the root
        // view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStories((androidx.lifecycle.MutableLiveData<List<StoryItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStories(androidx.lifecycle.MutableLiveData<List<StoryItem>> ViewModelStories, int fieldId) {
        // LiveData observers report field id 0; other ids cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        LiveData<List<StoryItem>> viewModelStories1 = null;
        boolean viewModelStoriesSizeInt0 = false;
        int viewModelStoriesSizeInt0ViewVISIBLEViewGONE = 0;
        List<StoryItem> viewModelStories = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoriesLineViewModel viewModel = mViewModel;
        // Example: with three stories the size check gives true and the root is visible; with a
        // null or empty list it gives false and the root is hidden.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stories
                        viewModelStories1 = viewModel.getStoriesLiveData();
                    }
                    // Registering again on each pass keeps slot 0 pointed at the current view
                    // model's LiveData, and null drops the old observer.
                    updateLiveDataRegistration(0, viewModelStories1);


                    if (viewModelStories1 != null) {
                        // read viewModel.stories.getValue()
                        viewModelStories = viewModelStories1.getValue();
                    }


                    // viewModel.stories.getValue().size() > 0
                    viewModelStoriesSizeInt0 = ((viewModelStories != null) ? (viewModelStories.size()) : (0)) > (0);


                    // viewModel.stories.getValue().size() > 0 ? View.VISIBLE : View.GONE
                    viewModelStoriesSizeInt0ViewVISIBLEViewGONE = VisibilityConverter.toVisibility(viewModelStoriesSizeInt0);
        }
        // The visibility and the submitted list always change together, since both come from the
        // one list value.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(viewModelStoriesSizeInt0ViewVISIBLEViewGONE);
            RecyclerViewBindingAdapters.submitValue(this.storiesLine, viewModelStories);
        }
    }
}
