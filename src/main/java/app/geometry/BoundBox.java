package app.geometry;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Axis-aligned 3D box. Over no points min stays at the largest and max at the smallest value, so
 * any union with it gives the other box.
 */
public final class BoundBox {

    private final Vector3D min;

    private final Vector3D max;

    public BoundBox(Vector3D min, Vector3D max) {
        Intrinsics.checkNotNullParameter(min, "min");
        Intrinsics.checkNotNullParameter(max, "max");
        this.min = min;
        this.max = max;
    }

    public BoundBox(List<Vector3D> points) {
        Intrinsics.checkNotNullParameter(points, "points");
        Vector3D low = Vector3D.getMaxValue();
        Vector3D high = Vector3D.getMinValue();
        for (Vector3D point : points) {
            low = Vector3D.ops.componentwiseMin(low, point);
            high = Vector3D.ops.componentwiseMax(high, point);
        }
        this.min = low;
        this.max = high;
    }

    public final Vector3D getMin() {
        return this.min;
    }

    public final Vector3D getMax() {
        return this.max;
    }

    public final Vector3D getSize() {
        return this.max.minus(this.min);
    }

    /** Half the size: min plus this is the center of the box. */
    public final Vector3D getDoubledSize() {
        return getSize().div(2.0d);
    }

    public final BoundBox union(BoundBox other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return new BoundBox(Vector3D.ops.componentwiseMin(this.min, other.min), Vector3D.ops.componentwiseMax(this.max, other.max));
    }
}
