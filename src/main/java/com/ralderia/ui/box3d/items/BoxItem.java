/*
 * Represents one box mount as a list row. The secondary constructor derives the title, description
 * and flags from a Component, and the row getters map those fields onto cell labels, colors and
 * buttons. Clicks look up the owning view model through the weak reference held by WeakViewItem.
 * When that view model implements BoxItemActions, they pass this item's id to it; otherwise they
 * do nothing. isSameItem and isSameContent let a list adapter compare rows.
 */
package com.ralderia.ui.box3d.items;

import app.torrorix.TorroRixKt;
import app.torrorix.Shape;
import app.elvatro.section.Component;
import app.ui.base.MainViewModel;
import app.ui.base.WeakViewItem;

import com.ralderia.app.R;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class BoxItem extends WeakViewItem {
    /**
     * Passed to BoxItemActions and compared in isSameContent; no getter exposes it for display.
     */
    private final String itemId;
    private final String title;
    private final String description;
    /**
     * The component constructor always passes an empty string here.
     */
    private final String warning;
    private final boolean isFront;
    private final boolean isRear;
    private final boolean isMounted;
    private final boolean isLocked;

    public BoxItem(String id,
            String title,
            String desc,
            String warning,
            boolean isMounted,
            boolean isFront,
            boolean isRear,
            boolean isLocked,
            MainViewModel parent
    ) {
        super(null, parent, 1, null);
        this.itemId = id;
        this.title = title;
        this.description = desc;
        this.warning = warning;
        this.isMounted = isMounted;
        this.isFront = isFront;
        this.isRear = isRear;
        this.isLocked = isLocked;
    }

    /**
     * The four flags are taken in order from the component's selectable, enabled, stroked and
     * filled states, so isMounted always matches the branch describe() takes for the same
     * component. indexInGroup is the zero-based position within the item's group and becomes the
     * number in the title.
     */
    public BoxItem(Component mount, int indexInGroup, MainViewModel parent) {
        this(
                mount.getId(),
                BoxItemLabel.labelFor(mount.getType(), indexInGroup, parent),
                BoxItem.describe(mount, parent),
                "",
                mount.isSelectable(),
                mount.isEnabled(),
                mount.isStroked(),
                mount.isFilled(),
                parent
        );
    }

    // The face label when mounted (empty if unknown), otherwise a "not mounted" hint.
    private static String describe(Component mount, MainViewModel mainViewModel) {
        if (!mount.isSelectable()) {
            return mainViewModel.getString(R.string.box_items_not_mounted);
        }
        String faceName;
        Shape face = mount.getParent();
        // a face of a joined panel (a wall of two chambers, the bulkhead) is named as that panel, as the parts list names it
        if (face != null && face.getParent() != null) {
            face = face.getParent();
        }
        // The climb above goes one level only. When there is no parent, or labelFor returns null,
        // the method falls through to an empty string, so a mounted item can show an empty
        // description.
        if (face != null) {
            String faceId = TorroRixKt.labelFor(face, mainViewModel);
            if (faceId != null) {
                faceName = faceId;
                return faceName;
            }
        }
        faceName = "";
        return faceName;
    }

    public final void toggleMounted() {
        if (isMounted()) {
            // The view model is held weakly; once it has been collected, or if it does not
            // implement BoxItemActions, the click is dropped without error.
            WeakReference<MainViewModel> viewRef = getViewRef();
            BoxItemActions boxItemActions = null;
            MainViewModel viewModel = viewRef != null ? viewRef.get() : null;
            if (viewModel instanceof BoxItemActions) {
                boxItemActions = (BoxItemActions) viewModel;
            }
            if (boxItemActions != null) {
                boxItemActions.mountItem(this.itemId);
                return;
            }
            return;
        }
        WeakReference<MainViewModel> viewRef2 = getViewRef();
        BoxItemActions boxItemActions2 = null;
        MainViewModel viewModel2 = viewRef2 != null ? viewRef2.get() : null;
        if (viewModel2 instanceof BoxItemActions) {
            boxItemActions2 = (BoxItemActions) viewModel2;
        }
        if (boxItemActions2 != null) {
            boxItemActions2.unmountItem(this.itemId);
        }
    }

    public final void removeItem() {
        // Same weak lookup as toggleMounted; only removeItem is called, with itemId.
        WeakReference<MainViewModel> viewRef = getViewRef();
        BoxItemActions boxItemActions = null;
        MainViewModel viewModel = viewRef != null ? viewRef.get() : null;
        if (viewModel instanceof BoxItemActions) {
            boxItemActions = (BoxItemActions) viewModel;
        }
        if (boxItemActions != null) {
            boxItemActions.removeItem(this.itemId);
        }
    }

    public final void editItem() {
        WeakReference<MainViewModel> viewRef = getViewRef();
        BoxItemActions boxItemActions = null;
        MainViewModel viewModel = viewRef != null ? viewRef.get() : null;
        if (viewModel instanceof BoxItemActions) {
            boxItemActions = (BoxItemActions) viewModel;
        }
        if (boxItemActions != null) {
            boxItemActions.editItem(this.itemId);
        }
    }

    @Override
    public boolean isSameItem(WeakViewItem otherItem) {
        // Compares every shown field except itemId and isMounted; areEqual treats two nulls as
        // equal. A change of mount state reaches this check only through description, which
        // describe() builds from the same flag.
        if (!(otherItem instanceof BoxItem)) {
            return false;
        }
        BoxItem boxItem = (BoxItem) otherItem;
        return Intrinsics.areEqual(this.title, boxItem.title) && Intrinsics.areEqual(this.description, boxItem.description)
                && Intrinsics.areEqual(this.warning, boxItem.warning) && this.isFront == boxItem.isFront
                && this.isRear == boxItem.isRear && this.isLocked == boxItem.isLocked;
    }

    @Override
    public boolean isSameContent(WeakViewItem otherItem) {
        // Two rows hold the same content when their ids match, whatever their text and flags.
        return otherItem instanceof BoxItem
                && Intrinsics.areEqual(this.itemId, ((BoxItem) otherItem).itemId);
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean isLocked() {
        return this.isLocked;
    }

    public final boolean isMounted() {
        return this.isMounted;
    }

    public final boolean isRear() {
        return this.isRear;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isFront() {
        return this.isFront;
    }

    // The cell's names: the title, the mount status (green while mounted), the remove button
    // (front), the edit button (always for rear items, for locked ones once mounted), and a tap on
    // the row toggles the mount.
    public final String getName() {
        return this.title;
    }

    public final String getValue() {
        return this.description;
    }

    public final boolean isValueOk() {
        return this.isMounted;
    }

    public final boolean isLeftButtonVisible() {
        return this.isFront;
    }

    public final boolean isRightButtonVisible() {
        return this.isRear;
    }

    public final boolean isRightButtonShownWhenOk() {
        return this.isLocked;
    }

    public final void onBlockClick() {
        toggleMounted();
    }

    public final void onLeftButtonClick() {
        removeItem();
    }

    public final void onRightButtonClick() {
        editItem();
    }
}
