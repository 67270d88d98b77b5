/*
 * Supplies the initial visitedFlags entries of OffsetPolygon: every index maps to Boolean.FALSE,
 * so every edge starts open to propagateOffset.
 */
package app.torrorix;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FalseVisitedInit extends Lambda implements Function1 {
    public static final FalseVisitedInit INSTANCE = new FalseVisitedInit();

    @Override
    public Object invoke(Object o) {
        return create(((Number) o).intValue());
    }

    public final Boolean create(int it) {
        return Boolean.FALSE;
    }

    FalseVisitedInit() {
        super(1);
    }
}
