/*
 * Gives a scene node with no origin and an empty texture a box geometry sized by width, depth and
 * height.
 */
package app.scene.panel;

import app.geometry.Color;
import app.render.shapes.BoxShape;

public final class PrismShape extends Shape {
  public PrismShape(double width, double depth, double height, Color color) {
    super(null, null, 3, null);
    setGeometry(new BoxShape(width, depth, height, true, color));
  }
}
