/*
 * Serves as removeCollinear's callback for vertex pairs from forEachPair: it appends the first
 * vertex of each pair to out and always keeps the first one seen.
 */
package app.geometry;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class UniqueVertexCollector extends Lambda implements Function2 {
    final List<Vector3D> out;

    public final void collect(@NonNull Vector3D p0, @NonNull Vector3D p1) {
        if (out.isEmpty()) {
            out.add(p0);
            return;
        }

        if (p0.equals(CollectionsKt.last(out)))
            return;

        // p0 is dropped when it lies on the segment from the last kept vertex to p1, making it the
        // in-between point of a straight run.
        if (Vector3D.Vector3DOps.isPointOnSegmentDefault$default(Vector3D.ops, CollectionsKt.last(out), p1, p0, 0.0, 8, null))
            return;

        out.add(p0);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        this.collect((Vector3D) p0, (Vector3D) p1);
        return Unit.INSTANCE;
    }

    UniqueVertexCollector(List<Vector3D> out) {
        super(2);
        this.out = out;
    }
}
