/*
 * Makes a green box marker with a width×width base and the given height, and carries an index that
 * callers read back through getIndex.
 */
package app.scene.panel;

import app.geometry.Color;
import app.render.shapes.BoxShape;

public final class MarkerShape extends Shape {
    private final int index;

    public MarkerShape(double width, double height, int index) {
        super(null, null, 3, null);
        this.index = index;
        setGeometry(new BoxShape(width, width, height, false, new Color(0.1f, 1.0f, 0.1f, 0.0f, 8, null), 8, null));
    }

    public final int getIndex() {
        return this.index;
    }
}
