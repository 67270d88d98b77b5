/*
 * Orders Intersect hits by ascending getDistance, so Scene.intersectAll can list ray hits nearest
 * first.
 */
package app.geometry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

final class ByHitDistanceComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Intersect)a).getDistance(), ((Intersect)b).getDistance());
    }
}
