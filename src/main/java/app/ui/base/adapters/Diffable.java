/*
 * Two comparisons DiffCallback relies on: same item, and same content.
 */
package app.ui.base.adapters;

public interface Diffable<T> {

	boolean isSameItem(T type);

	boolean isSameContent(T type);
}
