/*
 * Builds a solid prism from a face outline: a bottom polygon and a top polygon offset by the face
 * radius, joined by side walls. The constructor builds both surfaces and their combined points.
 * addVertex, addPoints and addCurve queue hole shapes on the bottom, and on the top as well when
 * the shape is not closed; closeShape then cuts the holes, at most once. refresh and complete
 * collect the outline parts, and complete also tessellates both caps and the walls into indexed
 * faces and unwraps them. The closed flag decides whether the top gets its own holes or becomes a
 * copy of the cut bottom.
 */
package app.render.shapes;

import app.geometry.CirclePolygon;
import app.geometry.Color;
import app.geometry.Polygon;
import app.geometry.PolygonSortKt;
import app.geometry.PolylineKt;
import app.geometry.SquarePolygon;
import app.geometry.TriangleUnwrap;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import app.graph.types.Plane;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Extruded polygon drawn in 3D
 */
public final class ExtrudedShape extends Shape {
	/**
	 * Parts collected by complete; stays null until complete runs, and getOutline returns it as
	 * is.
	 */
	private List<Vector3D> outline;
	/**
	 * Parts collected by refresh, replaced on every refresh call.
	 */
	private List<Vector3D> snapshot;
	/**
	 * Set by the first closeShape call so the hole cutting never runs twice.
	 */
	private boolean finished;
	/**
	 * Starts true and stays true only if every top vertex is close to its bottom partner, using
	 * the default tolerance, in the constructor loop.
	 */
	private boolean closed = true;
	private final double depth;
	private Polygon topSurface;
	private final Polygon bottomSurface;

	public ExtrudedShape(final app.torrorix.Shape face, final Color color) {
		super(null, null, null, color);
		this.depth = face.getRadius();
		this.topSurface = PolygonSortKt.buildPolygon(face, true);
		this.bottomSurface = PolygonSortKt.buildPolygon(face, false);
		// Both surfaces coincide vertex by vertex
		for (int i = 0, max = this.topSurface.getVertices().size() - 1; i <= max; i++)
			this.closed = this.closed && Vector3D.isCloseToDefault$default(this.topSurface.getVertices().get(i), this.bottomSurface.getVertices().get(i), 0.0D, 2, null);
		this.buildMesh();
	}

	private void buildMesh() {
		// Top vertices come first, so bottom vertices follow directly after the last top vertex in
		// the point list.
		this.setPoints(CollectionsKt.plus(this.topSurface.allVertices(), this.bottomSurface.allVertices()));
		this.updateBounds();
	}

	/**
	 * Gathers the faces of the top cap, then the bottom cap, then the parts connecting the two;
	 * refresh and complete store the result in separate fields.
	 */
	private java.util.List<app.geometry.Vector3D> collectParts() {
		final ArrayList list = new ArrayList();
		list.addAll(this.topSurface.getFaces());
		list.addAll(this.bottomSurface.getFaces());
		list.addAll(Polygon.connectGetWF$default(this.topSurface, this.bottomSurface, false, 2, null));
		return list;
	}

	public static void addVertex$default(final ExtrudedShape shape, final double radius, final Vector3D position, final int quality,
			final int mask, final Object marker) {
		// Kotlin default helper: when bit 4 of mask is set, the quality argument is ignored and 32
		// is used.
		shape.addVertex(radius, position, (mask & 4) != 0 ? 32 : quality);
	}

	public final void refresh() {
		// Both surfaces are reset from their vertices before the parts are collected again.
		this.bottomSurface.resetToVertices();
		this.topSurface.resetToVertices();
		this.snapshot = this.collectParts();
	}

	public final void complete() throws InterruptedException {
		final List topVertices = this.topSurface.allVertices();
		final int bottomOffset = topVertices.size();
		final ArrayList allFaces = new ArrayList();
		// Top cap face indices start at 0.
		allFaces.addAll(Polygon.tesselate$default(this.topSurface, 0, 0.0D, 2, null));
		// Bottom cap indices are shifted by the top vertex count; with 8 top vertices the first
		// bottom vertex is index 8, matching the point order set below.
		allFaces.addAll(Polygon.tesselate$default(this.bottomSurface, bottomOffset, 0.0D, 2, null));
		allFaces.addAll(Polygon.connectGetFaces$default(this.topSurface, this.bottomSurface, bottomOffset, 0, 4, null));
		this.outline = this.collectParts();
		this.setFaces(allFaces);
		// Same top-then-bottom order as the offset above, so face indices line up with points.
		this.setPoints(CollectionsKt.plus(topVertices, this.bottomSurface.allVertices()));
		this.updateBounds();
		// Runs last, after faces, points and bounds are in place.
		TriangleUnwrap.Companion.unwrap$default(TriangleUnwrap.Companion, this, null, 2, null);
	}

	public final void addVertex(final double radius, final Vector3D position, final int quality) {
		this.bottomSurface.addHoleCandidate(new CirclePolygon(radius, position, quality));
		// An open shape needs the hole on both caps; a closed one gets its top from the bottom in
		// closeShape.
		if (!this.closed) {
			// The copy keeps x and z and sets y to depth, so position (3, 0, 5) with depth 10
			// gives (3, 10, 5).
			this.topSurface.addHoleCandidate(new CirclePolygon(radius, Vector3D.copy$default(position, 0.0D, this.depth, 0.0D, 5, null), quality));
		}
	}

	public final void addPoints(final List<Vector2D> points) {
		// The polyline is cut at the height of the bottom surface's first vertex, so that surface
		// must have at least one vertex.
		this.bottomSurface.addHoleCandidate(new Polygon(PolylineKt.cutAll(points, Plane.XZ, this.bottomSurface.getVertices().get(0).getY())));
		if (!this.closed) {
			this.topSurface.addHoleCandidate(new Polygon(PolylineKt.cutAll(points, Plane.XZ, this.topSurface.getVertices().get(0).getY())));
		}
	}

	public final void addCurve(final double innerRadius, final double outerRadius, final Vector3D position) {
		this.bottomSurface.addHoleCandidate(new SquarePolygon(innerRadius, outerRadius, position));
		if (!this.closed) {
			// Same y-to-depth copy as in addVertex.
			this.topSurface.addHoleCandidate(new SquarePolygon(innerRadius, outerRadius, Vector3D.copy$default(position, 0.0D, this.depth, 0.0D, 5, null)));
		}
	}

	public final void closeShape() {
		if (this.finished)
			return;

		this.finished = true;
		Polygon.endCutHoles$default(this.bottomSurface, 0.0D, 1, null);

		// Open shapes cut the top's own holes; closed ones replace the top with a copy of the cut
		// bottom at height depth, discarding the top built so far.
		if (!this.closed) {
			Polygon.endCutHoles$default(this.topSurface, 0.0D, 1, null);
		} else {
			this.topSurface = this.bottomSurface.copyAtHeight(this.depth);
		}
	}

	public final List<Vector3D> getOutline() {
		return this.outline;
	}

	public ExtrudedShape(final app.torrorix.Shape face, final Color color, final int mask, final DefaultConstructorMarker marker) {
		// Kotlin default constructor: bit 2 of mask replaces color with null.
		this(face, (mask & 2) != 0 ? null : color);
	}
}
