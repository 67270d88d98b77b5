/*
 * Binds a GraphListItem to a card. The item's title and description fill two TextViews, and its
 * colour value becomes the background of contentView. Its enabled flag sets contentView's alpha to
 * 1 or 0.2. setBasicGraph stores the item and raises dirty bit 0x1, and invalidateAll raises 0x2.
 * executeBindings applies all four values whenever either bit is set. The menu button is handed to
 * the base class; this binding attaches no listener to it.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderia.app.R;
import com.ralderia.ui.graphs.basic.GraphListItem;

public class GraphCardBinding extends AbstractBasicGraphBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The menu button is found by its view id rather than by a binding tag, and it lands in
        // slot 4 of the five-slot bindings array.
        sViewsWithIds.put(R.id.menuBtn, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;

    public GraphCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GraphCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the base class as contentView and slot 4 as the menu button; slots 0, 2
        // and 3 are the root, title and subtitle kept here. The 0 means no observed fields, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageButton) bindings[4]
        );
        this.contentView.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone pushes every value on the next pass, because executeBindings tests
                // the combined mask 0x3.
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
    public void setBasicGraph(@Nullable GraphListItem data) {
        this.basicGraphViewModel = data;
        synchronized(this) {
            // A new item is applied on the next pass through bit 0x1, which is also covered by the
            // mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        float position_texts_colorAlpha = 0;
        com.ralderia.ui.graphs.basic.GraphListItem basicGraphViewModel = this.basicGraphViewModel;
        java.lang.String positionColorTitle = null;
        boolean positionColorEnabled = false;
        java.lang.String positionColorDescription = null;
        int position_color_progress = 0;

        // Bits are taken and cleared under the lock, so a concurrent setBasicGraph lands in the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {



                // With no item, the title and description stay null, the colour stays 0 and
                // enabled stays false. The card then gets a colour-0 background at alpha 0.2.
                if (basicGraphViewModel != null) {
                    // read basicGraphViewModel.title
                    positionColorTitle = basicGraphViewModel.getTitle();
                    // read basicGraphViewModel.colorValue
                    position_color_progress = basicGraphViewModel.getColorValue();
                    // read basicGraphViewModel.description
                    positionColorDescription = basicGraphViewModel.getDescription();
                    // read basicGraphViewModel.enabled
                    positionColorEnabled = basicGraphViewModel.isEnabled();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(positionColorEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read basicGraphViewModel.enabled ? 1f : 0.2f
                position_texts_colorAlpha = ((positionColorEnabled) ? (1.f) : (0.2f));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // convertColorToDrawable wraps the int in a ColorDrawable, so a colour value of 0
            // gives a fully transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentView, androidx.databinding.adapters.Converters.convertColorToDrawable(position_color_progress));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, positionColorTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, positionColorDescription);
            // setAlpha needs API level 11. On older builds the enabled flag has no visible effect,
            // while the texts and background still update.
            if(getBuildSdkInt() >= 11) {

                this.contentView.setAlpha(position_texts_colorAlpha);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): basicGraphViewModel.enabled ? 1f : 0.2f
        flag 3 (0x8L): basicGraphViewModel.enabled ? 1f : 0.2f
    flag mapping end*/
}
