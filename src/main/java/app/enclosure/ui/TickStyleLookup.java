/*
 * Looks up MountType2 by integer code via MountType2.Companion.fromCode, wrapped as one shared,
 * stateless one-argument Kotlin function.
 */
package app.enclosure.ui;

import app.graph.types.MountType2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TickStyleLookup extends Lambda implements Function1 {
    public static final TickStyleLookup instance = new TickStyleLookup();

    TickStyleLookup() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The untyped Function1 entry point unboxes and delegates to toTickStyle, which callers
        // can also use directly.
        return toTickStyle(((Number) o).intValue());
    }

    public final MountType2 toTickStyle(int it) {
        return MountType2.Companion.fromCode(it);
    }
}
