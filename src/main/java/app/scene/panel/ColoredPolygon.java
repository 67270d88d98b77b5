/*
 * Wraps a vertex list in a DefaultSolidModel and pushes the given color into that geometry's color
 * subject.
 */
package app.scene.panel;

import app.geometry.Color;
import app.geometry.Vector3D;
import app.render.shapes.DefaultSolidModel;
import app.render.shapes.SolidModel;
import com.ralderia.classes.util.ValueExtKt;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class ColoredPolygon extends Shape {
    public ColoredPolygon(List<Vector3D> vertices, Color color) {
        BehaviorSubject property = null;
        setGeometry(new DefaultSolidModel(vertices, null, null, null, 14, null));
        // The color is applied only when the geometry and its color subject are non-null;
        // otherwise it is dropped.
        SolidModel geometry = getGeometry();
        if (geometry != null) {
            property = geometry.getColor();
        }
        if (property != null) {
            ValueExtKt.setValue(property, color);
        }
    }

    // Bit 2 of the mask selects the default color
    public ColoredPolygon(List vertices, Color color, int mask, DefaultConstructorMarker marker) {
        // E.g. mask 2 replaces color with the fixed default, while mask 0 keeps the caller's
        // color.
        this(vertices, (mask & 2) != 0 ? new Color(1.0f, 0.1f, 0.1f, 0.0f, 8, null) : color);
    }
}
