/*
 * Immutable holder for one segment, given by its start and end points, together with an onSide
 * flag and the list of LineIntersection values attached to it. Equality and hashing compare all
 * four fields, with the list compared by its own element-wise equals.
 */
package app.geometry;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class LineIntersections {
    @NotNull
    private final Vector3D start;
    @NotNull
    private final Vector3D end;
    private final boolean onSide;
    @NotNull
    private final List<LineIntersection> intersections;

    public LineIntersections(@NotNull Vector3D start, @NotNull Vector3D end, boolean onSide, @NotNull List<LineIntersection> intersections) {
        this.start = start;
        this.end = end;
        this.onSide = onSide;
        this.intersections = intersections;
    }

    @NotNull
    public final List<LineIntersection> getIntersections() {
        return this.intersections;
    }

    public final boolean getOnSide() {
        return this.onSide;
    }

    @NotNull
    public final Vector3D getStart() {
        return this.start;
    }

    @NotNull
    public final Vector3D getEnd() {
        return this.end;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LineIntersections)) {
            return false;
        } else {
            LineIntersections otherIntersections = (LineIntersections) other;
            if (!Objects.equals(this.start, otherIntersections.start)) {
                return false;
            } else if (!Objects.equals(this.end, otherIntersections.end)) {
                return false;
            } else if (this.onSide != otherIntersections.onSide) {
                return false;
            } else {
                // List equality depends on order, so the same intersections in a different order
                // make two objects unequal.
                return Objects.equals(this.intersections, otherIntersections.intersections);
            }
        }
    }

    public int hashCode() {
        int result = this.start.hashCode();
        result = result * 31 + this.end.hashCode();
        result = result * 31 + (this.onSide ? 1 : 0);
        result = result * 31 + this.intersections.hashCode();
        return result;
    }

    @NotNull
    public String toString() {
        // Labels the endpoints p0 and p1 instead of by their field names.
        return "LineIntersections(p0=" + this.start + ", p1=" + this.end + ", onSide=" + this.onSide + ", intersections=" + this.intersections + ")";
    }
}
