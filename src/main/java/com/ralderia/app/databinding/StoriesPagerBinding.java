/*
 * Binds a StoriesViewModel to a pager screen made of a root FrameLayout, a close button and a
 * ViewPager2. The only binding is the close button's click listener. It is attached when dirty bit
 * 0x2 is set, which the constructor does through invalidateAll. A click calls navigateToScenario
 * on whichever model is current, or does nothing when none is set. setViewModel stores the model
 * and raises bit 0x1, but executeBindings does not act on that bit.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralderia.app.R;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.story.pager.StoriesViewModel;
import app.ui.base.MainViewModel;

public class StoriesPagerBinding extends AbstractStoryPagerBinding  implements ViewClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The pager is found by view id and stored in slot 2; slot 1, the close button, is found
        // by its binding tag.
        sViewsWithIds.put(R.id.stories, 2);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener;

    public StoriesPagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoriesPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 go to the base class as the close button and the pager. Only the close
        // button's tag is cleared, because the pager was found by id.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ViewPager2) bindings[2]
        );
        this.closeBtn.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one executeBindings checks, so this is what attaches the close
                // listener.
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable StoriesViewModel viewModel) {
        this.storyPagerViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    // callback impls
    @Override
    public final void onViewClickIndex(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        MainViewModel viewModel = storyPagerViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // storyPagerViewModel is copied into a local before the check, so navigateToScenario runs
        // on the instance that was checked. The source id is not consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateToScenario();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate attaches the listener; bit 0x1 from setViewModel changes nothing
        // here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeBtn.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storyPager
        flag 1 (0x2L): null
    flag mapping end*/
}
