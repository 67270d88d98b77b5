/*
 * Holder with final fields for three lists of Boolean cover flags (perim, up and down), each
 * readable under two getter names, with value equality over all three lists in that order.
 */
package app.prinevio;

import java.util.List;

public final class BoxCovers {
    private final List<Boolean> perim;
    private final List<Boolean> up;
    private final List<Boolean> down;

    /**
     * Keeps the given lists as they are, without copying; all three must be non-null, since equals
     * and hashCode call methods on each.
     */
    public BoxCovers(List<Boolean> perim, List<Boolean> up, List<Boolean> down) {
        this.perim = perim;
        this.up = up;
        this.down = down;
    }

    public final List<Boolean> getDown() {
        return down;
    }

    public final List<Boolean> getPerim() {
        return perim;
    }

    public final List<Boolean> getUp() {
        return up;
    }

    // The presenter's names: the perimeter covers, then the up and the down covers.
    public final List<Boolean> getCovers() {
        return perim;
    }

    public final List<Boolean> getCoverThickness() {
        return up;
    }

    public final List<Boolean> getCoverMaterial() {
        return down;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BoxCovers)) {
            return false;
        }
        BoxCovers other = (BoxCovers) o;
        if (!perim.equals(other.perim)) {
            return false;
        }
        if (!up.equals(other.up)) {
            return false;
        }
        if (!down.equals(other.down)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the list hashes in the same field order equals compares, multiplying by 31 at each
        // step; int overflow simply wraps.
        return (perim.hashCode() * 31 + up.hashCode()) * 31 + down.hashCode();
    }

    @Override
    public String toString() {
        return "BoxCovers(perim=" + perim + ", up=" + up + ", down=" + down + ")";
    }
}
