/*
 * Acts as the forEachPairIndexed callback: it gets each edge as an index and its two end vertices,
 * and intersects that edge with the segment segStart to segEnd. It writes the best hit into the
 * shared Ref holders, which the caller reads after the walk. The edge parameter must lie within
 * the edge, with eps slack. The segment parameter only has to be non-negative, so hits past segEnd
 * count and the segment acts as a ray.
 */
package app.geometry;

import androidx.annotation.NonNull;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

// Keeps the nearest non-negative hit of the segment with each visited edge.
final class IntersectionVisitor extends Lambda implements Function4 {
    final Vector3D segStart;
    final Vector3D segEnd;
    final double eps;
    final Ref.ObjectRef<Double> bestT;
    final Ref.IntRef bestIndex;

    public final void visit(int index, int nextIndex, @NonNull Vector3D p0, @NonNull Vector3D p1) {
        Pair<Double, Double> pair = Vector3D.ops.lineIntersectionParams(segStart, segEnd, p0, p1);
        if (pair != null) {
            double eps = IntersectionVisitor.this.eps;
            double u = pair.getSecond();
            boolean inBounds = -eps <= u && u <= 1.0 + eps;

            Double t = pair.getFirst();

            if (inBounds && t >= 0.0) {
                Double best = bestT.element;
                // Strict > keeps the earlier edge when two hits have the same t.
                if (best == null || best > t) {
                    bestT.element = t;
                    bestIndex.element = index;
                }
            }
        }
    }

    @Override
    public Object invoke(Object index, Object nextIndex, Object p0, Object p1) {
        this.visit(((Number) index).intValue(), ((Number) nextIndex).intValue(), (Vector3D) p0, (Vector3D) p1);
        return Unit.INSTANCE;
    }

    IntersectionVisitor(Vector3D segStart, Vector3D segEnd, double eps, Ref.ObjectRef<Double> bestT, Ref.IntRef bestIndex) {
        super(4);
        this.segStart = segStart;
        this.segEnd = segEnd;
        this.eps = eps;
        this.bestT = bestT;
        this.bestIndex = bestIndex;
    }
}
