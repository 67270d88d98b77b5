/*
 * Contract for a shape node with a parent and children, exposing geometry as lists of points,
 * corners and projections, plus face queries. CompositeShape relies on two things from it. It
 * appends to the list from getVertexPoints, so faces used there must return a modifiable live
 * list. It calls attachTo on each face only after recalculate, addFace and refreshLoops.
 */
package app.torrorix;

import app.elvatro.section.Tag;
import app.geometry.AxisPlane;
import app.geometry.Matrix4;
import app.geometry.Plane;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import app.graph.types.MountType;

import java.util.List;

import kotlin.Pair;

public interface Shape {
    List<TorroRixItem> getAngles();

    List<Vector2D> getPoints();

    List<Vector2D> getNormals();

    AxisPlane getMaterial();

    List<Vector3D> getCorners();

    Plane getBounds();

    Matrix4 getEdges();

    Vector3D getCenter();

    List<Vector3D> getCornerLines();

    Vector3D getOrigin();

    boolean allFacesMatch(MountType type);

    List<TorroRixObjectProjectionDrawing> getSegments();

    List<TorroRixProjectionDrawing> getAnnotations();

    boolean isClosed();

    Plane getSurfaceType();

    List<Vector3D> getUpperPoints();

    List<Vector3D> getLowerPoints();

    List<Vector3D> getVertexList();

    Vector3D getCentroid();

    double getRadius();

    Vector2D offsetPoint(Vector2D center, double length, double offset);

    Matrix4 getLineType();

    boolean allFacesHaveVertex(int index);

    List<TorroRixObjectProjection> getFaceList();

    List<Shape> getChildren();

    int getId();

    Shape getParent();

    List<TorroRixProjection> getLabels();

    /**
     * CompositeShape passes itself here as the parent of each of its faces.
     */
    void attachTo(Shape parent);

    Matrix4 findLineType(Plane plane);

    void addFace(TorroRixObjectProjection face);

    Pair<Vector2D, Vector2D> splitAt(Vector2D point);

    Vector2D offsetAlong(Vector2D point, double dist);

    List<Tag> getVertexPoints();

    String getName();

    List<Vector3D> getTopCorners();

    boolean isRound();

    List<Vector3D> getBottomCorners();

    /**
     * CompositeShape indexes its faces by this key, which can differ from getId.
     */
    int getFaceIndex();

    List<Vector2D> getSidePoints();

    void rebuildLayout();

    void recalculate();
}
