/*
 * Names the three coordinate planes and converts between them, vectors and another plane enum.
 * Each constant carries an index 0, 1 or 2 that get() exposes. Every instance method switches on
 * the constant to pick the axis it drops: xy drops z, xz drops y and yz drops x. The Companion
 * factory chooses a constant from a normal, a plane, a bounding box or a point list; the plane
 * path reduces to fromNormal and the point path to fromBounds. isAxisAligned and getNormal work
 * together in alignNormal to turn the fixed unit normal toward a given vector.
 */
package app.geometry;

import app.binding2.Supplier;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

public enum AxisPlane implements Supplier<Integer> {
    xy(0),
    xz(1),
    yz(2);

    @NotNull
    public static final AxisPlane.AxisPlaneFactory Companion = new AxisPlane.AxisPlaneFactory(null);
    /**
     * Value returned by get(), following declaration order: 0, 1, 2.
     */
    private final int index;

    private AxisPlane(int index) {
        this.index = index;
    }

    /**
     * Returns getNormal() when isAxisAligned(normal) holds, and its unaryMinus otherwise. For
     * example, xy with (0,0,-2) has z sign -1, which differs from 1, so the result is the
     * unaryMinus of (0,0,1). A zero component counts as aligned because sign maps 0 to 1.
     */
    @NotNull
    public final Vector3D alignNormal(@NotNull Vector3D normal) {
        return this.isAxisAligned(normal) ? this.getNormal() : this.getNormal().unaryMinus();
    }

    /**
     * Keeps the two coordinates that lie in the plane and moves them into x and y of a new vector,
     * with 0.0 passed as the third coordinate. For example, yz turns (1,2,3) into (2,3,0).
     */
    @NotNull
    public final Vector3D projectPoint(@NotNull Vector3D point) {
        Vector3D projected;
        switch (this) {
            case xy:
                projected = new Vector3D(point.getX(), point.getY(), 0.0, 4, null);
                break;
            case xz:
                projected = new Vector3D(point.getX(), point.getZ(), 0.0, 4, null);
                break;
            case yz:
                projected = new Vector3D(point.getY(), point.getZ(), 0.0, 4, null);
                break;
            default:
                // Cannot be reached with the three constants; a constant added without a case here
                // would throw.
                throw new NoWhenBranchMatchedException();
        }

        return projected;
    }

    /**
     * Each normal has a single positive unit component on the dropped axis, which the sign
     * comparison in isAxisAligned depends on.
     */
    @NotNull
    public final Vector3D getNormal() {
        Vector3D normal;
        switch (this) {
            case xy:
                normal = new Vector3D(0.0, 0.0, 1.0);
                break;
            case xz:
                normal = new Vector3D(0.0, 1.0, 0.0);
                break;
            case yz:
                normal = new Vector3D(1.0, 0.0, 0.0);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return normal;
    }

    @Override
    @NotNull
    public Integer get() {
        return this.index;
    }

    // True when v points to the same side as this plane's normal along its axis.
    public final boolean isAxisAligned(@NotNull Vector3D v) {
        switch (this) {
            case xy:
                return ToleranceKt.sign(v.getZ()) == ToleranceKt.sign(this.getNormal().getZ());
            case xz:
                return ToleranceKt.sign(v.getY()) == ToleranceKt.sign(this.getNormal().getY());
            case yz:
                return ToleranceKt.sign(v.getX()) == ToleranceKt.sign(this.getNormal().getX());
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Maps to the same-named constant of the graph package's Plane enum, which is a different type
     * from the Plane taken by fromPlane.
     */
    @NotNull
    public final app.graph.types.Plane getProjectionPlane() {
        app.graph.types.Plane projectionPlane;
        switch (this) {
            case xy:
                projectionPlane = app.graph.types.Plane.XY;
                break;
            case xz:
                projectionPlane = app.graph.types.Plane.XZ;
                break;
            case yz:
                projectionPlane = app.graph.types.Plane.YZ;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return projectionPlane;
    }

    public static final class AxisPlaneFactory {
        private AxisPlaneFactory() {
        }

        public AxisPlaneFactory(DefaultConstructorMarker marker) {
            this();
        }

        // Picks the plane that drops the smallest dimension of the bounds.
        @NotNull
        public final AxisPlane fromBounds(@NotNull BoundBox bounds) {
            // With x > y, the smaller of y and z is dropped; otherwise the smaller of x and z.
            // When z is not the larger of the pair, xy wins. For example, size (4,1,3) gives 4 > 1
            // and 3 > 1, so the result is xz, dropping y.
            Vector3D size = bounds.getSize();
            if (size.getX() > size.getY()) {
                return size.getZ() > size.getY() ? AxisPlane.xz : AxisPlane.xy;
            }
            return size.getZ() > size.getX() ? AxisPlane.yz : AxisPlane.xy;
        }

        @NotNull
        public final AxisPlane fromPlane(@NotNull Plane plane) {
            // Delegates to fromNormal, so only the plane's normal direction matters.
            return this.fromNormal(plane.getNormal());
        }

        // Picks the plane perpendicular to the dominant component of the normal.
        @NotNull
        public final AxisPlane fromNormal(@NotNull Vector3D normal) {
            // Absolute values make opposite normals choose the same plane. A component wins only
            // when it is strictly larger than both others, so ties and the zero vector fall
            // through to xy. For example, (0.2,-0.9,0.1) gives xz and (1,1,0) gives xy.
            Vector3D absolute = new Vector3D(Math.abs(normal.getX()), Math.abs(normal.getY()), Math.abs(normal.getZ()));
            if (absolute.getX() > absolute.getY() && absolute.getX() > absolute.getZ()) {
                return AxisPlane.yz;
            }
            if (absolute.getY() > absolute.getX() && absolute.getY() > absolute.getZ()) {
                return AxisPlane.xz;
            }
            return AxisPlane.xy;
        }

        @NotNull
        public final AxisPlane fromPoints(@NotNull List<Vector3D> points) {
            // Builds a BoundBox over the points and decides by its size, so a flat set of points
            // gets the plane it spreads in.
            return this.fromBounds(new BoundBox(points));
        }
    }
}
