/*
 * Orders 3D points by angle around their centroid in the x/z plane, and builds nested polygons
 * from a shape tree. sortByAngle sums the points and divides by their count to get the centre,
 * then sorts a copy with a comparator driven by precedesByAngle. buildPolygon recurses into each
 * child shape, so the polygon tree mirrors the shape hierarchy.
 */
package app.geometry;

import app.torrorix.Shape;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PolygonSortKt {

	// Angular ordering of a and b around center in the x/z plane; collinear points are ordered by distance from center.
	private static final boolean precedesByAngle(final Vector3D a, final Vector3D b, final Vector3D center) {
		// With the centre at the origin, a=(1,0,0) and b=(-1,0,0) give true here. The comparator
		// then returns 1, so a sorts after b.
		final boolean validA = a.getX() - center.getX() >= 0.0;
		final boolean validB = b.getX() - center.getX() < 0.0;
		if (validA && validB)
			return true;

		final boolean reversedA = a.getX() - center.getX() < 0.0;
		final boolean regularB = b.getX() - center.getX() >= 0.0;
		if (reversedA && regularB)
			return false;

		final boolean validA2 = a.getX() - center.getX() == 0.0;
		final boolean validB2 = b.getX() - center.getX() == 0.0;
		if (validA2 && validB2) {
			if (a.getZ() - center.getZ() >= 0.0 || b.getZ() - center.getZ() >= 0.0)
				return a.getZ() > b.getZ();
			return b.getZ() > a.getZ();
		}

		// Sign of the cross product of the x/z offsets. For centre 0, a=(1,0,1) and b=(2,0,1) it
		// is 1*1-2*1=-1, so the result is true.
		final double det = (a.getX() - center.getX()) * (b.getZ() - center.getZ()) -
				(b.getX() - center.getX()) * (a.getZ() - center.getZ());
		if (det < 0)
			return true;
		if (det > 0)
			return false;

		// Reached only when det is 0, meaning a, b and the centre are collinear. Squared distances
		// are compared, so no square root is needed.
		final double d1 = (a.getX() - center.getX()) * (a.getX() - center.getX()) +
				(a.getZ() - center.getZ()) * (a.getZ() - center.getZ());
		final double d2 = (b.getX() - center.getX()) * (b.getX() - center.getX()) +
				(b.getZ() - center.getZ()) * (b.getZ() - center.getZ());
		return d1 > d2;

	}

	private static final List<Vector3D> sortAroundCentroid(final List<Vector3D> points) {
		Vector3D centroid = new Vector3D(0.0, 0.0, 0.0, 7, null);
		for (Vector3D v : points)
			centroid = centroid.plus(v);
		final Vector3D center = centroid.div(points.size());
		return CollectionsKt.sortedWith(points, (t0, t1) -> {
			// A true result maps to 1, which places t0 after t1 in the sorted copy.
			return precedesByAngle(t0, t1, center) ? 1 : (-1);
		});
	}

	public static final List<Vector3D> sortByAngle(final List<Vector3D> points) {
		return sortAroundCentroid(points);
	}

	public static final Polygon buildPolygon(Shape shape, boolean useVertices) {
		Intrinsics.checkNotNullParameter(shape, "<this>");
		List points = useVertices ? shape.getVertexList() : shape.getCorners();
		Iterable children = shape.getChildren();
		Collection polygons = new ArrayList(CollectionsKt.collectionSizeOrDefault(children, 10));
		for (Object item : children) {
			Shape child = (Shape) item;
			// Each child is built with the same useVertices choice and collected into the parent's
			// sub-path list.
			Polygon polygon = buildPolygon(child, useVertices);
			polygons.add(polygon);
		}
		List subPaths = (List) polygons;
		return new Polygon(points, subPaths, true);
	}

}
