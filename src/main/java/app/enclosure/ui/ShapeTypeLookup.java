/*
 * Turns a stored number into a BoxShape through BoxShape.fromValue, for the "shapeType" enum
 * binding whose default is rect.
 */
package app.enclosure.ui;

import app.graph.types.BoxShape;

import kotlin.jvm.internal.Lambda;

final class ShapeTypeLookup extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final ShapeTypeLookup INSTANCE = new ShapeTypeLookup();

    public final BoxShape toShapeType(int $this$toShapeType) {
        return BoxShape.fromValue($this$toShapeType);
    }

    ShapeTypeLookup() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // intValue truncates any Number; a value that is not a Number throws ClassCastException.
        return this.toShapeType(((Number) value).intValue());
    }
}
