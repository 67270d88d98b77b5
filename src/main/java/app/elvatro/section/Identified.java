/*
 * Declares the string id accessor that components and tags build on.
 */
package app.elvatro.section;

public interface Identified {
    String getId();
}
