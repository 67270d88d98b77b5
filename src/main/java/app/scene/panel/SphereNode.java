/*
 * Scene node whose geometry is a Lathe built from the radius, segment counts, phi and theta start
 * and length angles, and color, all passed through unchanged.
 */
package app.scene.panel;

import app.geometry.Color;
import app.render.shapes.Lathe;

public final class SphereNode extends Shape {
    public SphereNode(
            double radius,
            int widthSegments,
            int heightSegments,
            double phiStart,
            double phiLength,
            double thetaStart,
            double thetaLength,
            Color color
    ) {
        super(null, null, 3, null);
        setGeometry(new Lathe(
                radius,
                widthSegments,
                heightSegments,
                phiStart,
                phiLength,
                thetaStart,
                thetaLength,
                color
        ));
    }
}
