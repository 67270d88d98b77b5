/*
 * Holds a section value made of lists of 3D up and down points, a mat width and a length, and
 * compares, hashes and prints it by all four fields. The no-argument constructor calls the masked
 * constructor with mask 15, which sets every default bit. Both lists are then generated with four
 * points each, from UpPointFactory and DownPointFactory, and both numbers start at 0.0. Only
 * matWidth can be changed after construction. The lists are returned as stored, so any change made
 * to them through a getter also shows in equals and hashCode.
 */
package app.elvatro.section;

import app.geometry.Vector3D;

import com.ralderia.classes.util.ListExtKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class ElvaTroLSection {
    private List<Vector3D> upPoints;
    private List<Vector3D> downPoints;
    private double matWidth;
    private double length;

    public ElvaTroLSection(List<Vector3D> upPoints, List<Vector3D> downPoints, double matWidth, double length) {
        // The given list references are kept rather than copied. A null list fails these checks
        // before any field is assigned.
        Intrinsics.checkNotNullParameter(upPoints, "upPoints");
        Intrinsics.checkNotNullParameter(downPoints, "downPoints");
        this.upPoints = upPoints;
        this.downPoints = downPoints;
        this.matWidth = matWidth;
        this.length = length;
    }

    public final List<Vector3D> getDownPoints() {
        return this.downPoints;
    }

    public final List<Vector3D> getUpPoints() {
        return this.upPoints;
    }

    public final void setMatWidth(double matWidth) {
        this.matWidth = matWidth;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ElvaTroLSection(List upPoints, List downPoints, double matWidth, double length, int mask, DefaultConstructorMarker marker) {
        // Example: mask 15 (bits 1, 2, 4 and 8) defaults all four values, while mask 4 would
        // default only matWidth and keep the given lists and length.
        this((mask & 1) != 0 ? ListExtKt.generateList(4, UpPointFactory.INSTANCE) : upPoints,
                (mask & 2) != 0 ? ListExtKt.generateList(4, DownPointFactory.INSTANCE) : downPoints,
                (mask & 4) != 0 ? 0.0 : matWidth,
                (mask & 8) == 0 ? length : 0.0);
    }

    public ElvaTroLSection() {
        this(null, null, 0.0, 0.0, 15, null);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof ElvaTroLSection)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.upPoints, ((ElvaTroLSection)o).upPoints)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.downPoints, ((ElvaTroLSection)o).downPoints)) {
            return false;
        }
        // The doubles are boxed, so they compare through Double.equals: NaN equals NaN and 0.0
        // differs from -0.0, which matches Double.hashCode below.
        if(!Intrinsics.areEqual((Object) this.matWidth, (Object) ((ElvaTroLSection)o).matWidth)) {
            return false;
        }
        if(!Intrinsics.areEqual((Object) this.length, (Object) ((ElvaTroLSection)o).length)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int upHash = this.upPoints.hashCode();
        int downHash = this.downPoints.hashCode();
        // Folds the four hashes with multiplier 31 (0x1F) in field order, and int overflow simply
        // wraps.
        return ((upHash * 0x1F + downHash) * 0x1F + Double.hashCode(this.matWidth)) * 0x1F + Double.hashCode(this.length);
    }

    @Override
    public String toString() {
        return "ElvaTroLSection(upPoints=" + this.upPoints + ", downPoints=" + this.downPoints + ", matWidth=" + this.matWidth + ", length=" + this.length + ")";
    }
}
