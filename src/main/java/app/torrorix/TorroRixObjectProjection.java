/*
 * Value holder that binds a Component to its 3D contour polylines and the TorroRixProjection quads
 * built for it. The lists are kept as passed, not copied, so later changes by the caller show
 * through and shift hashCode. equals compares all three fields.
 */
package app.torrorix;

import app.elvatro.section.Component;
import app.geometry.Vector3D;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TorroRixObjectProjection {
    private final Component source;
    private final List<List<Vector3D>> contours;
    private final List<TorroRixProjection> faces;

    public TorroRixObjectProjection(Component source, List<? extends List<Vector3D>> contours, List<TorroRixProjection> faces) {
        this.source = source;
        // Unchecked cast from the wildcard type; it only relabels the same list.
        this.contours = (List<List<Vector3D>>) contours;
        this.faces = faces;
    }

    public final List<List<Vector3D>> getContours() {
        return this.contours;
    }

    public final List<TorroRixProjection> getFaces() {
        return this.faces;
    }

    public final Component getSource() {
        return this.source;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TorroRixObjectProjection)) return false;
        TorroRixObjectProjection TorroRixObjectProjection = (TorroRixObjectProjection) other;
        if (!Intrinsics.areEqual(this.source, TorroRixObjectProjection.source)) return false;
        if (!Intrinsics.areEqual(this.contours, TorroRixObjectProjection.contours)) return false;
        if (!Intrinsics.areEqual(this.faces, TorroRixObjectProjection.faces)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // source must be non-null here, though equals accepts nulls through Intrinsics.areEqual.
        int result = this.source.hashCode();
        result = 31 * result + this.contours.hashCode();
        result = 31 * result + this.faces.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints source under the label obj.
        return "TorroRixObjectProjection(obj=" + this.source + ", contours=" + this.contours + ", faces=" + this.faces + ')';
    }
}
