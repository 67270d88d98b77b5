/*
 * Holds the inputs for laying out one box chamber: an upper and a lower foundation outline of 2D
 * points, the cut plane, an offset and extrusion size, mat widths for the perimeter, top and
 * bottom, three lists of cover flags, and the mounted elements. The other two constructors both
 * lead into the full one, which null-checks each reference argument and stores the values as
 * given. A caller that later changes a list it passed in therefore changes what the getters
 * return. Layer counts are not stored but worked out from the outline sizes on each call.
 * Equality, hashing and the text form cover all twelve fields in declaration order.
 */
package app.chamber.layout;

import app.geometry.Vector2D;
import app.chamber.layout.elements.Element;
import app.graph.types.Plane;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BoxChamberAttrs {
    private final List<Vector2D> foundationUp;
    private final List<Vector2D> foundationDown;
    private final Plane cutSet;
    private final double offset;
    private final double extrudeSize;
    private final List<Double> perimeterMatWidths;
    private final double upMatWidth;
    private final double downMatWidth;
    private final List<Boolean> covers;
    private final List<Boolean> upCovers;
    private final List<Boolean> downCovers;
    private final List<Element> mounts;

    /**
     * Every reference parameter is checked before any field is set, so a null stops construction
     * before anything is stored. The four doubles are not range-checked, so negative or NaN sizes
     * and widths are kept as they are.
     */
    public BoxChamberAttrs(List<Vector2D> foundationUp,
            List<Vector2D> foundationDown,
            Plane cutSet,
            double offset,
            double extrudeSize,
            List<Double> perimeterMatWidths,
            double upMatWidth,
            double downMatWidth,
            List<Boolean> covers,
            List<Boolean> upCovers,
            List<Boolean> downCovers,
            List<? extends Element> mounts) {
        Intrinsics.checkNotNullParameter(foundationUp, "foundationUp");
        Intrinsics.checkNotNullParameter(foundationDown, "foundationDown");
        Intrinsics.checkNotNullParameter(cutSet, "cutSet");
        Intrinsics.checkNotNullParameter(perimeterMatWidths, "perimeterMatWidths");
        Intrinsics.checkNotNullParameter(covers, "covers");
        Intrinsics.checkNotNullParameter(upCovers, "upCovers");
        Intrinsics.checkNotNullParameter(downCovers, "downCovers");
        Intrinsics.checkNotNullParameter(mounts, "mounts");
        this.foundationUp = foundationUp;
        this.foundationDown = foundationDown;
        this.cutSet = cutSet;
        this.offset = offset;
        this.extrudeSize = extrudeSize;
        this.perimeterMatWidths = perimeterMatWidths;
        this.upMatWidth = upMatWidth;
        this.downMatWidth = downMatWidth;
        this.covers = covers;
        this.upCovers = upCovers;
        this.downCovers = downCovers;
        // The cast only narrows the wildcard type so that getMounts can return List<Element>; the
        // same list object is kept.
        this.mounts = (List<Element>) mounts;
    }

    /**
     * Passes the one outline as both the upper and the lower foundation, so both fields refer to
     * the same list object.
     */
    public BoxChamberAttrs(List<Vector2D> foundation,
            Plane cutSet,
            double offset,
            double extrudeSize,
            List<Double> perimeterMatWidths,
            double upMatWidth,
            double downMatWidth,
            List<Boolean> covers,
            List<Boolean> upCovers,
            List<Boolean> downCovers,
            List<? extends Element> mounts) {
        this(foundation, foundation, cutSet, offset, extrudeSize, perimeterMatWidths, upMatWidth, downMatWidth, covers, upCovers, downCovers, (List)mounts);
    }

    /** Uses the default cut set (bit 2 of {@code mask}) and offset (bit 4) in place of the given values. */
    public BoxChamberAttrs(List<Vector2D> foundation,
            Plane cutSet,
            double offset,
            double extrudeSize,
            List<Double> perimeterMatWidths,
            double upMatWidth,
            double downMatWidth,
            List<Boolean> covers,
            List<Boolean> upCovers,
            List<Boolean> downCovers,
            List<? extends Element> mounts,
            int mask,
            DefaultConstructorMarker marker) {
        // Bits 2 and 4 are tested separately and other bits are ignored. For mask 6 the result
        // uses Plane.XY and an offset of 0.0, for mask 2 it uses Plane.XY and keeps the given
        // offset, and for mask 0 both given values are used.
        this(foundation, (mask & 2) != 0 ? Plane.XY : cutSet, (mask & 4) != 0 ? 0.0 : offset, extrudeSize, perimeterMatWidths, upMatWidth, downMatWidth, covers, upCovers, downCovers, mounts);
    }

    public final List<Vector2D> getFoundationUp() {
        return this.foundationUp;
    }

    public final List<Vector2D> getFoundationDown() {
        return this.foundationDown;
    }

    /**
     * Computed as the upper outline's size plus one, so 4 points give 5 layers and an empty
     * outline still gives 1.
     */
    public final int getUpLayerCount() {
        return ChamberCountsKt.countPlusOne(this.foundationUp);
    }

    /**
     * Unlike the upper count there is no plus one: 4 points give 4 layers and an empty outline
     * gives 0. With a single shared outline the upper count is always one more than the lower.
     */
    public final int getDownLayerCount() {
        return ChamberCountsKt.countOf(this.foundationDown);
    }

    public final Plane getCutSet() {
        return this.cutSet;
    }

    public final double getOffset() {
        return this.offset;
    }

    public final double getExtrudeSize() {
        return this.extrudeSize;
    }

    public final List<Double> getPerimeterMatWidths() {
        return this.perimeterMatWidths;
    }

    public final double getUpMatWidth() {
        return this.upMatWidth;
    }

    public final double getDownMatWidth() {
        return this.downMatWidth;
    }

    public final List<Boolean> getCovers() {
        return this.covers;
    }

    public final List<Boolean> getUpCovers() {
        return this.upCovers;
    }

    public final List<Boolean> getDownCovers() {
        return this.downCovers;
    }

    public final List<Element> getMounts() {
        return this.mounts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BoxChamberAttrs)) {
            return false;
        }
        BoxChamberAttrs other = (BoxChamberAttrs) o;
        if (!Intrinsics.areEqual(foundationUp, other.foundationUp)) {
            return false;
        }
        if (!Intrinsics.areEqual(foundationDown, other.foundationDown)) {
            return false;
        }
        // The cut plane is compared by reference, so two instances are equal only if they hold the
        // very same Plane object.
        if (cutSet != other.cutSet) {
            return false;
        }
        // Double.compare is used instead of ==, so two NaN values count as equal while 0.0 and
        // -0.0 do not. The other three doubles follow the same rule, which matches Double.hashCode
        // in hashCode.
        if (Double.compare(offset, other.offset) != 0) {
            return false;
        }
        if (Double.compare(extrudeSize, other.extrudeSize) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(perimeterMatWidths, other.perimeterMatWidths)) {
            return false;
        }
        if (Double.compare(upMatWidth, other.upMatWidth) != 0) {
            return false;
        }
        if (Double.compare(downMatWidth, other.downMatWidth) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(covers, other.covers)) {
            return false;
        }
        if (!Intrinsics.areEqual(upCovers, other.upCovers)) {
            return false;
        }
        if (!Intrinsics.areEqual(downCovers, other.downCovers)) {
            return false;
        }
        if (!Intrinsics.areEqual(mounts, other.mounts)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // At each step the running value is multiplied by 31 and the next field's hash is added,
        // in the same field order that equals uses. Int overflow simply wraps around.
        return ((((((((((foundationUp.hashCode() * 31 + foundationDown.hashCode()) * 31 + cutSet.hashCode()) * 31
                + Double.hashCode(offset)) * 31 + Double.hashCode(extrudeSize)) * 31 + perimeterMatWidths.hashCode()) * 31
                + Double.hashCode(upMatWidth)) * 31 + Double.hashCode(downMatWidth)) * 31 + covers.hashCode()) * 31
                + upCovers.hashCode()) * 31 + downCovers.hashCode()) * 31 + mounts.hashCode();
    }

    @Override
    public String toString() {
        return "BoxChamberAttrs(foundationUp=" + foundationUp + ", foundationDown=" + foundationDown + ", cutSet=" + cutSet
                + ", offset=" + offset + ", extrudeSize=" + extrudeSize + ", perimeterMatWidths=" + perimeterMatWidths
                + ", upMatWidth=" + upMatWidth + ", downMatWidth=" + downMatWidth + ", covers=" + covers + ", upCovers="
                + upCovers + ", downCovers=" + downCovers + ", mounts=" + mounts + ")";
    }
}
