/*
 * Same ordering by ascending t, used by PolygonIntersector for the crossings on the other
 * polygon's edges.
 */
package app.geometry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

final class ByParamBComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((ClipNode)a).getT(), ((ClipNode)b).getT());
    }
}
