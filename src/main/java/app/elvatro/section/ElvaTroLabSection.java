/*
 * Holds a section's lists of 3D up and down points together with a mat width and a length, and
 * compares, hashes and prints it by all four fields. getOuterCorners and getInnerCorners return
 * the identical list objects under other names. The no-argument constructor passes mask 15 to the
 * masked constructor. Both lists are then generated with four points each, from LabUpPointFactory
 * and LabDownPointFactory, and both numbers start at 0.0. The class has no setters, so the numbers
 * are fixed once it is built.
 */
package app.elvatro.section;

import app.geometry.Vector3D;

import com.ralderia.classes.util.ListExtKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class ElvaTroLabSection {
    private List<Vector3D> upPoints;
    private List<Vector3D> downPoints;
    private double matWidth;
    private double length;

    public ElvaTroLabSection(List<Vector3D> upPoints, List<Vector3D> downPoints, double matWidth, double length) {
        // The passed list references are stored as they are. A null list is rejected before any
        // field is assigned.
        Intrinsics.checkNotNullParameter(upPoints, "upPoints");
        Intrinsics.checkNotNullParameter(downPoints, "downPoints");
        this.upPoints = upPoints;
        this.downPoints = downPoints;
        this.matWidth = matWidth;
        this.length = length;
    }

    /** The tile's outer face corners: its up points. */
    public final List<Vector3D> getOuterCorners() {
        return getUpPoints();
    }

    /** The tile's inner face corners: its down points. */
    public final List<Vector3D> getInnerCorners() {
        return getDownPoints();
    }

    public final List<Vector3D> getDownPoints() {
        return this.downPoints;
    }

    public final List<Vector3D> getUpPoints() {
        return this.upPoints;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ElvaTroLabSection(List upPoints, List downPoints, double matWidth, double length, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 defaults only the two lists and keeps the given matWidth and length. The
        // bit 8 test is written the other way round but still means that a set bit takes the
        // default.
        this((mask & 1) != 0 ? ListExtKt.generateList(4, LabUpPointFactory.INSTANCE) : upPoints,
                (mask & 2) != 0 ? ListExtKt.generateList(4, LabDownPointFactory.INSTANCE) : downPoints,
                (mask & 4) != 0 ? 0.0 : matWidth,
                (mask & 8) == 0 ? length : 0.0);
    }

    public ElvaTroLabSection() {
        this(null, null, 0.0, 0.0, 15, null);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof ElvaTroLabSection)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.upPoints, ((ElvaTroLabSection)o).upPoints)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.downPoints, ((ElvaTroLabSection)o).downPoints)) {
            return false;
        }
        // This is a boxed comparison, so NaN widths count as equal and 0.0 differs from -0.0, in
        // line with Double.hashCode.
        if(!Intrinsics.areEqual((Object) this.matWidth, (Object) ((ElvaTroLabSection)o).matWidth)) {
            return false;
        }
        if(!Intrinsics.areEqual((Object) this.length, (Object) ((ElvaTroLabSection)o).length)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int upHash = this.upPoints.hashCode();
        int downHash = this.downPoints.hashCode();
        // Combines the field hashes with multiplier 31 in the same order that equals checks them.
        return ((upHash * 0x1F + downHash) * 0x1F + Double.hashCode(this.matWidth)) * 0x1F + Double.hashCode(this.length);
    }

    @Override
    public String toString() {
        return "ElvaTroLabSection(upPoints=" + this.upPoints + ", downPoints=" + this.downPoints + ", matWidth=" + this.matWidth + ", length=" + this.length + ")";
    }
}
