package app.ui.base.adapters;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Adapts Diffable items to DiffUtil. Both lists are held without copying, so they must not change
 * while the diff runs.
 */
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

	@Override public boolean a(int oldItemPosition, int newItemPosition) {
		return oldItems.get(oldItemPosition).isSameItem(newItems.get(newItemPosition));
	}

	@Override public boolean b(int oldItemPosition, int newItemPosition) {
		return oldItems.get(oldItemPosition).isSameContent(newItems.get(newItemPosition));
	}

	/**
	 * d returns the new list's size and e the old list's size. The positions passed to a and b
	 * index into these.
	 */
	@Override public int d() {
		return newItems.size();
	}

	@Override public int e() {
		return oldItems.size();
	}
}
