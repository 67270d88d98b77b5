/*
 * Orders ClipNode crossings by ascending edge parameter t, so each edge's crossings follow the
 * edge's direction.
 */
package app.geometry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

final class ByParamAComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((ClipNode)a).getT(), ((ClipNode)b).getT());
    }
}
