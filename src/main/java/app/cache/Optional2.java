/*
 * Carries a possibly null value through a Single, since RxJava streams cannot emit null items.
 */
package app.cache;

public final class Optional2<T> {
    private final T value;

    public Optional2(T value) {
        this.value = value;
    }

    public final boolean isPresent() {
        return value != null;
    }

    public final T getValue() {
        return value;
    }
}
