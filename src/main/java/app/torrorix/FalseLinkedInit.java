/*
 * Supplies the initial linkedFlags entries of OffsetPolygon: every index maps to Boolean.FALSE, so
 * no edge starts out linked.
 */
package app.torrorix;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FalseLinkedInit extends Lambda implements Function1 {
    public static final FalseLinkedInit INSTANCE = new FalseLinkedInit();

    @Override
    public Object invoke(Object o) {
        return create(((Number) o).intValue());
    }

    public final Boolean create(int it) {
        return Boolean.FALSE;
    }

    FalseLinkedInit() {
        super(1);
    }
}
