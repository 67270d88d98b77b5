/*
 * Builds a flat plate of the given width, height, colour and texture once, in the constructor.
 */
package app.scene.panel;

import app.geometry.Color;
import app.render.shapes.PlateShape;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FixedShape extends Shape {
    public FixedShape(double width, double height, Color color, String texture) {
        super(null, texture, 1, null);
        setGeometry(new PlateShape(width, height, color));
    }

    public FixedShape(double d, double d2, Color color, String str, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask makes the colour null and bit 8 makes the texture empty.
        this(d, d2, (mask & 4) != 0 ? null : color, (mask & 8) != 0 ? "" : str);
    }
}
