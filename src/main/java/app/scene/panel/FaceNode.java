/*
 * Wraps a torrorix shape as a scene node. The constructor places the node with the shape's line
 * type, builds extruded geometry from its holes, curves and polygon points, and adds the resulting
 * outline as a child polygon. Index-based queries pass per-face work to an IndexedShape when the
 * wrapped shape is one. Otherwise they answer only for the index equal to the shape's own face
 * index, and give null or false for any other index. The other setters create the highlight label,
 * wood texture and edge markers on first use and then reuse them. setOffset moves the node along
 * its origin direction and restores the saved placement when the offset returns to zero.
 */
package app.scene.panel;

import app.torrorix.TorroRixKt;
import app.torrorix.IndexedShape;
import app.elvatro.section.Bounded;
import app.elvatro.section.Boxed;
import app.elvatro.section.Measured;
import app.elvatro.section.Polygonal;
import app.elvatro.section.Tag;
import app.geometry.BoundBox;
import app.geometry.Matrix4;
import app.geometry.Plane;
import app.geometry.PolylineKt2;
import app.geometry.TriangleUnwrap;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import app.graph.types.MountType;
import app.numeric.DoubleUtils;
import app.render.shapes.ExtrudedShape;
import app.render.shapes.SolidModel;
import app.ui.base.StringProvider;
import com.ralderia.classes.util.ListExtKt;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A shape representing a flat face of the 3D model.
 *
 * Handles offsetting the face along its normal, its edge markers, its label and its texture.
 */
public final class FaceNode extends Shape {

    /**
     * The wrapped shape; every query and the geometry built in the constructor read from it.
     */
    private final app.torrorix.Shape face;
    private final StringProvider style;
    /**
     * Lazy list of the face's vertex points that are Boxed, computed on the first getEdges call
     * and reused afterwards.
     */
    private final Lazy edgeSupplier;
    /**
     * Edge markers for each face index, filled by updateEdges so that the markers for an index are
     * created and added as children only once.
     */
    private Map<Integer, List<MarkerShape>> edgeCache;
    private double offset;
    private ColoredPolygon outline;

    private boolean locked3;
    private FixedShape woodTexture;
    private LabeledLine highlight;

    private boolean highlighted;
    private boolean textured;
    /**
     * Transform held before a nonzero offset was applied; null while the node is at its unshifted
     * placement.
     */
    private Matrix4 savedPlacement;

    public FaceNode(
            final app.torrorix.Shape shape,
            final StringProvider label,
            final String texture,
            final int mask,
            final DefaultConstructorMarker marker) throws InterruptedException {
        // Each set mask bit replaces one argument with a default: 2 gives a null label and 4 gives
        // an empty texture name.
        this(shape, (mask & 2) != 0 ? null : label, (mask & 4) != 0 ? "" : texture);
    }

