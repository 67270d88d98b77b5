/*
 * Holds one list row's title, numeric id and visibility flag, with the parent view model held
 * weakly through WeakViewItem. All three fields are final, so toggleVisibility never changes the
 * row itself; it reports the flipped flag to the parent, which is expected to rebuild the list
 * with new items.
 */
package com.ralderia.ui.box3d.visibility;

import app.torrorix.Shape;
import app.torrorix.TorroRixKt;
import app.ui.base.MainViewModel;
import app.ui.base.WeakViewItem;

import java.lang.ref.WeakReference;

/**
 * One row of the face visibility list, built from a TorroRix or from a plain title and id.
 */
public final class VisibilityItem extends WeakViewItem {

    private final String title;

    private final int itemId;

    private final boolean visible;


    public VisibilityItem(String title, int itemId, boolean visible, MainViewModel parent) {
        super(null, parent);
        this.title = title;
        this.itemId = itemId;
        this.visible = visible;
    }

    public VisibilityItem(Shape face, boolean visible, VisibilityViewModel parent) {
        // Delegates to the main constructor, taking the title from TorroRixKt.labelFor and the id
        // from the shape.
        this(TorroRixKt.labelFor(face, parent), face.getId(), visible, parent);
    }

    @Override
    public boolean isSameItem(WeakViewItem newItem) {
        boolean isVisible = this.visible;
        VisibilityItem item = (newItem instanceof VisibilityItem) ? (VisibilityItem) newItem : null;
        return item != null && isVisible == item.visible;
    }

    @Override
    public boolean isSameContent(WeakViewItem newItem) {
        int faceId = this.itemId;
        VisibilityItem item = (newItem instanceof VisibilityItem) ? (VisibilityItem) newItem : null;
        return item != null && faceId == item.itemId;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void toggleVisibility() {
        // Sends !visible for itemId only if the parent still exists and implements
        // VisibilityListener; otherwise the call does nothing.
        VisibilityListener listener;
        WeakReference<MainViewModel> vr = getViewRef();
        MainViewModel viewModel = vr == null ? null : vr.get();
        listener = (viewModel instanceof VisibilityListener) ? ((VisibilityListener) viewModel) : null;
        if (listener != null) {
            listener.onVisibilityChanged(itemId, !visible);
        }
    }

}
