/*
 * Request for loading entities by key: a list of keys, refresh, cache-reset and first-load flags,
 * and two extra values. LoadKeysFunction reads only the keys; all six fields take part in
 * equality, hashing and the string form, so requests with equal fields are interchangeable as map
 * keys.
 */
package app.cache;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;


public final class KeyParams<K, Extra, CollectionExtra> {
    private final boolean refreshing;
    private final boolean resetCache;
    private final boolean first;
    private final List<K> keys;
    private final Extra extra;
    private final CollectionExtra collectionExtra;

    public KeyParams(boolean refreshing, boolean resetCache, boolean first, List<? extends K> keys, Extra extra,
            CollectionExtra collectionExtra) {
        this.refreshing = refreshing;
        this.resetCache = resetCache;
        this.first = first;
        // Unchecked cast and no copy: the caller's list is shared, so later changes to it show
        // through getKeys and alter equals and hashCode.
        this.keys = (List<K>) keys;
        this.extra = extra;
        this.collectionExtra = collectionExtra;
    }

    public final List<K> getKeys() {
        return keys;
    }

    // Kotlin default-argument bridge: each set bit in mask selects that parameter's default
    public KeyParams(boolean refreshing, boolean resetCache, boolean first, List keys, Object extra,
            Object collectionExtra, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 default the three flags to false, and 0x10 and 0x20 default extra and
        // collectionExtra to null; keys is always taken as passed. E.g. mask 0x31 gives refreshing
        // false, extra and collectionExtra null, and the rest as passed.
        this((mask & 1) != 0 ? false : refreshing, (mask & 2) != 0 ? false : resetCache,
                (mask & 4) != 0 ? false : first, keys, (Extra) ((mask & 0x10) != 0 ? null : extra),
                (CollectionExtra) ((mask & 0x20) != 0 ? null : collectionExtra));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyParams)) {
            return false;
        }
        KeyParams other = (KeyParams) o;
        if (refreshing != other.refreshing) {
            return false;
        }
        if (resetCache != other.resetCache) {
            return false;
        }
        if (first != other.first) {
            return false;
        }
        // Lists compare element by element through List.equals; extras compare with
        // Objects.equals, so null matches null.
        if (!Objects.equals(keys, other.keys)) {
            return false;
        }
        if (!Objects.equals(extra, other.extra)) {
            return false;
        }
        if (!Objects.equals(collectionExtra, other.collectionExtra)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = refreshing ? 1 : 0;
        result = result * 31 + (resetCache ? 1 : 0);
        result = result * 31 + (first ? 1 : 0);
        // keys must be non-null here, while a null extra or collectionExtra adds 0; fields fold in
        // declaration order with multiplier 31.
        result = result * 31 + keys.hashCode();
        result = result * 31 + (extra == null ? 0 : extra.hashCode());
        return result * 31 + (collectionExtra != null ? collectionExtra.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "KeyParams(refreshing=" + refreshing + ", resetCache=" + resetCache + ", first=" + first + ", keys="
                + keys + ", extra=" + extra + ", collectionExtra=" + collectionExtra + ")";
    }
}