    public FaceNode(
            final app.torrorix.Shape shape,
            final StringProvider label,
            final String texture) throws InterruptedException {
        // The base node is sized by the shape's bound extent and receives the texture name.
        super(shape.getBounds().getExtent(), texture);
        edgeSupplier = LazyKt.lazy(new Function0<List<Boxed>>() {
            @Override
            public final List<Boxed> invoke() {
                final Iterable<?> vertexPoints = FaceNode.this.getFace().getVertexPoints();
                final List<Boxed> result = new ArrayList<>();
                final Iterator<?> iterator = vertexPoints.iterator();
                while (iterator.hasNext()) {
                    // Points that are not Boxed are dropped, but every element must be a Tag or
                    // the cast throws.
                    final Tag element = (Tag) iterator.next();
                    final Boxed boxed = element instanceof Boxed ? (Boxed) element : null;
                    if (boxed != null) {
                        result.add(boxed);
                    }
                }
                return result;
            }
        });
        edgeCache = new LinkedHashMap<>();
        this.face = shape;
        this.style = label;
        // The line type transform is applied before the geometry is built, because the unwrap
        // below uses the inverse of the resulting node transform.
        applyTransform(shape.getLineType());
        final ExtrudedShape geometry = new ExtrudedShape(shape, null, 2, null);
        TriangleUnwrap.Companion.unwrap(geometry, getTransform().inverse());
        setGeometry(geometry);
        geometry.refresh();
        // Only points whose isValid is true add holes, curves or points to the geometry.
        final Iterable<?> vertexPoints = shape.getVertexPoints();
        final List<Tag> validPoints = new ArrayList<>();
        for (Object element : vertexPoints) {
            final Tag tag = (Tag) element;
            if (tag.isValid()) {
                validPoints.add(tag);
            }
        }
        for (Tag point : validPoints) {
            // The checks run in order. A closed Measured point adds a vertex from its diameter and
            // center, and a closed Bounded point adds a curve. A Polygonal point adds its
            // transformed points, so an open Measured or Bounded point can still reach that case.
            // Any other point is skipped.
            if (point instanceof Measured && ((Measured) point).isClosed()) {
                Measured measuredPoint = (Measured) point;
                ExtrudedShape.addVertex$default(geometry, measuredPoint.getDiameter(), measuredPoint.getCenter(), 0, 4, null);
            } else if (point instanceof Bounded && ((Bounded) point).isClosed()) {
                geometry.addCurve(((Bounded) point).getScale(), ((Bounded) point).getDepth2(), ((Bounded) point).getCenter());
            } else if (point instanceof Polygonal) {
                geometry.addPoints(((Polygonal) point).getTransformedPoints());
            }
        }
        // The shape is closed and completed before its outline is read, and a null outline makes
        // the constructor throw.
        geometry.closeShape();
        geometry.complete();
        final List<Vector3D> outline = geometry.getOutline();
        Objects.requireNonNull(outline);
        this.outline = new ColoredPolygon(outline, null, 2, null);
        ColoredPolygon coloredPolygon = this.outline;
        addChild(coloredPolygon);
    }

    @Override
    public String getUuid() {
        // A face whose id is 7 gets the uuid Face7.
        return "Face" + getFaceId();
    }

    /**
     * For an IndexedShape the offset is computed on the face with the given index. For a plain
     * shape it is computed only when the index equals the shape's face index, and null means no
     * face matched.
     */
    public final Vector2D offsetVertex(final int index, final Vector2D origin, final double value) {
        final app.torrorix.Shape face = this.face;
        if (face instanceof IndexedShape) {
            return ((IndexedShape) this.face).offsetVertexOnFace(index, origin, value);
        }
        if (index == face.getFaceIndex()) {
            return this.face.offsetAlong(origin, value);
        }
        return null;
    }

    /**
     * Same dispatch as offsetVertex, but the center or point is offset by both value and offset.
     */
    public final Vector2D offsetRectVertex(final int index, final Vector2D origin, final double value, final double offset) {
        final app.torrorix.Shape face = this.face;
        if (face instanceof IndexedShape) {
            return ((IndexedShape) this.face).offsetCenterOnFace(index, origin, value, offset);
        }
        if (index == face.getFaceIndex()) {
            return this.face.offsetPoint(origin, value, offset);
        }
        return null;
    }

    /**
     * Adds the point to the face origin projected onto the XZ plane; unlike the other queries it
     * takes no face index.
     */
    public final Vector2D projectOntoPlane(final Vector2D point) {
        return face.getOrigin().projectTo2D(app.graph.types.Plane.XZ).plus(point);
    }

    /**
     * Same dispatch as offsetVertex; in the plain-shape case the point is normalized against the
     * face with the flag set to true.
     */
    public final Vector2D reflectVertex(final int index, final Vector2D point) {
        final app.torrorix.Shape face = this.face;
        if (face instanceof IndexedShape) {
            return ((IndexedShape) this.face).projectPointOnFace(index, point);
        }
        if (index == face.getFaceIndex()) {
            return TorroRixKt.normalizePoint(this.face, point, true);
        }
        return null;
    }

