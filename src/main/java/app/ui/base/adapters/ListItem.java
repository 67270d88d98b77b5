/*
 * Base for list rows that have a view type and are built with a null first argument to
 * WeakViewItem. Equality and hash depend only on the view type, so any two rows of the same type
 * compare equal whatever else they hold.
 */
package app.ui.base.adapters;

import app.ui.base.MainViewModel;
import app.ui.base.WeakViewItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ListItem extends WeakViewItem {
	public abstract int getViewType();

	public ListItem(MainViewModel vm) {
		super(null, vm);
	}

	public boolean equals(Object other) {
		ListItem item = other instanceof ListItem ? (ListItem) other : null;

		return item != null && item.getViewType() == this.getViewType();
	}

	public int hashCode() {
		return this.getViewType();
	}

	public ListItem(MainViewModel vm, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? null : vm);
	}

	public ListItem() {
		this((MainViewModel) null, 1, null);
	}
}
