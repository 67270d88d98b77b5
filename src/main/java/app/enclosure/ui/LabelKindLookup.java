/*
 * Looks up EdgeShape by integer code through EdgeShape.Companion.fromCode, exposed as a reusable
 * one-argument Kotlin function via instance.
 */
package app.enclosure.ui;

import app.graph.types.EdgeShape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LabelKindLookup extends Lambda implements Function1 {
    public static final LabelKindLookup instance = new LabelKindLookup();

    LabelKindLookup() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The argument is unboxed and narrowed, so 4L reaches toLabelKind as 4.
        return toLabelKind(((Number) o).intValue());
    }

    public final EdgeShape toLabelKind(int it) {
        return EdgeShape.Companion.fromCode(it);
    }
}
