/*
 * Adapts two lists of Diffable items to DiffUtil. Identity comes from isSameItem and content
 * equality from isSameContent, each called on the old item with the new one. The list references
 * are stored as passed, so they must not change while the diff runs. detectMoves is only carried
 * here for the caller to pass to calculateDiff.
 */
package app.ui.base.adapters;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class DiffCallback<T extends Diffable<T>> extends DiffUtil.Callback {
	private final List<T> oldItems;
	private final List<T> newItems;
	private final boolean detectMoves;

	public DiffCallback(List<? extends T> old, List<? extends T> newList, boolean detectMoves) {
		this.oldItems = (List<T>) old;
		this.newItems = (List<T>) newList;
		this.detectMoves = detectMoves;
	}

	public final boolean isDetectMoves() {
		return detectMoves;
	}

	@Override public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
		return oldItems.get(oldItemPosition).isSameItem(newItems.get(newItemPosition));
	}

	@Override public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
		return oldItems.get(oldItemPosition).isSameContent(newItems.get(newItemPosition));
	}

	/**
	 * getNewListSize returns the new list's size and getOldListSize the old list's size. The
	 * positions passed to areItemsTheSame and areContentsTheSame index into these.
	 */
	@Override public int getNewListSize() {
		return newItems.size();
	}

	@Override public int getOldListSize() {
		return oldItems.size();
	}
}
