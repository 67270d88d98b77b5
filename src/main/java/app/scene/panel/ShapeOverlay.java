/*
 * Overlays a BaseShape's Boxed model with an outline and two dimension lines in XZ that show
 * distances to nearby face verticals, formatted as inches. The constructor picks the bounds and
 * outline by model kind: a Measured model uses its diameter, a Bounded model uses scale × depth2,
 * and any other model gets 40×40. updateGeometry repositions the outline and recomputes both lines
 * on each call. The owner is held weakly, and the lines are skipped once it is gone.
 */
package app.scene.panel;

import app.graph.types.Plane;
import app.measure.InchesView;
import app.measure.MeasureSystem;
import app.measure.TapeStep;
import app.geometry.BoundingBox;
import app.geometry.Color;
import app.geometry.Matrix4;

import app.geometry.Vector2D;
import app.geometry.Vector3D;

import app.elvatro.section.Bounded;
import app.elvatro.section.Boxed;
import app.elvatro.section.Measured;
import com.ralderia.classes.util.UnitConversionKt;

import java.lang.ref.WeakReference;

public final class ShapeOverlay extends Shape {
    private final MeasureSystem system;
    private final Boxed shape;
    private BoundingBox bounds;
    private WeakReference<FaceNode> owner;
    private DimensionLine widthLine;
    private DimensionLine heightLine;
    private Shape outline;

    public ShapeOverlay(BaseShape shape, MeasureSystem system) {
        super(null, null, 3, null);
        this.system = system;
        // The model must be Boxed, or this cast throws ClassCastException; shape is assigned
        // before getRadius2 runs below, because that method reads it.
        this.shape = (Boxed) shape.getModel();
        this.bounds = new BoundingBox(null, null, 3, null);
        // Captures the shape's owner at this moment; later setOwner calls on the shape do not
        // reach this overlay.
        this.owner = new WeakReference<>(shape.getOwner());
        this.widthLine = new DimensionLine(Plane.XZ);
        this.heightLine = new DimensionLine(Plane.XZ);
        if (this.shape instanceof Measured) {
            // For Measured models the bounds are twice the diameter on each side, so a diameter of
            // 10 gives 20×20; the outline height is twice the parent face radius, or 0 with no
            // face.
            this.bounds = new BoundingBox(null, new Vector2D(((Measured) this.shape).getDiameter() * 2.0d, ((Measured) this.shape).getDiameter() * 2.0d), 1, null);
            this.outline = new DimensionedPanel(((Measured) this.shape).getDiameter(), ((Measured) this.shape).getDiameter(), getRadius2() * 2.0d, 0, false, Color.presets.getBlue(), 24, null);
        } else if (this.shape instanceof Bounded) {
            this.bounds = new BoundingBox(null, new Vector2D(((Bounded) this.shape).getScale(), ((Bounded) this.shape).getDepth2()), 1, null);
            // The prism takes bounds height, twice the face radius, then bounds width.
            this.outline = new PrismShape(this.bounds.height(), getRadius2() * 2.0d, this.bounds.width(), Color.presets.getBlue());
        } else {
            this.bounds = new BoundingBox(null, new Vector2D(40.0d, 40.0d), 1, null);
            this.outline = new PrismShape(this.bounds.height(), getRadius2() * 2.0d, this.bounds.width(), Color.presets.getBlue());
        }
        Shape shape3 = this.outline;
        if (shape3 != null) {
            addChild(shape3);
        }
        addChild(this.widthLine);
        addChild(this.heightLine);
    }

    public final double getHalfWidth() {
        return this.bounds.width() / 2.0d;
    }

    public final double getHalfHeight() {
        return this.bounds.height() / 2.0d;
    }

    /** The slip tool's name for the half height. */
    public final double getHalfLength() {
        return getHalfHeight();
    }

    /**
     * Returns 0 when the model has no parent face.
     */
    public final double getRadius2() {
        app.torrorix.Shape face = this.shape.getParent();
        return face == null ? 0.0d : face.getRadius();
    }

    public final ShapeKind getShapeKind() {
        Boxed boxed = this.shape;
        // Measured is tested before Bounded, as in the constructor, so a model that is both counts
        // as circle.
        if (boxed instanceof Measured) {
            return ShapeKind.circle;
        }
        if (boxed instanceof Bounded) {
            return ShapeKind.rect;
        }
        return ShapeKind.unk;
    }

