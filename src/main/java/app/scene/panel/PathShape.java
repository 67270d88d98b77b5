/*
 * Holds a dark-grey polyline; each setPoints call rebuilds its geometry from the given point list,
 * and the list starts out empty.
 */
package app.scene.panel;

import app.geometry.Color;
import app.geometry.Vector3D;
import app.render.shapes.DefaultSolidModel;

import java.util.List;

public final class PathShape extends Shape {
    private Color style = Color.presets.getGrayDark();
    private List<Vector3D> points = kotlin.collections.CollectionsKt.emptyList();

    public PathShape() {
        super(null, null, 3, null);
    }

    /**
     * Every call builds a new DefaultSolidModel and replaces the earlier geometry.
     */
    public final void setPoints(List<Vector3D> newValue) {
        this.points = newValue;
        setGeometry(new DefaultSolidModel(newValue, null, null, this.style, 6, null));
    }
}
