/*
 * Models a round port section whose center, radius and volume come from a RoundPort. When an
 * offset polygon is given, it registers a circle projection on it. Bounds come from Measured's
 * default computeMin, computeMax and isClosed. getBaseValue multiplies the area of a circle whose
 * radius is the section radius plus depth by the height left after subtracting the parent's radius
 * and the offset.
 */
package app.elvatro.section;

import app.geometry.Vector3D;
import app.chamber.layout.CircleDistance;
import app.torrorix.OffsetPolygon;
import app.torrorix.Shape;
import app.chamber.layout.elements.RoundPort;
import app.graph.types.Plane;

import kotlin.jvm.internal.Intrinsics;

public final class ElvaTroSphereSection extends ElvaTroSection implements Measured {
    private Vector3D center;
    private final double radius;

    public ElvaTroSphereSection(RoundPort info, OffsetPolygon offsetPolygon) {
        super(info, offsetPolygon);
        Intrinsics.checkNotNullParameter(info, "info");
        this.center = Vector3D.getZero();
        this.setCenter(new Vector3D(info.getOuterDiameter(), 0.0, info.getInnerDiameter()));
        // Must stay before the projection below, which reads getRadius. A final double that is
        // read before it is assigned is still 0.0.
        this.radius = info.getSurfaceArea();
        if(offsetPolygon != null) {
            offsetPolygon.addProjection(new CircleDistance(0, this.getMin().projectTo2D(Plane.XZ), this.getRadius()));
        }
    }

    public void setCenter(Vector3D center) {
        Intrinsics.checkNotNullParameter(center, "<set-?>");
        this.center = center;
    }

    /** The panel nodes' name for the port length. */
    public double getHeight() {
        return getHeight2();
    }

    @Override
    public double getRadius() {
        return this.radius;
    }

    @Override
    public Vector3D getMin() {
        return Measured.MeasuredDefaults.computeMin(this);
    }

    @Override
    public boolean isClosed() {
        return Measured.MeasuredDefaults.isClosed(this);
    }

    @Override
    public double getDiameter() {
        // Returns radius plus depth, the same outer radius that getBaseValue uses.
        return this.getRadius() + this.getDepth();
    }

    @Override
    public Vector3D getMax() {
        return Measured.MeasuredDefaults.computeMax(this);
    }

    @Override
    public Vector3D getOffset() {
        return this.center;
    }

    @Override
    public double getBaseValue() {
        double outerRadius = this.getRadius() + this.getDepth();
        double area = outerRadius * outerRadius * 3.141592653589793;
        double height = this.getHeight2();
        Shape parent = this.getParent();
        // Example: radius 20 and depth 5 give area 625π ≈ 1963.5. With height 100, no parent and
        // offset 10, this gives 1963.5 × 90 / 1,000,000 ≈ 0.1767.
        return area * (height - (parent == null ? 0.0 : parent.getRadius()) - this.getOffset2()) / 1000000.0;
    }
}
