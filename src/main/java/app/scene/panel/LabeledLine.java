/*
 * Draws a line from start along the end direction scaled by length, with a text label placed at
 * its far end. setEndpoints keeps the earlier value for any null argument, so a caller can change
 * a single part.
 */
package app.scene.panel;

import app.geometry.Vector3D;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LabeledLine extends Shape {
    private final TextNode line;
    private final PathShape path;
    private String label;
    private Vector3D start;
    private Vector3D end;
    private double length;

    public LabeledLine(double fontSize, boolean offset) {
        super(null, null, 3, null);
        this.line = new TextNode(fontSize, offset);
        this.path = new PathShape();
        this.label = "";
        this.start = new Vector3D(0.0d, 0.0d, 0.0d, 7, null);
        this.end = new Vector3D(0.0d, 1.0d, 0.0d);
        this.length = 10.0d;
        this.line.setVisible(true);
        addChild(this.line);
        addChild(this.path);
    }

    public LabeledLine(double d, boolean z, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask gives a font size of 17, and bit 2 sets offset to true.
        this((mask & 1) != 0 ? 17.0d : d, (mask & 2) != 0 ? true : z);
    }

    public final void setEndpoints(Vector3D s2, Vector3D e2, Double length2) {
        this.start = s2 != null ? s2 : this.start;
        this.end = e2 != null ? e2 : this.end;
        this.length = length2 == null ? this.length : length2.doubleValue();
        // The far end is start + end × length; with the defaults (origin, (0,1,0), 10) it is
        // (0,10,0).
        Vector3D ep = this.start.plus(this.end.times(this.length));
        this.path.setPoints(kotlin.collections.CollectionsKt.listOf(new Vector3D[]{this.start, ep}));
        // The label is reset before it is moved, so it lands at the new endpoint instead of
        // drifting with each call.
        this.line.resetTransform();
        this.line.translateBy(ep);
    }

    public final void setLabel(String newValue) {
        this.label = newValue;
        this.line.setText(newValue);
    }
}
