/*
 * Shows a SpeakerItem in a recent-speakers row by observing two LiveData values, the preview path
 * and the name, in slots 0 and 1. Setting the item or invalidating marks both views. A later
 * LiveData change marks only its own slot's bit through onFieldChange, so a finished download
 * redraws the image without touching the name. Each pass snapshots and clears the mask under the
 * lock, then registers each slot as it reads it.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.ImageViewBindingAdapters;

import com.ralderia.ui.main.design.SpeakerItem;

/**
 * Binds one recently used speaker: its preview image (the path of the downloaded file) and its
 * name, both LiveData of SpeakerItem. Bits 0x1 preview and 0x2 name follow local fields 0 and 1;
 * 0x4 marks a new item and 0x8 a full rebind.
 */
public class CellRecentSpeakerBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private static final long ITEM = 0x4L;
    private static final long ALL = 0x8L;

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final ImageView previewImage;
    private final TextView nameText;

    protected SpeakerItem item;

    public CellRecentSpeakerBinding(DataBindingComponent bindingComponent, View root) {
        // Three views: root, preview image and name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CellRecentSpeakerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData slots, matching the two read calls.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.previewImage = (ImageView) bindings[1];
        this.previewImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // ALL replaces the mask and alone selects both views.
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

    public void setItem(SpeakerItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= ITEM;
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
            // Slot 0 sets 0x1, the preview; slot 1 sets 0x2, the name.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private String read(int slot, LiveData<String> liveData) {
        // Registering at read time keeps each slot on the current item's LiveData after the item
        // changes.
        updateLiveDataRegistration(slot, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Cleared under the lock, so a LiveData change arriving mid-pass sets a bit for the
            // next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        SpeakerItem speaker = this.item;
        // Flags 0x1 after a preview update redraw only the image; ITEM or ALL redraw both views.
        if ((flags & (0x1L | ITEM | ALL)) != 0) {
            // A null item or LiveData gives a null path, and an empty path is turned into null
            // before it reaches the adapter.
            String path = read(0, speaker != null ? speaker.getPreviewState() : null);
            // The preview is empty until its download ends.
            ImageViewBindingAdapters.setImagePath(previewImage, path == null || path.isEmpty() ? null : path);
        }
        if ((flags & (0x2L | ITEM | ALL)) != 0) {
            // A null item sets null text and leaves slot 1 without a LiveData.
            TextViewBindingAdapter.setText(nameText, read(1, speaker != null ? speaker.getName() : null));
        }
    }

  public SpeakerItem getItem() {
    return item;
  }
}
