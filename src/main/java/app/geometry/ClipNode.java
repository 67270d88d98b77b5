/*
 * Holds one vertex of a clipping traversal: its point, whether it lies outside, a segment
 * parameter t and an index, plus a link to a neighbouring node. A node counts as an intersection
 * exactly when that link is set, so setNext also changes what isIntersection reports.
 */
package app.geometry;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class ClipNode {
    private ClipNode next;
    private final boolean outside;
    private final Vector3D point;
    private double t;
    private int index;

    public ClipNode(Vector3D point, ClipNode neighbor, boolean outside, double alpha, int index) {
        Intrinsics.checkNotNullParameter(point, "point");
        this.point = point;
        this.next = neighbor;
        this.outside = outside;
        this.t = alpha;
        this.index = index;
    }

    public ClipNode(Vector3D point, ClipNode neighbor, boolean outside, double alpha, int index, int mask, DefaultConstructorMarker marker) {
        // Mask bits 2, 8 and 16 default the neighbour to null, t to -1 and index to 0; a node
        // built with bit 2 therefore starts as a non-intersection.
        this(point, (mask & 2) != 0 ? null : neighbor, outside, (mask & 8) != 0 ? -1.0d : alpha, (mask & 16) != 0 ? 0 : index);
    }

    public final int getIndex() {
        return this.index;
    }

    public final Vector3D getPoint() {
        return this.point;
    }

    public final ClipNode getNext() {
        return this.next;
    }

    public final double getT() {
        return this.t;
    }

    public final boolean isIntersection() {
        return this.next != null;
    }

    public final boolean isOutside() {
        return this.outside;
    }

    public final void setIndex(int i) {
        this.index = i;
    }

    public final void setNext(ClipNode clipNode) {
        this.next = clipNode;
    }

    public final String toString() {
        Vector3D vector3D = this.point;
        boolean zIsIntersection = isIntersection();
        double d = this.t;
        boolean z = this.outside;
        return "Point: " + vector3D + "; Is intersection: " + zIsIntersection + "; t: " + d + "; Outside: " + z;
    }
}
