/*
 * Gives a scene node with no origin and an empty texture a torus geometry built from the radius,
 * thickness, height, resolution and color passed in.
 */
package app.scene.panel;

import app.geometry.Color;
import app.render.shapes.TorusShape;

public final class CylinderShape extends Shape {
  public CylinderShape(double radius, double thickness, double height, int resolution, Color color) {
    super(null, null, 3, null);
    setGeometry(new TorusShape(radius, thickness, height, resolution, color));
  }
}
