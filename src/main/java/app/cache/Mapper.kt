/*
 * Converts a keyed source record into a keyed entity that shares the same key type.
 */
package app.cache;

interface Mapper<Key: Comparable<Key>, Source: KeyedSource<Key>, Dest: KeyedEntity<Key>> {
    fun map(input: Source): Dest
}
