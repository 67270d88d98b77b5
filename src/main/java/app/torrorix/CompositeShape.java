/*
 * A shape built from a list of OffsetPolygon faces. The constructor derives the base node's id,
 * radius and round flag from those faces and indexes them by face index in facesById. The
 * face-indexed queries look a face up there and return null or false when the index is absent;
 * otherwise they delegate to that face. The any-face checks walk the list in order and stop at the
 * first match. initializeFaces, which the constructor does not call, wires the faces into this
 * node in a fixed order.
 */
package app.torrorix;

import app.elvatro.section.Tag;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import app.graph.types.MountType;

import com.ralderia.classes.util.ListExtKt;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public class CompositeShape extends SkeletonNode implements IndexedShape {

    private final List<OffsetPolygon> faces;

    private final Map<Integer, OffsetPolygon> facesById;

    public CompositeShape(Integer id, List faces, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // When bit 0 of mask is set, the passed id is replaced by null, so resolveId takes it from
        // the faces; marker is not read.
        this((mask & 1) != 0 ? null : id, faces);
    }

    public CompositeShape(Integer id, List<? extends OffsetPolygon> faces) {
        // The arguments come from static helpers because instance state cannot be used before the
        // super call. An empty face list gives radius 0.0, a round flag of true and, without an
        // explicit id, id 0.
        super(resolveId(id, faces), -1, firstRadius(faces), DefaultCorners.getZeroPoints(), DefaultCorners.getZeroPoints(),
                allRound(faces), null, 64, null);
        this.faces = (List<OffsetPolygon>) faces;
        // Keyed by getFaceIndex through FaceIdGetter, while resolveId uses getId, so the node id
        // and the map keys can differ.
        this.facesById = ListExtKt.associateByKey(getFaces(), FaceIdGetter.instance);
    }

    // Without an explicit id the first face's id is used, or 0 when there are no faces.
    private static int resolveId(Integer id, List<? extends OffsetPolygon> faces) {
        Intrinsics.checkNotNullParameter(faces, "faces");
        if (id != null) {
            return id;
        }
        OffsetPolygon first = (OffsetPolygon) CollectionsKt.firstOrNull(faces);
        return first == null ? 0 : first.getId();
    }

    private static double firstRadius(List<? extends OffsetPolygon> faces) {
        OffsetPolygon first = (OffsetPolygon) CollectionsKt.firstOrNull(faces);
        return first == null ? 0.0d : first.getRadius();
    }

    private static boolean allRound(List<? extends OffsetPolygon> faces) {
        for (OffsetPolygon face : faces) {
            if (!face.isRound()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean matchesFaceType(int index, MountType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        OffsetPolygon face = getFacesById().get(index);
        return face == null ? false : face.allFacesMatch(type);
    }

    /**
     * Appends every face's vertex tags to this shape's own list in face order; calling it twice
     * adds duplicates.
     */
    protected final void addFaceVertices(List<? extends OffsetPolygon> faces) {
        Intrinsics.checkNotNullParameter(faces, "faces");
        for (OffsetPolygon face : faces) {
            for (Tag tag : face.getVertexPoints()) {
                getVertexPoints().add(tag);
            }
        }
    }

    /**
     * Runs in a fixed order: the first face's hinge is set if present, then recalculate runs, then
     * every face's projections are added, then refreshLoops runs, and only then is each face
     * attached to this node.
     */
    protected final void initializeFaces() {
        OffsetPolygon first = (OffsetPolygon) CollectionsKt.firstOrNull(getFaces());
        Pair<Vector3D, Vector3D> hinge;
        if (first == null) {
            hinge = null;
        } else {
            hinge = first.getHinge();
        }
        // With no faces or a null hinge, setHinge is skipped and the existing hinge stays.
        if (hinge != null) {
            setHinge(hinge);
        }
        recalculate();
        for (OffsetPolygon face : getFaces()) {
            for (TorroRixObjectProjection projection : face.getFaceList()) {
                addFace(projection);
            }
        }
        refreshLoops();
        for (OffsetPolygon face : getFaces()) {
            face.attachTo(this);
        }
    }

    public List<OffsetPolygon> getFaces() {
        return this.faces;
    }

    // True as soon as one of the faces matches the type.
    @Override
    public boolean allFacesMatch(MountType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        for (OffsetPolygon face : getFaces()) {
            if (face.allFacesMatch(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Vector2D offsetAlongFace(int faceId, Vector2D center, double r) {
        Intrinsics.checkNotNullParameter(center, "center");
        OffsetPolygon face = getFacesById().get(faceId);
        if (face == null) {
            return null;
        }
        return face.offsetAlong(center, r);
    }

    @Override
    public Vector2D projectPointOnFace(int faceId, Vector2D p) {
        Intrinsics.checkNotNullParameter(p, "p");
        OffsetPolygon face = getFacesById().get(faceId);
        if (face == null) {
            return null;
        }
        return TorroRixKt.normalizePoint(face, p, true);
    }

    // True as soon as one of the faces has the vertex.
    @Override
    public boolean allFacesHaveVertex(int vertexIndex) {
        for (OffsetPolygon face : getFaces()) {
            if (face.allFacesHaveVertex(vertexIndex)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Map<Integer, OffsetPolygon> getFacesById() {
        return this.facesById;
    }

    @Override
    public Vector2D offsetCenterOnFace(int faceId, Vector2D center, double r, double height) {
        Intrinsics.checkNotNullParameter(center, "center");
        OffsetPolygon face = getFacesById().get(faceId);
        if (face == null) {
            return null;
        }
        return face.offsetPoint(center, r, height);
    }

    @Override
    public boolean hasFaceVertex(int faceId, int vertexIndex) {
        OffsetPolygon face = getFacesById().get(faceId);
        return face == null ? false : face.allFacesHaveVertex(vertexIndex);
    }
}
