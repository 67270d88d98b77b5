/*
 * Scene node holding one line segment. Each addSegment call sets both the points of its polyline
 * child and its FilletJoint geometry, which is built from the cut plane type and the reversed
 * flag.
 */
package app.scene.panel;

import app.geometry.Vector3D;
import app.graph.types.Plane;
import app.render.shapes.FilletJoint;

import kotlin.collections.CollectionsKt;

public final class CutSetNode
        extends Shape {
    private final PathShape polyline;
    private final Plane cutSetType;
    private final boolean reversed;

    public CutSetNode(Plane cutSet, boolean reversed) {
        super(null, null, 3, null);
        this.cutSetType = cutSet;
        this.reversed = reversed;
        this.polyline = new PathShape();
        this.addChild(this.polyline);
    }

    /**
     * Each call overwrites the previous segment instead of appending, so only the last from/to
     * pair is drawn.
     */
    public final void addSegment(Vector3D from, Vector3D to) {
        this.polyline.setPoints(CollectionsKt.listOf(new Vector3D[]{from, to}));
        this.setGeometry(new FilletJoint(from, to, this.cutSetType, this.reversed, 0.0, 0.0, 48, null));
    }
}
