/*
 * Scene node whose geometry is a Torus built from the given radius, tube size, segment counts, arc
 * and color.
 */
package app.scene.panel;

import app.geometry.Color;
import app.render.shapes.Torus;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CylinderNode
        extends Shape {
    public CylinderNode(double radius, double tube, int radialSegments, int tubularSegments, double arc, Color color) {
        super(null, null, 3, null);
        this.setGeometry(new Torus(radius, tube, radialSegments, tubularSegments, arc, color));
    }

    public CylinderNode(
            double radius,
            double tube,
            int radialSegments,
            int tubularSegments,
            double arc,
            Color color,
            int mask, DefaultConstructorMarker marker
    ) {
        // Each set mask bit replaces one argument with a default: 4 gives 8 radial segments, 8
        // gives 6 tubular segments, 16 gives an arc of 2π and 32 gives a null color. Radius and
        // tube are always used as given.
        this(radius, tube,
                (mask & 4) != 0 ? 8 : radialSegments,
                (mask & 8) != 0 ? 6 : tubularSegments,
                (mask & 16) != 0 ? 6.283185307179586 : arc,
                (mask & 32) != 0 ? null : color);
    }
}
