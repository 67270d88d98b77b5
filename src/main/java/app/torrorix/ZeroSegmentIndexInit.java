/*
 * Supplies OffsetPolygon's segmentIndices entries: every index maps to 0, so all segments start at
 * corner index 0 until set.
 */
package app.torrorix;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ZeroSegmentIndexInit extends Lambda implements Function1 {
    public static final ZeroSegmentIndexInit INSTANCE = new ZeroSegmentIndexInit();

    @Override
    public Object invoke(Object o) {
        return create(((Number) o).intValue());
    }

    public final Integer create(int it) {
        return 0;
    }

    ZeroSegmentIndexInit() {
        super(1);
    }
}
