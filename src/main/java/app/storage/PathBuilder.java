/*
 * Turns a sequence of path segments into one path string.
 */
package app.storage;

public interface PathBuilder {

    String build(String... parts);

}
