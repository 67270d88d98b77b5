/*
 * Value object for box material figures: a list of wall values, two single values (up and down)
 * and a list of bulkhead values, each readable under two getter names. Equality and hashing cover
 * all four fields, and EnclosureBase.computeFromMounts builds one from a side count, a base length
 * and a bracing factor.
 */
package app.prinevio;

import java.util.List;

public final class BoxMaterials {
    private final List<Double> materials;
    private final double up;
    private final double down;
    private final List<Double> bulkheads;

    public BoxMaterials(List<Double> materials, double up, double down, List<Double> bulkheads) {
        this.materials = materials;
        this.up = up;
        this.down = down;
        this.bulkheads = bulkheads;
    }

    public final List<Double> getBulkheads() {
        return bulkheads;
    }

    public final double getDown() {
        return down;
    }

    public final List<Double> getMaterials() {
        return materials;
    }

    public final double getUp() {
        return up;
    }

    // The presenter's names: the wall (perimeter) materials, the baffle (up) and inner (down)
    // materials, and the bulkhead materials.
    public final List<Double> getWallMaterial() {
        return materials;
    }

    public final double getBaffleMaterial() {
        return up;
    }

    public final double getInnerMaterial() {
        return down;
    }

    public final List<Double> getBulkheadMaterials() {
        return bulkheads;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BoxMaterials)) {
            return false;
        }
        BoxMaterials other = (BoxMaterials) o;
        if (!materials.equals(other.materials)) {
            return false;
        }
        // Double.compare rather than == makes two NaN values equal and 0.0 differ from -0.0, which
        // keeps equals consistent with the Double.hashCode values used in hashCode.
        if (Double.compare(up, other.up) != 0) {
            return false;
        }
        if (Double.compare(down, other.down) != 0) {
            return false;
        }
        if (!bulkheads.equals(other.bulkheads)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes in declaration order, multiplying by 31 before each
        // addition; Double.hashCode derives each double's hash from its bits.
        return ((materials.hashCode() * 31 + Double.hashCode(up)) * 31 + Double.hashCode(down)) * 31
                + bulkheads.hashCode();
    }

    @Override
    public String toString() {
        return "BoxMaterials(materials=" + materials + ", up=" + up + ", down=" + down + ", bulkheads=" + bulkheads
                + ")";
    }
}
