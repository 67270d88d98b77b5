/*
 * Extends Shape with queries addressed by a face index. CompositeShape answers each by looking the
 * face up in getFacesById and returns null or false when the index is missing, so callers must
 * handle those results.
 */
package app.torrorix;

import app.geometry.Vector2D;
import app.graph.types.MountType;

import java.util.Map;

public interface IndexedShape extends Shape {
    boolean matchesFaceType(int faceIdx, MountType faceType);

    Vector2D offsetAlongFace(int facesIdx, Vector2D offsetPoint, double offset);

    /** The scene's name for offsetAlongFace. */
    default Vector2D offsetVertexOnFace(int facesIdx, Vector2D offsetPoint, double offset) {
        return offsetAlongFace(facesIdx, offsetPoint, offset);
    }

    Vector2D projectPointOnFace(int facesIdx, Vector2D center);

    Map<Integer, ? extends Shape> getFacesById();

    Vector2D offsetCenterOnFace(int facesIdx, Vector2D offsetPoint, double offset, double depth);

    boolean hasFaceVertex(int facesIdx, int i);
}
