/*
 * Fixed list of allowed cutout counts; brace screens store positions into it.
 */
package app.ui.brace;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CutoutCounts {
    private static final List<Integer> cutoutCounts = CollectionsKt.listOf(0, 1, 2, 4, 8);

    public static List getCutoutCounts() {
        return cutoutCounts;
    }
}
