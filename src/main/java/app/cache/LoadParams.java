/*
 * Immutable value object that bundles the three flags, key, last entity and two extra values
 * describing one load request, with equality, hashing and text output over all seven fields.
 */
package app.cache;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class LoadParams<K, E, Extra, CollectionExtra> {
    private final boolean refreshing;
    private final boolean resetCache;
    private final boolean first;
    private final K key;
    private final E last;
    private final Extra extra;
    private final CollectionExtra collectionExtra;

    public LoadParams(boolean refreshing, boolean resetCache, boolean first, K key, E last, Extra extra, CollectionExtra collectionExtra) {
        this.refreshing = refreshing;
        this.resetCache = resetCache;
        this.first = first;
        this.key = key;
        this.last = last;
        this.extra = extra;
        this.collectionExtra = collectionExtra;
    }

    public final boolean isFirst() {
        return this.first;
    }

    public final K getKey() {
        return this.key;
    }

    /**
     * Each mask bit replaces one argument with its default before delegating: bit 1 refreshing, 2
     * resetCache, 4 first, 8 key, 16 last, 32 extra, 64 collectionExtra. Flags default to false
     * and the rest to null. For example, mask 9 (1 + 8) resets only refreshing and key.
     */
    public LoadParams(boolean refreshing, boolean resetCache, boolean first, Object key, Object last, Object extra, Object collectionExtra, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : refreshing,
                (mask & 2) != 0 ? false : resetCache,
                (mask & 4) != 0 ? false : first,
                (K) ((mask & 8) != 0 ? null : key),
                (E) ((mask & 16) != 0 ? null : last),
                (Extra) ((mask & 32) != 0 ? null : extra),
                (CollectionExtra) ((mask & 64) != 0 ? null : collectionExtra));
    }

    public LoadParams() {
        // Mask 127 sets all seven bits, so every field takes its default: three false flags and
        // four nulls.
        this(false, false, false, (Object)null, (Object)null, (Object)null, (Object)null, 127, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LoadParams)) {
            return false;
        } else {
            LoadParams other = (LoadParams)o;
            // Compares the flags first, then the four object fields with Intrinsics.areEqual,
            // which treats two nulls as equal.
            if (this.refreshing != other.refreshing) {
                return false;
            } else if (this.resetCache != other.resetCache) {
                return false;
            } else if (this.first != other.first) {
                return false;
            } else if (!Intrinsics.areEqual(this.key, other.key)) {
                return false;
            } else if (!Intrinsics.areEqual(this.last, other.last)) {
                return false;
            } else if (!Intrinsics.areEqual(this.extra, other.extra)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.collectionExtra, other.collectionExtra);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines fields in order with multiplier 31, counting false and null as 0. For example,
        // refreshing true with everything else at its default gives 31^6 = 887503681. Fields equal
        // under equals therefore hash alike.
        int result = this.refreshing ? 1 : 0;
        result = result * 31 + (this.resetCache ? 1 : 0);
        result = result * 31 + (this.first ? 1 : 0);
        result = result * 31 + (this.key == null ? 0 : this.key.hashCode());
        result = result * 31 + (this.last == null ? 0 : this.last.hashCode());
        result = result * 31 + (this.extra == null ? 0 : this.extra.hashCode());
        result = result * 31 + (this.collectionExtra == null ? 0 : this.collectionExtra.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "LoadParams(refreshing=" + this.refreshing + ", resetCache=" + this.resetCache + ", first=" + this.first + ", key=" + this.key + ", last=" + this.last + ", extra=" + this.extra + ", collectionExtra=" + this.collectionExtra + ')';
    }
}
