/*
 * Binds a ChoiceItem to a chip: a FrameLayout that holds one TextView. The label text comes from
 * the item, and the text colour depends on whether the item's position is non-negative. A click on
 * the label toggles the item. setStoryItem stores the item and raises dirty bit 0x1, and
 * invalidateAll raises bit 0x2. executeBindings later swaps the dirty bits out under the object
 * lock and applies only what those bits cover. Bit 0x2 is the only bit that attaches the click
 * listener, so the constructor's invalidateAll call is what makes the chip clickable.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderia.app.R;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.story.choice.ChoiceItem;

public class ChipBinding extends AbstractStoryItemBinding  implements ViewClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.TextView labelText;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ChipBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views into a two-slot array: slot 0 is the root FrameLayout and
        // slot 1 is the label. sViewsWithIds is null, so no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag once the view has been taken from bindings leaves no binding tag behind
        // on it.
        this.frameLayout.setTag(null);
        this.labelText = (android.widget.TextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ViewClickListener(this, 1);
        // Sets only bit 0x2 and schedules a rebind. The first executeBindings pass therefore both
        // fills the label and attaches the click listener created just above with source id 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit still set means executeBindings has work left, whichever bit it is.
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
    public void setStoryItem(@Nullable ChoiceItem viewModel) {
        // The item is stored before its bit is raised, so the rebind requested below reads the new
        // item.
        this.storyViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    // callback impls
    @Override
    public final void onViewClickIndex(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ChoiceItem viewModel = storyViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // storyViewModel is read once into a local, so the null check and toggle() act on the same
        // instance. The source id is not consulted, and with no item bound a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.toggle();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelPosition = 0;
        java.lang.String viewModelLabel = null;
        int viewModelPositionGreaterThanOrEqualToZeroTextWhiteTextGray600 = 0;
        boolean viewModelPositionGreaterThanOrEqualToZero = false;
        com.ralderia.ui.story.choice.ChoiceItem viewModel = this.storyViewModel;

        // Reading and clearing the bits in one locked step means a change that arrives during this
        // pass raises bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 is a new item (0x1) or a full invalidate (0x2); either one re-reads the label
        // and position.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no item, the label stays null and the position stays 0. Because 0 counts as
                // non-negative, the label then gets textWhite.
                if (viewModel != null) {
                    // read viewModel.position
                    viewModelPosition = viewModel.getPosition();
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }


                // read viewModel.position >= 0
                viewModelPositionGreaterThanOrEqualToZero = (viewModelPosition) >= (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelPositionGreaterThanOrEqualToZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.position >= 0 ? @color/textWhite : @color/textGray600
                viewModelPositionGreaterThanOrEqualToZeroTextWhiteTextGray600 = ((viewModelPositionGreaterThanOrEqualToZero) ? (getColorFromResource(labelText, R.color.textWhite)) : (getColorFromResource(labelText, R.color.textGray600)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelLabel);
            // Example: position -1 gives textGray600, while position 0 or 3 gives textWhite; the
            // colour is resolved through labelText's resources.
            this.labelText.setTextColor(viewModelPositionGreaterThanOrEqualToZeroTextWhiteTextGray600);
        }
        // Only a full invalidate re-attaches clickListener. Setting a new item leaves the existing
        // listener in place, and that listener reads the current item on every click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.labelText.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.position >= 0 ? @color/textWhite : @color/textGray600
        flag 3 (0x8L): viewModel.position >= 0 ? @color/textWhite : @color/textGray600
    flag mapping end*/
}
