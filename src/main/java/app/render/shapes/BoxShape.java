/*
 * Builds a rectangular box from eight corner points and twelve triangles, two per side, then
 * recomputes its bounds. The mask constructor fills in defaults, and the main constructor places
 * the box either starting at the origin or centered on it.
 */
package app.render.shapes;

import app.geometry.Color;
import app.geometry.Face;
import app.geometry.Vector3D;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BoxShape extends Shape {
    private final double depth;
    private final double height;
    private final double width;

    public /* synthetic */ BoxShape(double width, double depth, double height, boolean centered, Color color, int mask, DefaultConstructorMarker marker) {
        // Bit 8 sets centered to false and bit 16 sets color to null. With mask 24 both defaults
        // apply, so the box spans 0 to width, 0 to depth and 0 to height.
        this(width, depth, height, (mask & 8) != 0 ? false : centered, (mask & 16) != 0 ? null : color);
    }

    public BoxShape(double width, double depth, double height, boolean centered, Color color) {
        super(null, null, null, color, 7, null);
        this.width = width;
        this.depth = depth;
        this.height = height;
        double maxZ = height;
        // With width 2, a centered box runs from x = -1 to 1; an uncentered one runs from 0 to 2.
        double minX = centered ? (-width) / 2.0d : 0.0d;
        double maxX = centered ? width / 2.0d : width;
        double minY = centered ? (-depth) / 2.0d : 0.0d;
        double maxY = centered ? depth / 2.0d : depth;
        double minZ = centered ? (-height) / 2.0d : 0.0d;
        if (centered) {
            maxZ = height / 2.0d;
        }
        // Corners 0 to 3 sit at maxZ and 4 to 7 at minZ. Within each group the lowest index bit
        // picks minX or maxX and the next bit picks minY or maxY. The face indices below depend on
        // this order.
        setPoints(CollectionsKt.listOf(new Vector3D(minX, minY, maxZ), new Vector3D(maxX, minY, maxZ), new Vector3D(minX, maxY, maxZ), new Vector3D(maxX, maxY, maxZ), new Vector3D(minX, minY, minZ), new Vector3D(maxX, minY, minZ), new Vector3D(minX, maxY, minZ), new Vector3D(maxX, maxY, minZ)));
        setFaces(CollectionsKt.listOf(new Face(0, 1, 2, null, 8, null), new Face(1, 3, 2, null, 8, null), new Face(2, 3, 7, null, 8, null), new Face(2, 7, 6, null, 8, null), new Face(1, 7, 3, null, 8, null), new Face(1, 5, 7, null, 8, null), new Face(6, 7, 4, null, 8, null), new Face(7, 5, 4, null, 8, null), new Face(0, 4, 1, null, 8, null), new Face(1, 4, 5, null, 8, null), new Face(2, 6, 4, null, 8, null), new Face(0, 2, 4, null, 8, null)));
        updateBounds();
    }
}
