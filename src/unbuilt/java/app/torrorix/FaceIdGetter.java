package app.torrorix;

import kotlin.h0.d.k;
import kotlin.h0.d.l;

/**
 * Key selector for CompositeShape.facesById. It returns the polygon's face index, not its id.
 */
final class FaceIdGetter extends l<Integer> implements kotlin.h0.c.l<OffsetPolygon, Integer> {
    public static final FaceIdGetter instance = new FaceIdGetter();

    FaceIdGetter() {
        super(1);
    }

    @Override
    public final Integer a(OffsetPolygon it) {
        k.g(it, "it");
        return it.getFaceIndex();
    }
}
