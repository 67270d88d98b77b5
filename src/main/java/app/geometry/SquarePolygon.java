/*
 * Rectangle polygon built from SquareKt.squareCorners that keeps its width, height and centre.
 * Calls to subtract or union mark it dirty before delegating to Polygon.
 */
package app.geometry;

import kotlin.jvm.internal.Intrinsics;

public final class SquarePolygon extends Polygon {
	private final double width;
	private final double height;
	private final Vector3D position;
	// Set once the polygon has been modified by a subtraction or union.
	private boolean dirty;

	public SquarePolygon(final double width, final double height, final Vector3D position) {
		super(SquareKt.squareCorners(width, height, position));
		Intrinsics.checkNotNullParameter(position, "position");
		this.width = width;
		this.height = height;
		this.position = position;
	}

	@Override
	public boolean subtract(Polygon sidePolygon, double accuracy) {
		Intrinsics.checkNotNullParameter(sidePolygon, "sidePolygon");
		// Set before the super call, so the flag is raised even when the subtraction returns false
		// or throws.
		dirty = true;
		return super.subtract(sidePolygon, accuracy);
	}

	@Override
	public boolean union(Polygon sidePolygon, boolean abutting, double accuracy) {
		Intrinsics.checkNotNullParameter(sidePolygon, "sidePolygon");
		dirty = true;
		return super.union(sidePolygon, abutting, accuracy);
	}
}
