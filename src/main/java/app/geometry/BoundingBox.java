/*
 * Immutable pair of 2D corner points compared by value. The no-argument constructor goes through
 * the mask constructor, and toString, hashCode and equals all read both corners.
 */
package app.geometry;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BoundingBox {
	private final Vector2D min;
	private final Vector2D max;

	public BoundingBox(final Vector2D min, final Vector2D max) {
		Intrinsics.checkNotNullParameter(min, "min");
		Intrinsics.checkNotNullParameter(max, "max");
		this.min = min;
		this.max = max;
	}

	// Default-arguments constructor: bit 0 of mask defaults min, bit 1 defaults max.
	public BoundingBox(final Vector2D min, final Vector2D max, final int mask, final DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? new Vector2D(0.0, 0.0, 3, null) : min,
				(mask & 2) != 0 ? new Vector2D(0.0, 0.0, 3, null) : max);
	}

	public BoundingBox() {
		// Mask 3 sets both bits, so the null arguments are replaced and each corner becomes a
		// fresh default Vector2D.
		this(null, null, 3, null);
	}

	public final double width() {
		return max.getY() - min.getY();
	}

	public final Vector2D getMax() {
		return max;
	}

	public final Vector2D getMin() {
		return min;
	}

	public final double height() {
		return max.getX() - min.getX();
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("MIN: ").append(min).append(" MAX: ").append(max);
		return sb.toString();
	}

	@Override
	public int hashCode() {
		// Folds the two corner hashes as min*31+max, so boxes that equals treats as equal get the
		// same hash.
		return min.hashCode() * 31 + max.hashCode();
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof BoundingBox other)) return false;
		if (Intrinsics.areEqual(min, other.min) == false) return false;
		return (Intrinsics.areEqual(max, other.max));
	}

}
