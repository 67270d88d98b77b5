/*
 * Implementations map a point to a NearestBoundsResult that holds hit h with index hi and hit v
 * with index vi; findNearest is only another name for findNearestBounds. Every field of the result
 * may be null, and equals, hashCode and toString all accept that.
 */
package app.torrorix;

import app.geometry.Vector2D;

import kotlin.jvm.internal.Intrinsics;

public interface NearestBoundsFinder {

    final class NearestBoundsResult {
        private final Integer hi;

        private final Vector2D h;

        private final Integer vi;

        private final Vector2D v;

        /**
         * No argument is checked for null, so every getter may return null and callers must test
         * before use.
         */
        public NearestBoundsResult(Integer hi, Vector2D h, Integer vi, Vector2D v) {
            this.hi = hi;
            this.h = h;
            this.vi = vi;
            this.v = v;
        }

        public final Vector2D getH() {
            return this.h;
        }

        /** The nearest hit across (h); the seams and cut-outs call it the primary hit. */
        public final Vector2D getPrimaryHit() {
            return this.h;
        }

        /** The nearest hit along (v). */
        public final Vector2D getSecondaryHit() {
            return this.v;
        }

        public final Integer getHi() {
            return this.hi;
        }

        public final Vector2D getV() {
            return this.v;
        }

        public final Integer getVi() {
            return this.vi;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NearestBoundsResult)) {
                return false;
            }
            NearestBoundsResult that = (NearestBoundsResult) other;
            // Intrinsics.areEqual is null-safe: two null fields count as equal, while a null and a
            // non-null field do not.
            return !Intrinsics.areEqual(this.hi, that.hi) ? false : !Intrinsics.areEqual(this.h, that.h) ? false : !Intrinsics.areEqual(this.vi, that.vi) ? false : Intrinsics.areEqual(this.v, that.v);
        }

        @Override
        public int hashCode() {
            // A null field contributes 0, so a result with all four fields null hashes to 0.
            int result = (((((this.hi == null ? 0 : this.hi.hashCode()) * 31) + (this.h == null ? 0 : this.h.hashCode())) * 31) + (this.vi == null ? 0 : this.vi.hashCode())) * 31;
            return result + (this.v != null ? this.v.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "NearestBoundsResult(hi=" + this.hi + ", h=" + this.h + ", vi=" + this.vi + ", v=" + this.v + ')';
        }
    }

    NearestBoundsResult findNearestBounds(Vector2D p);

    default NearestBoundsResult findNearest(Vector2D p) {
        return findNearestBounds(p);
    }
}
