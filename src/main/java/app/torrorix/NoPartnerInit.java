/*
 * Supplies OffsetPolygon's partnerIndices entries: every index maps to -1, the value that marks an
 * edge with no partner segment.
 */
package app.torrorix;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoPartnerInit extends Lambda implements Function1 {
    public static final NoPartnerInit INSTANCE = new NoPartnerInit();

    @Override
    public Object invoke(Object o) {
        return create(((Number) o).intValue());
    }

    public final Integer create(int it) {
        return -1;
    }

    NoPartnerInit() {
        super(1);
    }
}