    public final Vector3D getPosition2() {
        return this.shape.getMax();
    }

    public final FaceNode getOwner() {
        return this.owner.get();
    }

    /**
     * Places the outline using width, height and the face normal, then measures from the sample
     * point (width, height) to the verticals returned by the owner's face and redraws.
     */
    public final void updateGeometry(double width, double height) {
        Shape shape = this.outline;
        if (shape != null) {
            shape.resetTransform();
        }
        Shape shape2 = this.outline;
        double normalScale = 1.0d;
        if (shape2 != null) {
            double halfRadius = getRadius2() * 0.5d;
            app.torrorix.Shape face = this.shape.getParent();
            double outlineScale;
            app.geometry.Plane surface;
            Vector3D normal;
            if (face != null && (surface = face.getBounds()) != null && (normal = surface.getNormal()) != null) {
                // outlineScale is the Y of the face normal, so a downward normal such as (0,−1,0)
                // makes the Y offset negative.
                outlineScale = normal.getY();
            } else {
                outlineScale = 1.0d;
            }
            // For example, radius 4, normal Y 1, width 3 and height 5 give (3, 2, 5).
            Vector3D offset = new Vector3D(width, halfRadius * outlineScale, height);
            shape2.applyTransform(new Matrix4(offset, null, 2, null));
        }
        FaceNode faceNode = getOwner();
        if (faceNode != null) {
            Vector2D sample = new Vector2D(width, height);
            // Either vertical may be null, and each null hides its dimension line.
            kotlin.Pair<Vector2D, Vector2D> verticals = faceNode.getFace().splitAt(sample);
            Vector2D widthNode = verticals.getFirst();
            boolean visible = true;
            this.widthLine.setVisible(widthNode != null);
            this.heightLine.setVisible(verticals.getSecond() != null);
            double basePad = faceNode.getSize() * 1.5d + 0.1d;
            app.torrorix.Shape face = this.shape.getParent();
            if (face != null) {
                app.geometry.Plane surface = face.getBounds();
                if (surface != null) {
                    Vector3D normal = surface.getNormal();
                    if (normal != null) {
                        normalScale = normal.getY();
                    }
                }
            }
            // For example, size 2 and normal Y −1 give (2×1.5+0.1)×−1 = −3.1, which is used as the
            // off-plane coordinate of both line ends.
            double pad = basePad * normalScale;
            Vector2D widthNode2 = verticals.getFirst();
            if (widthNode2 != null) {
                double belowToSamplePp = widthNode2.minus(sample).length();
                // The lerp fraction moves from the sample toward the vertical by halfWidth: with
                // sample (0,0), vertical (10,0) and halfWidth 2, below is (2,0) and belowPp is 8.
                Vector2D below = sample.lerp(widthNode2, getHalfWidth() / belowToSamplePp);
                double belowPp = widthNode2.minus(below).length();
                // A zero-length span hides the line, but updateDimension still runs; padding 0
                // leaves its ends unshifted, and the label uses decimal inches rounded to eighths.
                this.widthLine.setVisible(belowPp > 0.0d);
                this.widthLine.updateDimension(below.toVector3D(Plane.XZ, pad), widthNode2.toVector3D(Plane.XZ, pad), UnitConversionKt.formatInches(belowPp, this.system, InchesView.decimal, TapeStep.eight), 0.0d);
            }
            Vector2D heightNode = verticals.getSecond();
            if (heightNode != null) {
                double aboveToSamplePp = heightNode.minus(sample).length();
                // Mirrors the width case, using halfHeight along the second vertical.
                Vector2D above = sample.lerp(heightNode, getHalfHeight() / aboveToSamplePp);
                double abovePp = heightNode.minus(above).length();
                DimensionLine dimensionLine = this.heightLine;
                if (!(abovePp > 0.0d)) {
                    visible = false;
                }
                dimensionLine.setVisible(visible);
                this.heightLine.updateDimension(above.toVector3D(Plane.XZ, pad), heightNode.toVector3D(Plane.XZ, pad), UnitConversionKt.formatInches(abovePp, this.system, InchesView.decimal, TapeStep.eight), 0.0d);
            }
        }
        // The size is cleared and a redraw requested after every update, even when there is no
        // owner.
        setSize(0.0d);
        requestRedraw();
    }

    public enum ShapeKind {
        unk,
        circle,
        rect
    }
}
