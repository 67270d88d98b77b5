/*
 * Builds the drag handle for a BaseShape: a blue cylinder with four green arms placed at 1.3 times
 * the cylinder radius on +X, −X, −Z and +Z. setOwnsHits(true) makes the handle claim hits for
 * itself, and target keeps the shape being moved so callers can reach it. BaseShape.setDragging
 * creates one on demand and shows or hides it.
 */
package app.scene.panel;

import app.geometry.Color;
import app.geometry.Vector3D;
import app.render.shapes.CylinderShape;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MovingHandle extends Shape {
    private BaseShape target;
    private DimensionedPanel armA;
    private DimensionedPanel armB;
    private DimensionedPanel armC;
    private DimensionedPanel armD;

    public MovingHandle(BaseShape movingShape, double scale) {
        super(null, null, 3, null);
        this.target = movingShape;
        setOwnsHits(true);
        // With the default scale of 45, radius is 22.5, each arm's size is 18 and the arm offset
        // is 29.25.
        double radius = scale * 0.5d;
        double handle = 0.4d * scale;
        setGeometry(new CylinderShape(radius, radius, 15.0d, 32, false, Color.presets.getBlue()));
        double offset = radius * 1.3d;
        this.armA = new DimensionedPanel(handle, handle, 10.0d, 3, false, Color.presets.getGreen(), 16, null);
        Shape.scaleWithDefaults(this.armA, 0.5d, 0.0d, 0.0d, 6, null);
        this.armA.translateBy(new Vector3D(offset, 0.0d, 0.0d));
        addChild(this.armA);
        this.armB = new DimensionedPanel(handle, handle, 10.0d, 3, false, Color.presets.getGreen(), 16, null);
        // armB is the only arm given a negative first scale factor, which is set together with its
        // move to −X.
        Shape.scaleWithDefaults(this.armB, -0.5d, 0.0d, 0.0d, 6, null);
        this.armB.translateBy(new Vector3D(-offset, 0.0d, 0.0d));
        addChild(this.armB);
        this.armC = new DimensionedPanel(handle, handle, 10.0d, 3, false, Color.presets.getGreen(), 16, null);
        Shape.scaleWithDefaults(this.armC, 0.5d, 0.0d, 0.0d, 6, null);
        // armC and armD turn a quarter turn (π/2 radians) about Y in opposite directions before
        // moving to −Z and +Z.
        this.armC.rotate(new Vector3D(0.0d, 1.0d, 0.0d, 5, null), 1.5707963267948966d);
        this.armC.translateBy(new Vector3D(0.0d, 0.0d, -offset));
        addChild(this.armC);
        this.armD = new DimensionedPanel(handle, handle, 10.0d, 3, false, Color.presets.getGreen(), 16, null);
        Shape.scaleWithDefaults(this.armD, 0.5d, 0.0d, 0.0d, 6, null);
        this.armD.rotate(new Vector3D(0.0d, 1.0d, 0.0d, 5, null), -1.5707963267948966d);
        this.armD.translateBy(new Vector3D(0.0d, 0.0d, offset));
        addChild(this.armD);
    }

    public MovingHandle(BaseShape baseShape, double d, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask selects the default scale of 45.
        this(baseShape, (mask & 2) != 0 ? 45.0d : d);
    }

    public final BaseShape getTarget() {
        return this.target;
    }
}
