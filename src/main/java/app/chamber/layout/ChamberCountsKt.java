/*
 * Size helpers for point lists used by the layer counts: countPlusOne returns the size plus one
 * and countOf returns the size; both reject a null list.
 */
package app.chamber.layout;

import app.geometry.Vector2D;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChamberCountsKt {
    public static final int countPlusOne(List<Vector2D> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size() + 1;
    }

    public static final int countOf(List<Vector2D> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size();
    }
}
