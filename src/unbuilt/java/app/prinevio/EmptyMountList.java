package app.prinevio;

import app.graph.types.PassiveDriver;

import java.util.ArrayList;
import java.util.List;

import kotlin.h0.d.l;

/**
 * Supplies the starting list for each chamber when no passive mounts exist.
 */
final class EmptyMountList extends l implements kotlin.h0.c.l {
    public static final EmptyMountList instance = new EmptyMountList();

    EmptyMountList() {
        super(1);
    }

    @Override
    public Object a(Object p1) {
        return createEmptyMounts(((Number) p1).intValue());
    }

    public final List<PassiveDriver> createEmptyMounts(int it) {
        // A new list on every call, so chambers never share one list. The chamber index is
        // ignored.
        return new ArrayList<>();
    }
}
