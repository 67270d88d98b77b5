/*
 * Gives SolidModel a concrete class that passes points, faces, layers and color straight through.
 * In the mask constructor, bits 1, 2, 4 and 8 turn the matching argument into null, so SolidModel
 * keeps its default for it.
 */
package app.render.shapes;

import app.geometry.Color;
import app.geometry.Face;
import app.geometry.Vector2D;
import app.geometry.Vector3D;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultSolidModel extends SolidModel {
    public DefaultSolidModel(List<Vector3D> points, List<Face> faces, Map<Integer, ? extends List<List<Vector2D>>> layers, Color color) {
        super(points, faces, layers, color);
    }

    public /* synthetic */ DefaultSolidModel(List points, List faces, Map layers, Color color, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : points, (mask & 2) != 0 ? null : faces, (mask & 4) != 0 ? null : layers, (mask & 8) != 0 ? null : color);
    }
}
