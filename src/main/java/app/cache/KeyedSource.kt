/*
 * Empty marker for source records keyed by a comparable type, which Mapper converts.
 */
package app.cache;

interface KeyedSource<Key : Comparable<Key>> {
}
