/*
 * Wraps a CylinderShape built from two radii, a face size, a circle resolution, an opened flag and
 * a color.
 */
package app.scene.panel;

import app.geometry.Color;
import app.render.shapes.CylinderShape;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DimensionedPanel extends Shape {
    public DimensionedPanel(double radiusTop, double radiusBottom, double faceSize, int circleResolution, boolean opened, Color color) {
        setGeometry(new CylinderShape(radiusTop, radiusBottom, faceSize, circleResolution, opened, color));
    }

    // Mask bits select the defaults for resolution, opened and color
    public DimensionedPanel(double radiusTop, double radiusBottom, double faceSize, int circleResolution, boolean opened, Color color, int mask, DefaultConstructorMarker marker) {
        // E.g. mask 24 gives resolution 32 and opened false but keeps color; mask 32 alone passes
        // a null color.
        this(radiusTop, radiusBottom, faceSize, (mask & 8) != 0 ? 32 : circleResolution, (mask & 16) != 0 ? false : opened, (mask & 32) != 0 ? null : color);
    }
}
