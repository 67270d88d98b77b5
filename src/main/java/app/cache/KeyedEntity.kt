/*
 * Entity exposing a comparable key, which the caches use as their map key.
 */
package app.cache;

interface KeyedEntity<Key: Comparable<Key>> {
    val key: Key
}
