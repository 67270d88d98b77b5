package com.ralderia.classes;

/**
 * Wraps a value that may be null; hasValue is false only for null.
 */
public class OptionalValue<T>
{
    private T value;

    public static <T> OptionalValue<T> of(T value)
    {
        return new OptionalValue<T>(value);
    }

    public OptionalValue(T value)
    {
        this.value = value;
    }

    public boolean hasValue()
    {
        return value != null;
    }

    public T getValue()
    {
        return value;
    }

    /**
     * The name the enclosure model reads hasValue under.
     */
    public boolean isPresent()
    {
        return hasValue();
    }

    /**
     * The name the enclosure model reads getValue under.
     */
    public T get()
    {
        return getValue();
    }
}
