/*
 * Receives a new value; RecyclerViewBindingAdapters.submitValue forwards bound list values to
 * adapters that implement it.
 */
package app.binding;

public interface ItemsUpdatable<T> {
    void update(T t);
}
