/*
 * Immutable triangle record holding three vertex indices and a normal, with value equality over
 * all four. One constructor derives the normal from a vertex list, and the masked constructor
 * substitutes a zero vector for the normal.
 */
package app.geometry;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Face {
    /**
     * Indices into a vertex list that is not stored here; this class never checks them.
     */
    private final int indexA;
    private final int indexB;
    private final int indexC;
    @NotNull
    private final Vector3D normal;

    public Face(int indexA, int indexB, int indexC, @NotNull Vector3D normal) {
        this.indexA = indexA;
        this.indexB = indexB;
        this.indexC = indexC;
        this.normal = normal;
    }

    public final int getIndexA() {
        return this.indexA;
    }

    public final int getIndexB() {
        return this.indexB;
    }

    public final int getIndexC() {
        return this.indexC;
    }

    @NotNull
    public final Vector3D getNormal() {
        return this.normal;
    }

    // The normal is the cross product of the edges a->b and a->c.
    public Face(int indexA, int indexB, int indexC, @NotNull List<Vector3D> vertices) {
        // Nothing here normalizes the result, and its direction follows the winding, so swapping b
        // and c reverses it. An index outside the list makes List.get throw. For example, vertices
        // (0,0,0), (1,0,0) and (0,1,0) give (1,0,0) × (0,1,0) = (0,0,1).
        this(indexA, indexB, indexC, (vertices.get(indexB)).minus(vertices.get(indexA)).cross(vertices.get(indexC).minus(vertices.get(indexA))));
    }

    // Bit 8 of mask selects the default (zero) normal.
    public Face(int indexA, int indexB, int indexC, Vector3D normal, int mask, DefaultConstructorMarker marker) {
        // Other mask bits are ignored; when bit 8 is clear, the given normal is used as it is.
        this(indexA, indexB, indexC, (mask & 8) != 0
                ? new Vector3D(0.0, 0.0, 0.0, 7, null)
                : normal);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Face)) {
            return false;
        } else {
            Face otherFace = (Face) other;
            // Indices compare position by position, so the same corners in rotated order, such as
            // (0,1,2) and (1,2,0), are unequal.
            if (this.indexA != otherFace.indexA) {
                return false;
            } else if (this.indexB != otherFace.indexB) {
                return false;
            } else if (this.indexC != otherFace.indexC) {
                return false;
            } else {
                return Objects.equals(this.normal, otherFace.normal);
            }
        }
    }

    public int hashCode() {
        // Combines the same four fields as equals with multiplier 31; int overflow wraps, which
        // does not matter for hashing.
        int result = this.indexA;
        result = result * 31 + this.indexB;
        result = result * 31 + this.indexC;
        result = result * 31 + this.normal.hashCode();
        return result;
    }

    @NotNull
    public String toString() {
        return "Face(a=" + this.indexA + ", b=" + this.indexB + ", c=" + this.indexC + ", normal=" + this.normal + ")";
    }
}
