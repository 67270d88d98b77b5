/*
 * Description of one page request: page number, page size, refresh, cache-reset and first-page
 * flags, and two extra values. FetchEntitiesFunction hands it unchanged to a caller's fetch;
 * getters expose page, perPage and first. Equality, hashing and the string form cover all seven
 * fields, so equal requests are interchangeable as map keys.
 */
package app.cache;

import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;


public final class PageParams<K, Extra, CollectionExtra> {
    private final int page;
    private final int perPage;
    private final boolean refreshing;
    private final boolean resetCache;
    private final boolean first;
    private final Extra extra;
    private final CollectionExtra collectionExtra;

    public PageParams(int page, int perPage, boolean refreshing, boolean resetCache, boolean first, Extra extra,
            CollectionExtra collectionExtra) {
        this.page = page;
        this.perPage = perPage;
        this.refreshing = refreshing;
        this.resetCache = resetCache;
        this.first = first;
        this.extra = extra;
        this.collectionExtra = collectionExtra;
    }

    public final boolean isFirst() {
        return first;
    }

    public final int getPage() {
        return page;
    }

    public final int getPerPage() {
        return perPage;
    }

    // Kotlin default-argument bridge: each set bit in mask selects that parameter's default
    public PageParams(int page, int perPage, boolean refreshing, boolean resetCache, boolean first, Object extra,
            Object collectionExtra, int mask, DefaultConstructorMarker marker) {
        // page and perPage are always taken as passed; bits 4, 8 and 0x10 default the three flags
        // to false, and 0x20 and 0x40 default extra and collectionExtra to null. E.g. mask 0x1C
        // with all flags passed as true gives refreshing, resetCache and first all false.
        this(page, perPage, (mask & 4) != 0 ? false : refreshing, (mask & 8) != 0 ? false : resetCache,
                (mask & 0x10) != 0 ? false : first, (Extra) ((mask & 0x20) != 0 ? null : extra),
                (CollectionExtra) ((mask & 0x40) != 0 ? null : collectionExtra));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PageParams)) {
            return false;
        }
        PageParams other = (PageParams) o;
        // Primitives are compared first as the cheap checks, then the extras with Objects.equals
        // so null matches null.
        if (page != other.page) {
            return false;
        }
        if (perPage != other.perPage) {
            return false;
        }
        if (refreshing != other.refreshing) {
            return false;
        }
        if (resetCache != other.resetCache) {
            return false;
        }
        if (first != other.first) {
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
        // Folds fields in declaration order with multiplier 31 and lets int arithmetic wrap; e.g.
        // page 2 and perPage 20 start at 2 * 31 + 20 = 82. A null extra or collectionExtra adds 0.
        int result = page * 31 + perPage;
        result = result * 31 + (refreshing ? 1 : 0);
        result = result * 31 + (resetCache ? 1 : 0);
        result = result * 31 + (first ? 1 : 0);
        result = result * 31 + (extra == null ? 0 : extra.hashCode());
        return result * 31 + (collectionExtra != null ? collectionExtra.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PageParams(page=" + page + ", perPage=" + perPage + ", refreshing=" + refreshing + ", resetCache="
                + resetCache + ", first=" + first + ", extra=" + extra + ", collectionExtra=" + collectionExtra + ")";
    }
}
