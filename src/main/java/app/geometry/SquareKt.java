package app.geometry;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SquareKt {

	// Corners of a width x height rectangle centred on position in the x/z plane; y is kept from position.
	private static final List<Vector3D> buildSquareCorners(final double width, final double height, final Vector3D position) {
		final double halfWidth = width / 2.0;
		final double halfHeight = height / 2.0;
		// Corners are in the order (-x,-z), (+x,-z), (+x,+z), (-x,+z). Width 2, height 4 at x = z
		// = 0 gives (-1,-2), (1,-2), (1,2), (-1,2).
		return CollectionsKt.listOf(new Vector3D[]{
				position.copy(position.getX() - halfWidth, position.getY(), position.getZ() - halfHeight),
				position.copy(position.getX() + halfWidth, position.getY(), position.getZ() - halfHeight),
				position.copy(position.getX() + halfWidth, position.getY(), position.getZ() + halfHeight),
				position.copy(position.getX() - halfWidth, position.getY(), position.getZ() + halfHeight)
		});

	}

	public static final List<Vector3D> squareCorners(double width, double height, Vector3D position) {
		return buildSquareCorners(width, height, position);
	}
}
