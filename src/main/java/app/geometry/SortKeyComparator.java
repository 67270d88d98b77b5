/*
 * Orders LineIntersection objects by ascending paramT; union sorts a side edge's crossings with it
 * before splicing.
 */
package app.geometry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((LineIntersection) a).getParamT(), ((LineIntersection) b).getParamT());
    }
}
