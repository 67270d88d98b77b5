/*
 * Builds a flat width-by-depth rectangle on the y = 0 plane, from the origin along +x and +z, as
 * two triangles sharing the diagonal from corner 0 to corner 2. Bounds are computed before the
 * shape is passed to TriangleUnwrap's unwrap with its remaining argument defaulted.
 */
package app.render.shapes;

import app.geometry.Color;
import app.geometry.Face;
import app.geometry.TriangleUnwrap;
import app.geometry.Vector3D;

import kotlin.collections.CollectionsKt;

public final class PlateShape extends Shape {
    private final double depth;
    private final double width;

    public PlateShape(double width, double depth, Color color) {
        super(null, null, null, color, 7, null);
        this.width = width;
        this.depth = depth;
        setPoints(CollectionsKt.listOf(new Vector3D(0.0d, 0.0d, 0.0d), new Vector3D(width, 0.0d, 0.0d), new Vector3D(width, 0.0d, depth), new Vector3D(0.0d, 0.0d, depth)));
        setFaces(CollectionsKt.listOf(new Face(0, 1, 2, null, 8, null), new Face(0, 2, 3, null, 8, null)));
        updateBounds();
        TriangleUnwrap.Unwrapper.unwrap$default(TriangleUnwrap.Companion, this, null, 2, null);
    }
}
