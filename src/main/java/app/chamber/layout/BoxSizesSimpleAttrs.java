/*
 * Carries every input that BoxSizesSimple's constructor reads, as a value with equals, hashCode
 * and toString over all thirteen fields. Three constructors lead to the full one. The full one
 * rejects null for each reference argument. The mask form puts empty lists and zero paddings in
 * place of flagged parameters. The short form builds an enclosure whose up outline and bulkhead
 * plane equal its down outline and cut set. Only the bulkhead plane, distances and materials can
 * change after construction. They take part in equals and hashCode, so changing an instance while
 * it sits in a hash-based collection can make it unfindable.
 */
package app.chamber.layout;

import app.geometry.Vector2D;
import app.graph.types.Plane;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class BoxSizesSimpleAttrs {
    private Plane cutSet;
    private List<Vector2D> up;
    private List<Vector2D> down;
    private final double extrudeSize;
    private Plane bulkHeadCutset;
    private List<Double> bulkheadDistances;
    private List<Double> materials;
    private double upMaterial;
    private double downMaterial;
    private List<Double> bulkheadMaterials;
    private List<Double> paddings;
    private double upPadding;
    private double downPadding;

    /**
     * Stores the given lists themselves, so later changes by the caller show through the getters
     * and in equals.
     */
    public BoxSizesSimpleAttrs(Plane cutSet, List<Vector2D> up, List<Vector2D> down, double extrudeSize, Plane bulkHeadCutset, List<Double> bulkheadDistances, List<Double> materials, double upMaterial, double downMaterial, List<Double> bulkheadMaterials, List<Double> paddings, double upPadding, double downPadding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cutSet, "cutSet");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(up, "up");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(down, "down");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bulkHeadCutset, "bulkHeadCutset");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bulkheadDistances, "bulkheadDistances");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(materials, "materials");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bulkheadMaterials, "bulkheadMaterials");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paddings, "paddings");
        this.cutSet = cutSet;
        this.up = up;
        this.down = down;
        this.extrudeSize = extrudeSize;
        this.bulkHeadCutset = bulkHeadCutset;
        this.bulkheadDistances = bulkheadDistances;
        this.materials = materials;
        this.upMaterial = upMaterial;
        this.downMaterial = downMaterial;
        this.bulkheadMaterials = bulkheadMaterials;
        this.paddings = paddings;
        this.upPadding = upPadding;
        this.downPadding = downPadding;
    }

    // Default-argument constructor: each set bit of the mask replaces that parameter with its default.
    public BoxSizesSimpleAttrs(Plane cutSet, List up, List down, double extrudeSize, Plane bulkHeadCutset, List bulkheadDistances, List materials, double upMaterial, double downMaterial, List bulkheadMaterials, List paddings, double upPadding, double downPadding, int mask, DefaultConstructorMarker marker) {
        // Mask bits follow parameter order from bit 0. Bit 5 (32) is bulkheadDistances; bits 9 to
        // 12 (512 to 4096) are bulkheadMaterials, paddings, upPadding and downPadding. Set bits
        // for any other parameter change nothing here.
        this(cutSet, up, down, extrudeSize, bulkHeadCutset, (mask & 32) != 0 ? kotlin.collections.CollectionsKt.emptyList() : bulkheadDistances, materials, upMaterial, downMaterial,
                (mask & 512) != 0 ? kotlin.collections.CollectionsKt.emptyList() : bulkheadMaterials, (mask & 1024) != 0 ? kotlin.collections.CollectionsKt.emptyList() : paddings,
                (mask & 2048) != 0 ? 0.0D : upPadding, (mask & 4096) != 0 ? 0.0D : downPadding);
    }

    public final Plane getCutSet() {
        return this.cutSet;
    }

    public final List<Vector2D> getUp() {
        return this.up;
    }

    public final List<Vector2D> getDown() {
        return this.down;
    }

    public final double getExtrudeSize() {
        return this.extrudeSize;
    }

    public final Plane getBulkHeadCutset() {
        return this.bulkHeadCutset;
    }

    public final List<Double> getBulkheadDistances() {
        return this.bulkheadDistances;
    }

    // The presenter's names for the bulkhead distances: it counts the chambers by them and needs
    // every one above zero.
    public final List<Double> getBulkheads() {
        return getBulkheadDistances();
    }

    /**
     * A third name for the same list. getBulkheadDistances, getBulkheads and getVolumes all return
     * the one stored object.
     */
    public final List<Double> getVolumes() {
        return getBulkheadDistances();
    }

    /** The presenter's name for the materials: one per face of the outline. */
    public final List<Double> getFaces() {
        return getMaterials();
    }

    public final List<Double> getMaterials() {
        return this.materials;
    }

    public final double getUpMaterial() {
        return this.upMaterial;
    }

    public final double getDownMaterial() {
        return this.downMaterial;
    }

    public final List<Double> getBulkheadMaterials() {
        return this.bulkheadMaterials;
    }

    public final List<Double> getPaddings() {
        return this.paddings;
    }

    public final double getUpPadding() {
        return this.upPadding;
    }

    public final double getDownPadding() {
        return this.downPadding;
    }

    /**
     * BoxSizesSimple reads the attributes only in its constructor. A new plane set here affects
     * only instances built afterward, where it decides whether the plane matches cutSet.
     */
    public final void setBulkHeadCutset(Plane bulkHeadCutset) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bulkHeadCutset, "<set-?>");
        this.bulkHeadCutset = bulkHeadCutset;
    }

    // The presenter's names for setBulkHeadCutset and setBulkheadDistances.
    public final void setBulkheadCutset(Plane bulkHeadCutset) {
        setBulkHeadCutset(bulkHeadCutset);
    }

    public final void setBulkheads(List<Double> bulkheadDistances) {
        setBulkheadDistances(bulkheadDistances);
    }

    /**
     * Rejects null and stores the new list as given. It is read beside bulkheadMaterials, index by
     * index.
     */
    public final void setBulkheadDistances(List<Double> bulkheadDistances) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bulkheadDistances, "<set-?>");
        this.bulkheadDistances = bulkheadDistances;
    }

    /**
     * BoxSizesSimple's first path reads a distance for each material, and its second path reads a
     * material for each distance. Lists of equal length satisfy both paths.
     */
    public final void setBulkheadMaterials(List<Double> bulkheadMaterials) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bulkheadMaterials, "<set-?>");
        this.bulkheadMaterials = bulkheadMaterials;
    }

    @Override
    public String toString() {
        // Fields are printed in the full constructor's parameter order. Lists appear through their
        // own toString.
        return "BoxSizesSimpleAttrs(cutSet=" + this.cutSet + ", up=" + this.up + ", down=" + this.down + ", extrudeSize=" + this.extrudeSize + ", bulkHeadCutset=" + this.bulkHeadCutset + ", bulkheadDistances=" + this.bulkheadDistances + ", materials=" + this.materials + ", upMaterial=" + this.upMaterial + ", downMaterial=" + this.downMaterial + ", bulkheadMaterials=" + this.bulkheadMaterials + ", paddings=" + this.paddings + ", upPadding=" + this.upPadding + ", downPadding=" + this.downPadding + ")";
    }

    @Override
    public int hashCode() {
        // Folds the same thirteen fields that equals compares, with multiplier 31, letting int
        // overflow wrap. Equal instances therefore hash alike.
        int result = this.cutSet.hashCode();
        result = (result * 31 + this.up.hashCode()) * 31 + this.down.hashCode();
        result = (result * 31 + Double.hashCode(this.extrudeSize)) * 31 + this.bulkHeadCutset.hashCode();
        result = (result * 31 + this.bulkheadDistances.hashCode()) * 31 + this.materials.hashCode();
        result = (result * 31 + Double.hashCode(this.upMaterial)) * 31 + Double.hashCode(this.downMaterial);
        result = (result * 31 + this.bulkheadMaterials.hashCode()) * 31 + this.paddings.hashCode();
        result = (result * 31 + Double.hashCode(this.upPadding)) * 31 + Double.hashCode(this.downPadding);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BoxSizesSimpleAttrs)) {
            return false;
        } else {
            BoxSizesSimpleAttrs other = (BoxSizesSimpleAttrs) o;
            // Planes are compared with ==, by identity.
            if (this.cutSet != other.cutSet) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.up, other.up)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.down, other.down)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(Double.valueOf(this.extrudeSize), other.extrudeSize)) {
                return false;
            } else if (this.bulkHeadCutset != other.bulkHeadCutset) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bulkheadDistances, other.bulkheadDistances)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.materials, other.materials)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(Double.valueOf(this.upMaterial), other.upMaterial)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(Double.valueOf(this.downMaterial), other.downMaterial)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bulkheadMaterials, other.bulkheadMaterials)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.paddings, other.paddings)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(Double.valueOf(this.upPadding), other.upPadding)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(Double.valueOf(this.downPadding), other.downPadding);
            }
        }
    }

    // Same outline for up and down, no bulkheads; the full constructor checks the arguments.
    public BoxSizesSimpleAttrs(Plane cutSet, List<Vector2D> down, double extrudeSize, List<Double> materials, double upMaterial, double downMaterial) {
        // 7680 is 512 + 1024 + 2048 + 4096, so the nulls passed for bulkheadMaterials and paddings
        // become empty lists and both paddings become 0.0. Bit 32 is clear, so the empty
        // bulkheadDistances list passes through as given. With no bulkhead materials,
        // BoxSizesSimple builds a single cell.
        this(cutSet, down, down, extrudeSize, cutSet, kotlin.collections.CollectionsKt.emptyList(), materials, upMaterial, downMaterial, null, null, 0.0, 0.0, 7680, null);
    }
}
