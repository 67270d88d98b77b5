/*
 * Key selector returning an OffsetPolygon's getFaceIndex; CompositeShape uses the single instance
 * to build facesById, so that map is keyed by face index, not getId.
 */
package app.torrorix;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FaceIdGetter extends Lambda<Integer> implements kotlin.jvm.functions.Function1<OffsetPolygon, Integer> {
    public static final FaceIdGetter instance = new FaceIdGetter();

    FaceIdGetter() {
        super(1);
    }

    @Override
    public final Integer invoke(OffsetPolygon it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getFaceIndex();
    }
}
