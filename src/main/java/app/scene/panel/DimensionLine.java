/*
 * Draws a dimension between two 3D points, measured in a given plane, as a path, a tick segment
 * and a text label. updateDimension projects both points into 2D on the plane and shifts them
 * along the start-to-end direction by padding. It then lifts them back to 3D, keeping each
 * original point's coordinate off the plane. From these it rebuilds the path, adds the tick
 * segment and re-centres the label.
 */
package app.scene.panel;

import app.graph.types.Plane;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import app.geometry.PolylineKt;

public final class DimensionLine extends Shape {
    private final Plane cutSet;
    private final TextNode bodyLine;
    private CutSetNode tick;
    private PathShape pathLine;

    public DimensionLine(Plane cutSet) {
        super(null, null, 3, null);
        this.cutSet = cutSet;
        this.bodyLine = new TextNode(24.0d, false, 2, null);
        this.tick = new CutSetNode(cutSet, true);
        this.pathLine = new PathShape();
        this.bodyLine.setVisible(true);
        this.bodyLine.setSelectable(false);
        addChild(this.bodyLine);
        addChild(this.tick);
        addChild(this.pathLine);
    }

    /**
     * Default-argument bridge: when bit 8 of i is set, padding becomes 0.
     */
    public static void updateDimension$default(DimensionLine dimensionLine, Vector3D vector3D, Vector3D vector3D2, String str, double d, int i, Object obj) {
        dimensionLine.updateDimension(vector3D, vector3D2, str, (i & 8) != 0 ? 0.0d : d);
    }

    public final void updateDimension(Vector3D from, Vector3D to, String value, double padding) {
        Vector2D s2 = from.projectTo2D(this.cutSet);
        Vector2D e2 = to.projectTo2D(this.cutSet);
        Vector2D distance = Vector2D.helper.direction(s2, e2);
        // Both ends move by the same padding-scaled direction, so the span keeps its length and
        // only slides along its own line.
        Vector2D start2d = s2.plus(PolylineKt.scale(padding, distance));
        Vector2D end2d = e2.plus(PolylineKt.scale(padding, distance));
        Plane plane = this.cutSet;
        Vector3D startOut = start2d.toVector3D(plane, from.getCoordinateOn(plane));
        Plane plane2 = this.cutSet;
        Vector3D endOut = end2d.toVector3D(plane2, to.getCoordinateOn(plane2));
        // The path runs from, startOut, to, endOut, tying each original point to its shifted
        // counterpart.
        this.pathLine.setPoints(kotlin.collections.CollectionsKt.listOf(new Vector3D[]{from, startOut, to, endOut}));
        this.tick.addSegment(startOut, endOut);
        this.bodyLine.setText(value);
        // The reset comes first so repeated updates do not add their offsets together; the label
        // ends at the midpoint of the shifted ends, raised by padding in Y.
        this.bodyLine.resetTransform();
        this.bodyLine.translateBy(startOut.plus(endOut).div(2.0d));
        this.bodyLine.translateBy(new Vector3D(0.0d, padding, 0.0d));
    }
}
