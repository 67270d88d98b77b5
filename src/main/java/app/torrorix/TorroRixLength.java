/*
 * Immutable record of one measured span between two points. Each end carries the index it came
 * from and a Marker that the filters test. The value is either given or, through the mask
 * constructor, derived from the two points, and every shorter constructor chains into that mask
 * constructor. equals and hashCode cover all seven fields, so equal points with different indices
 * or markers make different lengths.
 */
package app.torrorix;

import app.geometry.Vector2D;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TorroRixLength implements TorroRixItem {
    /**
     * Position of fromPoint in the list it was taken from when the list constructor is used;
     * otherwise it is only stored and compared.
     */
    private final int fromIndex;
    private final Marker fromSet;
    private final Vector2D fromPoint;
    private final int toIndex;
    private final Marker toSet;
    private final Vector2D toPoint;
    /**
     * Measured size of the span; it is not checked against the points when passed explicitly.
     */
    private final double value;

    public TorroRixLength(int fromIndex, Marker fromSet, Vector2D fromPoint, int toIndex, Marker toSet, Vector2D toPoint, double value) {
        this.fromIndex = fromIndex;
        this.fromSet = fromSet;
        this.fromPoint = fromPoint;
        this.toIndex = toIndex;
        this.toSet = toSet;
        this.toPoint = toPoint;
        this.value = value;
    }

    public final int getFromIndex() {
        return this.fromIndex;
    }

    public final Vector2D getFromPoint() {
        return this.fromPoint;
    }

    public final Marker getFromSet() {
        return this.fromSet;
    }

    public final Vector2D getToPoint() {
        return this.toPoint;
    }

    public final Marker getToSet() {
        return this.toSet;
    }

    public final double getValue() {
        return this.value;
    }

    // bit 0x40 of mask: value defaults to the distance between both points
    public TorroRixLength(int from, Marker set, Vector2D fromPoint, int to, Marker toSet, Vector2D toPoint, double value, int mask, DefaultConstructorMarker marker) {
        // Example: from (1, 1) to (4, 5) gives the difference (3, 4), whose length replaces the
        // passed value; with the bit clear, the passed value is kept.
        this(from, set, fromPoint, to, toSet, toPoint, (mask & 0x40) != 0 ? toPoint.minus(fromPoint).length() : value);
    }

    // The value is the distance between both points.
    public TorroRixLength(int fromIndex, Marker fromSet, Vector2D fromPoint, int toIndex, Marker toSet, Vector2D toPoint) {
        // 64 is the 0x40 bit, so the 0.0 placeholder is never stored.
        this(fromIndex, fromSet, fromPoint, toIndex, toSet, toPoint, 0.0, 64, null);
    }

    public TorroRixLength(int fromIndex, Marker fromSet, List<Vector2D> fromPoints, int toIndex, Marker toSet, List<Vector2D> toPoints) {
        // Picks each point from its list at the given index, so the stored index always matches
        // the point; an index outside its list throws IndexOutOfBoundsException.
        this(fromIndex, fromSet, fromPoints.get(fromIndex), toIndex, toSet, toPoints.get(toIndex), 0.0, 64, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TorroRixLength)) return false;
        TorroRixLength TorroRixLength = (TorroRixLength) other;
        if (this.fromIndex != TorroRixLength.fromIndex) return false;
        if (!Intrinsics.areEqual(this.fromSet, TorroRixLength.fromSet)) return false;
        if (!Intrinsics.areEqual(this.fromPoint, TorroRixLength.fromPoint)) return false;
        if (this.toIndex != TorroRixLength.toIndex) return false;
        if (!Intrinsics.areEqual(this.toSet, TorroRixLength.toSet)) return false;
        if (!Intrinsics.areEqual(this.toPoint, TorroRixLength.toPoint)) return false;
        // Boxing makes this Double.equals, so NaN equals NaN while 0.0 and -0.0 differ; hashCode
        // uses Double.hashCode and agrees with it.
        if (!Intrinsics.areEqual((Object) this.value, (Object) TorroRixLength.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields combine with the usual 31 multiplier in the same order as equals; the markers and
        // points must be non-null here.
        int result = Integer.hashCode(this.fromIndex);
        result = 31 * result + this.fromSet.hashCode();
        result = 31 * result + this.fromPoint.hashCode();
        result = 31 * result + Integer.hashCode(this.toIndex);
        result = 31 * result + this.toSet.hashCode();
        result = 31 * result + this.toPoint.hashCode();
        result = 31 * result + Double.hashCode(this.value);
        return result;
    }

    @Override
    public String toString() {
        // Labels the indices as from and to rather than by their field names.
        return "TorroRixLength(from=" + this.fromIndex + ", fromSet=" + this.fromSet + ", fromPoint=" + this.fromPoint + ", to=" + this.toIndex + ", toSet=" + this.toSet + ", toPoint=" + this.toPoint + ", value=" + this.value + ')';
    }
}
