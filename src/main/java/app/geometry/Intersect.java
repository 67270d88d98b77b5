/*
 * Mutable holder for five values: two nullable shapes, a distance, a nullable point and a face
 * index. Callers either pass all five values or create an empty instance with the no-argument
 * constructor and fill it through the setters. Equality, hashing and toString cover all five
 * fields.
 */
package app.geometry;

import app.scene.panel.Shape;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Intersect {
    @Nullable
    private Shape shape;
    @Nullable
    private Shape formShape;
    /**
     * Set to -1.0 when defaulted through the masked constructor.
     */
    private double distance;
    @Nullable
    private Vector3D point;
    /**
     * Set to -1 when defaulted through the masked constructor.
     */
    private int faceIndex;

    public Intersect(@Nullable Shape shape, @Nullable Shape formShape, double distance, @Nullable Vector3D point, int faceIndex) {
        this.shape = shape;
        this.formShape = formShape;
        this.distance = distance;
        this.point = point;
        this.faceIndex = faceIndex;
    }

    public final double getDistance() {
        return this.distance;
    }

    @Nullable
    public final Shape getFormShape() {
        return this.formShape;
    }

    @Nullable
    public final Vector3D getPoint() {
        return this.point;
    }

    @Nullable
    public final Shape getShape() {
        return this.shape;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setFaceIndex(int faceIndex) {
        this.faceIndex = faceIndex;
    }

    public final void setFormShape(@Nullable Shape formShape) {
        this.formShape = formShape;
    }

    public final void setPoint(@Nullable Vector3D point) {
        this.point = point;
    }

    public final void setShape(@Nullable Shape shape) {
        this.shape = shape;
    }

    // Each set bit of mask replaces the matching argument with its default.
    public Intersect(Shape shape, Shape formShape, double distance, Vector3D point, int faceIndex, int mask, DefaultConstructorMarker marker) {
        // Mask bits 1, 2, 4, 8 and 16 map to shape, formShape, distance, point and faceIndex in
        // that order. For example, mask 20 (4 + 16) keeps the shapes and the point but sets
        // distance to -1.0 and faceIndex to -1.
        this((mask & 1) != 0 ? null : shape,
                (mask & 2) != 0 ? null : formShape,
                (mask & 4) != 0 ? -1.0 : distance,
                (mask & 8) != 0 ? null : point,
                (mask & 16) != 0 ? -1 : faceIndex);
    }

    public Intersect() {
        // Mask 31 sets all five bits, so the 0.0 and 0 passed here are discarded and the object
        // holds null, null, -1.0, null and -1.
        this((Shape) null, (Shape) null, 0.0, (Vector3D) null, 0, 31, null);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Intersect)) {
            return false;
        } else {
            Intersect otherIntersect = (Intersect) other;
            if (!Objects.equals(this.shape, otherIntersect.shape)) {
                return false;
            } else if (!Objects.equals(this.formShape, otherIntersect.formShape)) {
                return false;
            } else if (!Objects.equals(this.distance, otherIntersect.distance)) {
                return false;
            } else if (!Objects.equals(this.point, otherIntersect.point)) {
                return false;
            } else {
                return this.faceIndex == otherIntersect.faceIndex;
            }
        }
    }

    public int hashCode() {
        // Null shapes and a null point contribute 0. Every field is mutable and a change alters
        // the hash, so an instance must not be changed while it sits in a hash-based collection.
        int result = (this.shape != null ? this.shape.hashCode() : 0) * 31 + (this.formShape != null ? this.formShape.hashCode() : 0);
        result = result * 31 + Double.hashCode(this.distance);
        result = result * 31 + (this.point != null ? this.point.hashCode() : 0);
        result = result * 31 + this.faceIndex;
        return result;
    }

    @NotNull
    public String toString() {
        return "Intersect(shape=" + this.shape + ", formShape=" + this.formShape + ", distance=" + this.distance + ", point=" + this.point + ", faceIndex=" + this.faceIndex + ")";
    }
}
