/*
 * Provides one shared, stateless function that maps any index to 0.0. BoxSizesSimple.layout passes
 * INSTANCE to generateList to start its list of centers.
 */
package app.chamber.layout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Yields 0.0 for every index.
final class ZeroDoubleLambda extends Lambda implements Function1 {
    public static final ZeroDoubleLambda INSTANCE;

    ZeroDoubleLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object index) {
        return zeroAt(((Number) index).intValue());
    }

    public final Double zeroAt(int index) {
        return 0.0D;
    }

    static {
        INSTANCE = new ZeroDoubleLambda();
    }
}
