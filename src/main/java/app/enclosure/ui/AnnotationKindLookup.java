/*
 * Maps integer codes to DuctType values through DuctType.Companion.fromCode, packaged as one
 * shared one-argument Kotlin function.
 */
package app.enclosure.ui;

import app.graph.types.DuctType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AnnotationKindLookup extends Lambda implements Function1 {
    public static final AnnotationKindLookup instance = new AnnotationKindLookup();

    AnnotationKindLookup() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Any Number is narrowed with intValue, so 3L or 3.9 both look up code 3.
        return toAnnotationKind(((Number) o).intValue());
    }

    public final DuctType toAnnotationKind(int it) {
        return DuctType.Companion.fromCode(it);
    }
}
