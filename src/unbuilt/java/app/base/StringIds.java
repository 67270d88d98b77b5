package app.base;

public final class StringIds {

    /**
     * String resource id, taken from the generated R class.
     */
    public static final int STRING_ONE = R.string.string_one;

}
