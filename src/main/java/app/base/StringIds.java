/*
 * Holds a single string resource id as a public constant for shared use.
 */
package app.base;

public final class StringIds {

    public static final int DEFAULT_ERROR = R.string.default_error;

}
