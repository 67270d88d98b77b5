/*
 * A predicate that matches any shape whose uuid equals the captured shape's uuid.
 * Scene.removeShape uses it, so every top-level entry with that uuid is removed, not just the same
 * instance.
 */
package app.geometry;

import app.scene.panel.Shape;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SameUuidPredicate extends Lambda<Boolean> implements Function1<Shape, Boolean> {
    final Shape shape;

    @Override
    public final Boolean invoke(Shape it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.getUuid(), shape.getUuid());
    }

    SameUuidPredicate(Shape shape) {
        super(1);
        this.shape = shape;
    }
}