    /**
     * The result is the face center projected onto XZ plus half of its projected centroid:
     * projections (2, 4) and (6, 2) give (2, 4) + (3, 1) = (5, 5). An IndexedShape with no face
     * under the index, or a plain shape with another index, gives null.
     */
    public final Vector2D getOffsetPoint(final int index) {
        final app.torrorix.Shape face = this.face;
        if (face instanceof IndexedShape) {
            final app.torrorix.Shape find = ((IndexedShape) this.face).getFacesById().get(index);
            if (find != null) {
                return find.getCenter().projectTo2D(app.graph.types.Plane.XZ).plus(find.getCentroid().projectTo2D(app.graph.types.Plane.XZ).divide(2.0));
            }
            return null;
        }
        if (index == face.getFaceIndex()) {
            return this.face.getCenter().projectTo2D(app.graph.types.Plane.XZ).plus(this.face.getCentroid().projectTo2D(app.graph.types.Plane.XZ).divide(2.0));
        }
        return null;
    }

    public final app.torrorix.Shape getFace() {
        return this.face;
    }

    /**
     * Gives the face stored under the index for an IndexedShape, the wrapped shape itself when the
     * index matches its face index, and null otherwise.
     */
    public final app.torrorix.Shape findFace(final int index) {
        final app.torrorix.Shape face = this.face;
        return (face instanceof IndexedShape) ? ((IndexedShape) face).getFacesById().get(index)
            : (index == face.getFaceIndex()) ? this.face : null;
    }

    /**
     * Null when findFace finds no face for the index.
     */
    public final Integer findFaceId(final int index) {
        final app.torrorix.Shape find = findFace(index);
        Integer n = null;
        if (find != null) {
            n = find.getId();
        }
        return n;
    }

    public final int getFaceId() {
        return this.face.getId();
    }

    public final String getLabel() {
        return this.face.getName();
    }

    /**
     * The unchecked cast returns the lazily built list, which is the same list on every call.
     */
    public final List<Boxed> getEdges() {
        return (List<Boxed>) this.edgeSupplier.getValue();
    }

    public final double getSize() {
        return this.face.getRadius();
    }

    public final FixedShape getTexture2() {
        return this.woodTexture;
    }

    /**
     * Builds a plane through the last, first and second bottom corners, flipped when the shape is
     * round, and resolves the matching line type transform. This needs at least two bottom
     * corners; an empty list throws.
     */
    public final Matrix4 getPlane() {
        final Vector3D last = CollectionsKt.last(face.getBottomCorners());
        Objects.requireNonNull(last);
        Plane plane = new Plane(
            last,
            face.getBottomCorners().get(0),
            face.getBottomCorners().get(1)
        );
        final Plane plane2 = face.isRound() ? plane.flip() : plane;
        return face.findLineType(plane2);
    }

    /**
     * Gets the bounding box of this object's geometry, transformed by the given matrix
     * combined with this object's own transformation.
     *
     * @param to The target transformation matrix.
     * @return The [BoundBox] volume that contains the transformed geometry points.
     */
    public final BoundBox transformBoundary(final Matrix4 to) {
        // Throws when no geometry is set.
        final SolidModel geometry = getGeometry();
        Objects.requireNonNull(geometry);
        final Iterable<Vector3D> points = geometry.getPoints();
        final ArrayList<Vector3D> transformed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
        for (Vector3D point : points) {
            // Each point is mapped by the given matrix times the node's own transform, so the box
            // bounds the points after both transforms.
            transformed.add(to.multiply(getTransform()).transformPoint(point));
        }
        return new BoundBox(transformed);
    }

    public final ColoredPolygon getFaceShape() {
        return outline;
    }

    public final boolean isClosed() {
        return face.isClosed();
    }

    public final boolean isLocked3() {
        return locked3;
    }

