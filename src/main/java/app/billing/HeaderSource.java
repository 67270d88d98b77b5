/*
 * Declares an empty marker interface that HeaderProvider implements.
 */
package app.billing;

public interface HeaderSource {
}
