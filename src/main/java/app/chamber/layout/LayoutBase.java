/*
 * Declares an empty public class with no fields or methods.
 */
package app.chamber.layout;

public class LayoutBase {
}