    /**
     * Same dispatch as offsetVertex; for a plain shape the side must be present on all faces, and
     * a non-matching index gives false.
     */
    public final boolean isEdgeVisible(final int index, final int side) {
        final app.torrorix.Shape face = this.face;
        if (face instanceof IndexedShape) {
            return ((IndexedShape) this.face).hasFaceVertex(index, side);
        }
        if (index == face.getFaceIndex()) {
            return this.face.allFacesHaveVertex(side);
        }
        return false;
    }

    /**
     * Same dispatch; for a plain shape every face must match the type.
     */
    public final boolean matchesType(final int index, final MountType type) {
        final app.torrorix.Shape face = this.face;
        if (face instanceof IndexedShape) {
            return ((IndexedShape) this.face).matchesFaceType(index, type);
        }
        if (index == face.getFaceIndex()) {
            return this.face.allFacesMatch(type);
        }
        return false;
    }

    /**
     * Checks the type against all faces of the wrapped shape, with no index involved.
     */
    public final boolean matchesCutType(final MountType type) {
        return face.allFacesMatch(type);
    }

    public final void setLocked3(final boolean locked) {
        locked3 = locked;
    }


    /**
     * A value within DoubleUtils' near-zero tolerance restores the saved placement, if one exists,
     * and clears it. A nonzero value first undoes any earlier offset through the recursive call
     * with zero, which also resets the field, so the value is stored again. Offsets therefore
     * replace each other instead of adding up: 2 then 3 leaves the node shifted by 3, not 5.
     */
    public final void setOffset(final double value) {
        offset = value;
        if (DoubleUtils.isNearZero$default(offset, 0.0, 1, null)) {
            if (savedPlacement != null) {
                resetTransform();
                final Matrix4 transform = this.savedPlacement;
                Objects.requireNonNull(transform);
                applyTransform(transform);
            }
            savedPlacement = null;
        } else {
            if (savedPlacement != null) {
                setOffset(0.0);
                offset = value;
            }
            // The placement before the shift is saved so that a later zero offset can restore it.
            // The shift is the origin direction, mapped by the current transform and scaled by the
            // offset.
            savedPlacement = getTransform();
            Matrix4 transform2 = getTransform();
            Vector3D origin = getOrigin();
            Objects.requireNonNull(origin);
            translateBy(transform2.transformDirection(origin).times(offset));
        }
        // A redraw is requested on both paths.
        requestRedraw();
    }


    /**
     * The label line is created only on the first call with true. It shows the formatted face
     * number when no style is given, or the styled label otherwise. It is anchored at the centroid
     * of the lower points and added as a child once. Later calls only toggle its visibility, and a
     * false call before any true call creates nothing.
     */
    public final void setHighlighted(final boolean value) {
        highlighted = value;
        if (highlight == null && value) {
            highlight = new LabeledLine(0.0, false, 3, null);
            final LabeledLine label = highlight;
            if (label != null) {
                LabeledLine labeledLine = label;
                labeledLine.setLabel((this.style == null) ? TorroRixKt.formatNumber(face) : TorroRixKt.labelFor(face, style));
            }
            final LabeledLine label2 = highlight;
            if (label2 != null) {
                final LabeledLine obj = label2;
                obj.setEndpoints(PolylineKt2.centroid(face.getLowerPoints()), new Vector3D(0.5, face.getBounds().getExtent().getY(), 0.5).normalized(), 175.0);
            }
            final LabeledLine label3 = highlight;
            Objects.requireNonNull(label3);
            final LabeledLine highlight2 = label3;
            addChild(highlight2);
        }
        final Shape highlight3 = highlight;
        if (highlight3 != null) {
            highlight3.setVisible(value);
        }
    }

