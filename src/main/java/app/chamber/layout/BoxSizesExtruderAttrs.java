/*
 * Holds every input that BoxSizesExtruder reads, as mutable fields with value equality, so a
 * caller can change single inputs and build a new extruder from the same holder. The full
 * constructor takes all fields. The mask constructor fills defaults for the optional ones. The
 * short constructor builds a setup without bulkheads or paddings from one outline and one end
 * material. The aliased setters let the same holder take new outlines, a length, indices or a
 * bulkhead plane between builds.
 */
package app.chamber.layout;

import app.geometry.Vector2D;
import app.graph.types.Dimension;
import app.graph.types.Plane;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BoxSizesExtruderAttrs {
    /**
     * One thickness per boundary between sections. When it is empty, layoutFromLength uses the
     * volume-only length.
     */
    private List<Double> bulkheadMaterials;
    /**
     * The extruder compares this with cutSet to choose between splitting the outline and stacking
     * bulkheads along the length.
     */
    private Plane bulkHeadCutSet;
    /**
     * Chooses the extruder's layout: width derives the length, while height and length reshape the
     * outline.
     */
    private Dimension calcSide;
    private Plane cutSet;
    private List<Vector2D> down;
    private double downMaterial;
    private double downPadding;
    /**
     * Four outline indices for extrudeOnce, which only the cut-set layout calls.
     */
    private List<Integer> extrudeIndices;
    /**
     * Extrude length for the extruder. The height and length layouts keep it; the width layout
     * does not read it and computes its own.
     */
    private double height;
    private List<Double> materials;
    /**
     * Added onto materials at the same index, so it may have no more entries than materials.
     */
    private List<Double> paddings;
    private List<Vector2D> up;
    private double upMaterial;
    private double upPadding;
    /**
     * Per-section amounts that set each section's share and the total size.
     */
    private List<Double> volumes;

    /**
     * Stores the argument lists themselves, not copies, so later changes to a passed list show
     * through here and in any extruder built from it.
     */
    public BoxSizesExtruderAttrs(Plane cutSet, List<Vector2D> up, List<Vector2D> down, double height, List<Double> volumes, Plane bulkHeadCutset, Dimension calcSide, List<Integer> extrudeIndices, List<Double> materials, double upMaterial, double downMaterial, List<Double> bulkheadMaterials, List<Double> paddings, double upPadding, double downPadding) {
        Intrinsics.checkNotNullParameter(cutSet, "cutSet");
        Intrinsics.checkNotNullParameter(up, "up");
        Intrinsics.checkNotNullParameter(down, "down");
        Intrinsics.checkNotNullParameter(volumes, "volumes");
        Intrinsics.checkNotNullParameter(bulkHeadCutset, "bulkHeadCutset");
        Intrinsics.checkNotNullParameter(calcSide, "calcSide");
        Intrinsics.checkNotNullParameter(extrudeIndices, "extrudeIndeces");
        Intrinsics.checkNotNullParameter(materials, "materials");
        Intrinsics.checkNotNullParameter(bulkheadMaterials, "bulkheadMaterials");
        Intrinsics.checkNotNullParameter(paddings, "paddings");
        this.cutSet = cutSet;
        this.up = up;
        this.down = down;
        this.height = height;
        this.volumes = volumes;
        this.bulkHeadCutSet = bulkHeadCutset;
        this.calcSide = calcSide;
        this.extrudeIndices = extrudeIndices;
        this.materials = materials;
        this.upMaterial = upMaterial;
        this.downMaterial = downMaterial;
        this.bulkheadMaterials = bulkheadMaterials;
        this.paddings = paddings;
        this.upPadding = upPadding;
        this.downPadding = downPadding;
    }

    // bits of mask mark the arguments that take their default value
    public BoxSizesExtruderAttrs(Plane cutSet, List up, List down, double height, List volumes, Plane bulkHeadCutset, Dimension calcSide, List extrudeIndices, List materials, double upMaterial, double downMaterial, List bulkheadMaterials, List paddings, double upPadding, double downPadding, int mask, DefaultConstructorMarker marker) {
        // Bit n stands for the parameter at position n counted from 0: 8 is height, 0x80 is
        // extrudeIndices, and 0x800 to 0x4000 are bulkheadMaterials, paddings, upPadding and
        // downPadding. Example: mask 0x1008 sets height to 0 and paddings to empty, and keeps
        // every other argument.
        this(cutSet, up, down, (mask & 8) != 0 ? 0.0d : height, volumes, bulkHeadCutset, calcSide, (mask & 0x80) != 0 ? CollectionsKt.emptyList() : extrudeIndices, materials, upMaterial, downMaterial, (mask & 0x800) != 0 ? CollectionsKt.emptyList() : bulkheadMaterials, (mask & 0x1000) != 0 ? CollectionsKt.emptyList() : paddings, (mask & 0x2000) != 0 ? 0.0d : upPadding, (mask & 0x4000) != 0 ? 0.0d : downPadding);
    }

    /**
     * Short form: bulkHeadCutSet equals cutSet, both end materials take material, and height,
     * indices, bulkheads and paddings are zero or empty. An extruder built from it therefore keeps
     * the outline as a single section with no bulkheads.
     */
    public BoxSizesExtruderAttrs(Plane cutSet, List<Double> volumes, List<Vector2D> down, Dimension calcSide, List<Double> materials, double d, double material) {
        Intrinsics.checkNotNullParameter(cutSet, "cutSet");
        Intrinsics.checkNotNullParameter(volumes, "volumes");
        Intrinsics.checkNotNullParameter(down, "down");
        Intrinsics.checkNotNullParameter(calcSide, "calcSide");
        Intrinsics.checkNotNullParameter(materials, "materials");
        this.cutSet = cutSet;
        this.volumes = volumes;
        // up and down share one list, so a change through either shows in both until a setter
        // replaces one of them.
        this.up = down;
        this.down = down;
        this.height = 0.0d;
        this.calcSide = calcSide;
        this.extrudeIndices = CollectionsKt.emptyList();
        this.materials = materials;
        this.upMaterial = material;
        this.downMaterial = material;
        this.bulkheadMaterials = CollectionsKt.emptyList();
        this.paddings = CollectionsKt.emptyList();
        this.upPadding = 0.0d;
        this.downPadding = 0.0d;
        this.bulkHeadCutSet = cutSet;
    }

    public final Plane getBulkHeadCutSet() {
        return this.bulkHeadCutSet;
    }

    public final List<Double> getBulkheadMaterials() {
        return this.bulkheadMaterials;
    }

    public final Dimension getCalcSide() {
        return this.calcSide;
    }

    public final Plane getCutSet() {
        return this.cutSet;
    }

    public final List<Vector2D> getDown() {
        return this.down;
    }

    public final double getDownMaterial() {
        return this.downMaterial;
    }

    public final double getDownPadding() {
        return this.downPadding;
    }

    public final List<Integer> getExtrudeIndices() {
        return this.extrudeIndices;
    }

    public final double getHeight() {
        return this.height;
    }

    /** The presenter's name for the materials: one per face of the outline. */
    public final List<Double> getFaces() {
        return getMaterials();
    }

    public final List<Double> getMaterials() {
        return this.materials;
    }

    public final List<Double> getPaddings() {
        return this.paddings;
    }

    public final List<Vector2D> getUp() {
        return this.up;
    }

    public final double getUpMaterial() {
        return this.upMaterial;
    }

    public final double getUpPadding() {
        return this.upPadding;
    }

    public final List<Double> getVolumes() {
        return this.volumes;
    }

    public final void setBulkHeadCutSet(Plane plane) {
        Intrinsics.checkNotNullParameter(plane, "<set-?>");
        this.bulkHeadCutSet = plane;
    }

    public final void setBulkheadMaterials(List<Double> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.bulkheadMaterials = list;
    }

    public final void setDown(List<Vector2D> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.down = list;
    }

    // The presenter's names for the lower and upper outlines it feeds back between passes.
    public final void setPoints(List<Vector2D> list) {
        setDown(list);
    }

    public final void setOffsets(List<Vector2D> list) {
        setUp(list);
    }

    public final void setExtrudeIndices(List<Integer> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.extrudeIndices = list;
    }

    public final void setHeight(double d) {
        this.height = d;
    }

    // The presenter's names for setHeight, setExtrudeIndices and setBulkHeadCutSet.
    public final void setExtrusion(double d) {
        setHeight(d);
    }

    public final void setExtrusionIndices(List<Integer> list) {
        setExtrudeIndices(list);
    }

    public final void setBulkheadCutset(Plane plane) {
        setBulkHeadCutSet(plane);
    }

    public final void setUp(List<Vector2D> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.up = list;
    }

    public final void setVolumes(List<Double> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.volumes = list;
    }

    /**
     * Compares every field. The doubles go through Double.equals, so NaN equals NaN and 0.0
     * differs from -0.0; the lists are compared element by element.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoxSizesExtruderAttrs)) {
            return false;
        }
        BoxSizesExtruderAttrs boxSizesExtruderAttrs = (BoxSizesExtruderAttrs) obj;
        return this.cutSet == boxSizesExtruderAttrs.cutSet && Intrinsics.areEqual(this.up, boxSizesExtruderAttrs.up) && Intrinsics.areEqual(this.down, boxSizesExtruderAttrs.down) && Intrinsics.areEqual(Double.valueOf(this.height), Double.valueOf(boxSizesExtruderAttrs.height)) && Intrinsics.areEqual(this.volumes, boxSizesExtruderAttrs.volumes) && this.bulkHeadCutSet == boxSizesExtruderAttrs.bulkHeadCutSet && this.calcSide == boxSizesExtruderAttrs.calcSide && Intrinsics.areEqual(this.extrudeIndices, boxSizesExtruderAttrs.extrudeIndices) && Intrinsics.areEqual(this.materials, boxSizesExtruderAttrs.materials) && Intrinsics.areEqual(Double.valueOf(this.upMaterial), Double.valueOf(boxSizesExtruderAttrs.upMaterial)) && Intrinsics.areEqual(Double.valueOf(this.downMaterial), Double.valueOf(boxSizesExtruderAttrs.downMaterial)) && Intrinsics.areEqual(this.bulkheadMaterials, boxSizesExtruderAttrs.bulkheadMaterials) && Intrinsics.areEqual(this.paddings, boxSizesExtruderAttrs.paddings) && Intrinsics.areEqual(Double.valueOf(this.upPadding), Double.valueOf(boxSizesExtruderAttrs.upPadding)) && Intrinsics.areEqual(Double.valueOf(this.downPadding), Double.valueOf(boxSizesExtruderAttrs.downPadding));
    }

    /**
     * Combines the same fields as equals, in the same order, with the factor 31. Double.hashCode
     * agrees with Double.equals, so equal holders hash alike.
     */
    @Override
    public int hashCode() {
        int iHashCode = this.cutSet.hashCode();
        return (((((((((((((((((((((((((((iHashCode * 31) + this.up.hashCode()) * 31) + this.down.hashCode()) * 31) + Double.hashCode(this.height)) * 31) + this.volumes.hashCode()) * 31) + this.bulkHeadCutSet.hashCode()) * 31) + this.calcSide.hashCode()) * 31) + this.extrudeIndices.hashCode()) * 31) + this.materials.hashCode()) * 31) + Double.hashCode(this.upMaterial)) * 31) + Double.hashCode(this.downMaterial)) * 31) + this.bulkheadMaterials.hashCode()) * 31) + this.paddings.hashCode()) * 31) + Double.hashCode(this.upPadding)) * 31) + Double.hashCode(this.downPadding);
    }

    @Override
    public String toString() {
        // Prints every field in constructor order.
        return "BoxSizesExtruderAttrs(cutSet=" + this.cutSet + ", up=" + this.up + ", down=" + this.down + ", height=" + this.height + ", volumes=" + this.volumes + ", bulkHeadCutset=" + this.bulkHeadCutSet + ", calcSide=" + this.calcSide + ", extrudeIndeces=" + this.extrudeIndices + ", materials=" + this.materials + ", upMaterial=" + this.upMaterial + ", downMaterial=" + this.downMaterial + ", bulkheadMaterials=" + this.bulkheadMaterials + ", paddings=" + this.paddings + ", upPadding=" + this.upPadding + ", downPadding=" + this.downPadding + ')';
    }
}
