/*
 * Single-method interface that returns a value of type T on each get() call.
 */
package app.binding2;

public interface Supplier<T> {
    T get();
}