    /**
     * The wood texture is built on the first call whatever the value; later calls only add it as a
     * child or remove it.
     */
    public final void setTextured(final boolean value) {
        textured = value;
        if (woodTexture == null) {
            // The texture sits at the centroid's X and Z. Its geometry's opacity is set to 0.1
            // when both the geometry and the opacity subject exist.
            woodTexture = new FixedShape(face.getCentroid().getX(), face.getCentroid().getZ(), null, "TextureLightWood.jpg", 4, null);
            final FixedShape woodTexture = this.woodTexture;
            Objects.requireNonNull(woodTexture);
            final SolidModel geometry = woodTexture.getGeometry();
            if (geometry != null) {
                final BehaviorSubject<Double> opacity = geometry.getOpacity();
                if (opacity != null) {
                    opacity.onNext(0.1);
                }
            }
            // The texture is moved to the face origin raised by a tenth of the bound extent's Y;
            // an extent Y of 20 puts it 2 units above the origin.
            final Vector3D origin = face.getOrigin();
            final Vector3D vector3D = origin;
            vector3D.setY(vector3D.getY() + face.getBounds().getExtent().getY() * 0.1);
            final FixedShape woodTexture2 = this.woodTexture;
            Objects.requireNonNull(woodTexture2);
            final FixedShape fixedShape = woodTexture2;
            fixedShape.applyTransform(new Matrix4(vector3D, null, 2, null));
        }
        if (textured) {
            final FixedShape woodTexture3 = this.woodTexture;
            Objects.requireNonNull(woodTexture3);
            final FixedShape shape = woodTexture3;
            addChild(shape);
        }
        else {
            final FixedShape woodTexture4 = this.woodTexture;
            Objects.requireNonNull(woodTexture4);
            final FixedShape shape2 = woodTexture4;
            removeChild(shape2);
        }
    }

    /**
     * Shows or hides the edge markers of the face with the given index,
     * creating and caching them on first use.
     *
     * @param index The index of the face.
     * @param visible True to show the markers, otherwise false.
     */
    public final void updateEdges(final int index, final boolean visible) {
        final app.torrorix.Shape find = findFace(index);
        // An index with no face does nothing.
        if (find == null) {
            return;
        }
        final List<MarkerShape> find2 = edgeCache.get(index);
        // A cached list is copied before use; the loop below only changes visibility, so the copy
        // holds the same marker objects.
        List<MarkerShape> perimeter = (find2 == null) ? null : CollectionsKt.toMutableList(find2);
        // Built on first use with one marker per visible corner edge. Edge visibility is checked
        // only here, so later changes to isEdgeVisible are not picked up.
        if (perimeter == null) {
            perimeter = new ArrayList<>();
            final int count = find.getCornerLines().size();
            for (int length = count, i = 0; i < length; ++i) {
                if (!isEdgeVisible(index, i)) {
                    continue;
                }
                final Vector3D origin = find.getCornerLines().get(i);
                // The end corner wraps, so the last edge runs from the final corner back to the
                // first; with 4 corners, i = 3 pairs corner 3 with corner 0.
                final Vector3D end = ListExtKt.getWrapped(find.getCornerLines(), i + 1);
                final Matrix4 matrix4 = Matrix4.Companion.fromSegment(end, origin, false);
                // The marker width is twice the face radius and its length is the distance between
                // the two corners; the edge index i is passed along.
                final MarkerShape markerShape = new MarkerShape(find.getRadius() * 2.0, end.minus(origin).length(), i);
                final MarkerShape obj = markerShape;
                obj.applyTransform(matrix4.inverse());
                final MarkerShape markerShape2 = markerShape;
                // When the face's extent Y is negative, the marker is shifted down by twice the
                // radius.
                if (find.getBounds().getExtent().getY() < 0.0) {
                    Shape.translateWithDefaults(markerShape2, 0.0, -find.getRadius() * 2.0, 0.0, 5, null);
                }
                addChild(markerShape);
                perimeter.add(markerShape2);
            }
            // The list is cached even when empty, so a face with no visible edges is not scanned
            // again.
            edgeCache.put(index, perimeter);
        }
        final Iterator<MarkerShape> obj2 = perimeter.iterator();
        while (obj2.hasNext()) {
            obj2.next().setVisible(visible);
        }
    }
}
