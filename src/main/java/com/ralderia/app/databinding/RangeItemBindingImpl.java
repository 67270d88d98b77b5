/*
 * Renders one RangeItem as a title plus a segmented selector of up to four variant labels, and
 * passes segment taps back to the item. No LiveData is observed: bit 0x1 (model set) and bit 0x2
 * (full invalidate) in mDirtyFlags are the only triggers. executeBindings reads the title,
 * variants and selected index straight from the RangeItem. The fourth segment gets text and is
 * made visible only when the variant list has more than three entries. The segment listener is
 * attached once, on the full-invalidate pass.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.SegmentBindingAdapters;
import app.binding.VisibilityConverter;

import com.ralderia.app.bindings.SegmentListener;
import com.ralderia.classes.views.SegmentItemView;
import com.ralderia.classes.views.SegmentView;
import com.ralderia.ui.graphs.settings.ranges.RangeItem;

import java.util.List;

/**
 * Implements SegmentHandler so that the SegmentListener built with id 1 in the constructor can
 * pass this binding as its handler.
 */
public class RangeItemBindingImpl extends RangeItemBinding implements SegmentListener.SegmentHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final SegmentView.SelectionListener segmentListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2. Bits
     * 0x4 and 0x8 appear only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final SegmentItemView itemFour;
    private final SegmentItemView itemOne;
    private final SegmentItemView itemThree;
    private final SegmentItemView itemTwo;
    private final SegmentView segmentView;
    private final TextView titleText;

    public RangeItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x2, which both the content mask 0x3 and the listener check
            // include.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setRangeModel(RangeItem rangeModel) {
        // Raising 0x1 refreshes every view from the new item but does not reattach the segment
        // listener, which reads rangeModel at tap time.
        this.rangeModel = rangeModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(0x5);
        super.requestRebind();
    }

    @Override
    public final void onSegmentIndex(int segmentIndex, int index) {
        // segmentIndex is the listener id and is ignored; index goes to selectIndex. Nothing here
        // raises a dirty bit.
        RangeItem rangeItem = this.rangeModel;
        boolean hasModel = rangeItem != null;
        if (hasModel) {
            rangeItem.selectIndex(index);
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object o, int fieldIndex) {
        // No LiveData is registered, since super receives 0 local fields, so there is no field
        // change to handle. Changes inside a RangeItem reach the views only when setRangeModel or
        // invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Snapshots and clears the flags under the lock, so a setRangeModel call during this pass
        // schedules its own pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RangeItem mRangeModel = this.rangeModel;
        long modelFlags = mDirtyFlags & 0x3L;
        boolean hasFourthVariant = false;
        String title;
        int selectedSegment;
        List<String> variants;
        String thirdVariant;
        int segmentVisibility;
        String firstVariant;
        String secondVariant;
        if (modelFlags != 0L) {
            if (mRangeModel != null) {
                title = mRangeModel.getTitle();
                variants = mRangeModel.getVariants();
                selectedSegment = mRangeModel.getSelectedIndex();
            } else {
                selectedSegment = 0;
                variants = null;
                title = null;
            }
            int size;
            if (variants != null) {
                size = variants.size();
                // getFromList yields null for an index past the end of the list, so a two-entry
                // list leaves thirdVariant null.
                firstVariant = ViewDataBinding.getFromList(variants, 0);
                secondVariant = ViewDataBinding.getFromList(variants, 1);
                thirdVariant = ViewDataBinding.getFromList(variants, 2);
            } else {
                thirdVariant = null;
                size = 0;
                firstVariant = null;
                secondVariant = null;
            }
            // Example: four or more variants set hasFourthVariant. Exactly three leave it false.
            if (size > 3) {
                hasFourthVariant = true;
            }
            if (modelFlags != 0L) {
                if (hasFourthVariant) {
                    // Records the choice in the local flag copy only. 0x8 then gates reading
                    // variants[3] below.
                    mDirtyFlags |= 0x8L;
                } else {
                    mDirtyFlags |= 0x4L;
                }
            }
            segmentVisibility = VisibilityConverter.toVisibility(hasFourthVariant);
        } else {
            selectedSegment = 0;
            thirdVariant = null;
            segmentVisibility = 0;
            firstVariant = null;
            secondVariant = null;
            variants = null;
            title = null;
        }
        // Example: variants [a, b, c, d] set 0x8 and yield d. With [a, b, c] the bit is 0x4, so
        // this stays null.
        String fourthVariant = (mDirtyFlags & 0x8L) != 0L && variants != null ? ViewDataBinding.getFromList(variants, 3) : null;
        long bindFlags = mDirtyFlags & 0x3L;
        // without a fourth variant the last item shows empty text
        String fourthText = bindFlags != 0L ? !hasFourthVariant ? "" : fourthVariant : null;
        // All content setters run together, because one dirty bit covers the whole item.
        // itemFour's visibility follows hasFourthVariant through VisibilityConverter.
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            SegmentBindingAdapters.setSelectedSegment(this.segmentView, selectedSegment);
            TextViewBindingAdapter.setText(this.itemOne, firstVariant);
            TextViewBindingAdapter.setText(this.itemTwo, secondVariant);
            TextViewBindingAdapter.setText(this.itemThree, thirdVariant);
            TextViewBindingAdapter.setText(this.itemFour, fourthText);
            this.itemFour.setVisibility(segmentVisibility);
        }
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.segmentView.setOnSelectedListener(this.segmentListener);
        }
    }

    /**
     * Reads the views from the mapBindings array in layout order: root, title, segment view, then
     * items one to four.
     */
    private RangeItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag((Object)null);
        this.segmentView = (SegmentView) bindings[2];
        this.segmentView.setTag((Object)null);
        this.itemOne = (SegmentItemView) bindings[3];
        this.itemOne.setTag((Object)null);
        this.itemTwo = (SegmentItemView) bindings[4];
        this.itemTwo.setTag((Object)null);
        this.itemThree = (SegmentItemView) bindings[5];
        this.itemThree.setTag((Object)null);
        this.itemFour = (SegmentItemView) bindings[6];
        this.itemFour.setTag((Object)null);
        setRootTag(root);
        this.segmentListener = new SegmentListener(this, 1);
        invalidateAll();
    }

    static {
        sViewsWithIds = null;
        sIncludes = null;
    }
}
