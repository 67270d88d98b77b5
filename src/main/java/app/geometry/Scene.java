/*
 * Holds the top-level shapes, a camera, a view matrix and a projection matrix, plus an optional
 * Trajectory that the code calls the renderer. Every matrix change is stored and also pushed to
 * the attached trajectory, the view matrix as end and the projection as start. setTrajectory
 * pushes both again on attach. Picking turns a screen point into normalised coordinates and a
 * world ray through the inverse of start × end. It then gathers every shape's hits, nearest first.
 * Adding a shape passes it to the trajectory's removeSegment and removing one passes it to
 * addSegment, so the two calls are paired per shape.
 */
package app.geometry;

import geom.trajectory.Trajectory;
import app.scene.panel.Shape;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Scene {
    /**
     * May be null. Every use checks for null except screenPointToRay, which requires it.
     */
    private Trajectory trajectory;
    private Camera camera;
    /**
     * Only shapes without a parent; findShape, intersectAll and resetAll look only here.
     */
    private List<Shape> shapes;
    private Matrix4 viewMatrix;
    private Matrix4 projectionMatrix;

    public Scene(Trajectory trajectory) {
        super();
        this.trajectory = trajectory;
        this.camera = new Camera(this, 0.0, 0.0, 0.0, 14, (DefaultConstructorMarker)null);
        this.shapes = new ArrayList<>();
        this.viewMatrix = new Matrix4(null, 1, (DefaultConstructorMarker)null);
        this.projectionMatrix = new Matrix4(null, 1, (DefaultConstructorMarker)null);
    }

    // default-argument constructor: bit 0 of the mask leaves the renderer unset
    public Scene(Trajectory trajectory, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : trajectory);
    }

    /**
     * The scene becomes the shape's listener even when the shape has a parent and is not stored in
     * the list.
     */
    public final void addShape(Shape shape) {
        Intrinsics.checkNotNullParameter(shape, "shape");
        shape.setListener(this);
        if (shape.getParent() == null) {
            this.shapes.add(shape);
        }

        // With no trajectory attached, only the shape list changes. setTrajectory later gives
        // every listed shape the same removeSegment call.
        Trajectory current = this.trajectory;
        if (current != null) {
            current.removeSegment(shape);
        }

    }

    /**
     * Needs an attached trajectory. Without one, the checkNotNull below throws before a ray is
     * built.
     */
    public final Ray screenPointToRay(final Vector2D point) {
        Intrinsics.checkNotNullParameter(point, "point");

        final Vector2D ndc = this.camera.toNdc(point);

        // Build the clip->world inverse
        final Trajectory renderer = this.trajectory;
        Intrinsics.checkNotNull(renderer);
        final Matrix4 end = renderer.getEnd();
        final Trajectory sameRenderer = this.trajectory;
        Intrinsics.checkNotNull(sameRenderer);
        // Clip = projection × view × world (Matrix4 applies the right operand first), so the
        // inverse is (projection × view)^-1.
        final Matrix4 inv = sameRenderer.getStart().multiply(end).inverse();

        // Create homogeneous points at depth 0 and depth 1, both under the touched point
        final Vector4D near = new Vector4D(ndc.getX(), ndc.getY(), 0.0, 0.0, 8, null);
        // Both points share the screen position and differ only in depth, so the line through them
        // is everything drawn under that pixel.
        final Vector4D far  = new Vector4D(ndc.getX(), ndc.getY(), 1.0, 0.0, 8, null);

        // Transform to world and convert to cartesian coordinates
        final Vector3D p0 = inv.transformHomogeneous(near).toCartesian();
        final Vector3D p1 = inv.transformHomogeneous(far).toCartesian();

        // Ray starts at the first point, direction toward the second
        return new Ray(p0, p1.minus(p0).normalized());
    }

    public final void setCameraTarget(Vector3D atPoint) {
        Intrinsics.checkNotNullParameter(atPoint, "atPoint");

        camera.setTarget(atPoint);
    }

    /**
     * Places the eye along the shape's local-space origin direction from its world-space centre.
     * It uses the distance at which a sphere of the shape's radius, with a 1.15 margin, fits the
     * camera's field of view.
     */
    public final void frameShape(Shape atShape) {
        Intrinsics.checkNotNullParameter(atShape, "atShape");

        Vector3D offset = atShape.getOrigin();
        Intrinsics.checkNotNull(offset);
        Vector3D newEyeDir = atShape.toLocalPoint(offset);
        final Vector3D center = atShape.toWorldPoint(atShape.getOffset());

        double radius = atShape.getRadius();

        final double viewWidth = this.camera.getViewportWidth();
        final double viewHeight = this.camera.getViewportHeight();

        // Taking the larger of the two ratios covers both portrait and landscape views. Example:
        // an 800×600 viewport gives 1.333 and 0.75, so 1.333 is used.
        final double aspectX = viewWidth / viewHeight;
        final double aspectY = viewHeight / viewWidth;

        double margin = 1.15;
        double scaledAspect = Math.max(aspectX, aspectY) * margin;

        // Continuing the example: 1.333 × 1.15 ≈ 1.533, so radius 1 gives a width of about 3.067.
        double width = 2.0 * scaledAspect * radius;

        // The field of view is in degrees and halved before conversion to radians. For 60° this
        // gives tan 30° ≈ 0.577.
        double tanA = Math.tan((camera.getFieldOfView() / 2) * Math.PI / 180.0);

        // The example gives d = 3.067 / 1.155 ≈ 2.656.
        double d = width / (2.0 * tanA);

        // The absolute value keeps the eye on the newEyeDir side even if the tangent is negative.
        d = Math.abs(d);

        // newEyeDir is not normalised, so the eye distance is d times its length.
        Vector3D newEye = center.plus(newEyeDir.times(d));

        this.camera.setEye(newEye);
        this.camera.setTarget(center);
    }

    /**
     * Mirror of addShape: the trajectory gets addSegment and the scene stops being the shape's
     * listener.
     */
    public final void removeShape(Shape shape) {
        Intrinsics.checkNotNullParameter(shape, "shape");
        Trajectory current = this.trajectory;
        if (current != null) {
            current.addSegment(shape);
        }

        // Every entry with the same uuid is removed, not only this instance.
        CollectionsKt.removeAll(this.shapes, new SameUuidPredicate(shape));
        shape.setListener(null);
    }

    public final void clearTrajectory() {
        Trajectory current = this.trajectory;
        if (current != null) {
            current.clear();
        }

    }

    /**
     * Every top-level shape gets size 0, and then the trajectory is cleared.
     */
    public final void resetAll() {
        Iterator<Shape> iterator = this.shapes.iterator();

        while(iterator.hasNext()) {
            Shape it = iterator.next();
            it.setSize(0.0);
        }

        Trajectory current = this.trajectory;
        if (current != null) {
            current.clear();
        }

    }

    /**
     * The previous trajectory is finished before it is replaced. The new one then receives the
     * stored view and projection matrices, so matrices set while detached are not lost.
     */
    public final void setTrajectory(Trajectory renderer) {
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        Trajectory previous = this.trajectory;
        if (previous != null) {
            previous.finish();
        }

        this.trajectory = renderer;
        if (renderer != null) {
            renderer.setEnd(this.viewMatrix);
        }

        Trajectory current = this.trajectory;
        if (current != null) {
            current.setStart(this.projectionMatrix);
        }

        // Top-level shapes added before this call get the same removeSegment call that addShape
        // gives.
        Iterator<Shape> iterator = this.shapes.iterator();

        while(iterator.hasNext()) {
            Shape it = iterator.next();
            renderer.removeSegment(it);
        }

    }

    /**
     * Linear search for the first top-level shape with that uuid; returns null when none matches.
     */
    public final Shape findShape(String uuid) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Iterator<Shape> it = this.shapes.iterator();

        Object found;
        while(true) {
            if (it.hasNext()) {
                Object elem = it.next();
                Shape candidate = (Shape)elem;
                if (!Intrinsics.areEqual(candidate.getUuid(), uuid)) {
                    continue;
                }

                found = elem;
                break;
            }

            found = null;
            break;
        }

        return (Shape)found;
    }

    public final Camera getCamera() {
        return camera;
    }

    /**
     * Hits from all top-level shapes are collected and then sorted into a new list. The sort is
     * stable, so hits at equal distance keep shape order.
     */
    public final List<Intersect> intersectAll(Ray ray) {
        Intrinsics.checkNotNullParameter(ray, "ray");
        List hits = new ArrayList();
        Iterator<Shape> iterator = this.shapes.iterator();

        while(iterator.hasNext()) {
            Shape it = iterator.next();
            hits.addAll(it.intersect(ray));
        }

        return (List)CollectionsKt.sortedWith(hits, new ByHitDistanceComparator());
    }

    public final List<Intersect> intersectScreen(Vector2D screenPoint) {
        Intrinsics.checkNotNullParameter(screenPoint, "screenPoint");
        return this.intersectAll(this.screenPointToRay(screenPoint));
    }

    /** The editor's name for intersectScreen. */
    public final List<Intersect> hitTest(Vector2D screenPoint) {
        return this.intersectScreen(screenPoint);
    }

    // The box editor's names for adding, removing and framing a model, centring the camera on a
    // point, and attaching and detaching the renderer.
    public final void addModel(Shape shape) {
        addShape(shape);
    }

    public final void removeModel(Shape shape) {
        removeShape(shape);
    }

    public final void selectShape(Shape shape) {
        frameShape(shape);
    }

    public final void setCenter(Vector3D atPoint) {
        setCameraTarget(atPoint);
    }

    public final void attachRenderer(Trajectory renderer) {
        setTrajectory(renderer);
    }

    /**
     * The same as detach.
     */
    public final void close() {
        detach();
    }

    /**
     * Stored, so a later setTrajectory can push it to a new trajectory.
     */
    public final void setViewMatrix(Matrix4 newValue) {
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        this.viewMatrix = newValue;
        Trajectory current = this.trajectory;
        if (current != null) {
            current.setEnd(newValue);
        }
    }

    /**
     * Stored for the same reason as the view matrix, and sent as the trajectory's start.
     */
    public final void setProjectionMatrix(Matrix4 newValue) {
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        this.projectionMatrix = newValue;
        Trajectory current = this.trajectory;
        if (current != null) {
            current.setStart(newValue);
        }
    }

    public final void detach() {
        Trajectory current = this.trajectory;
        if (current != null) {
            current.finish();
        }

        // Once cleared, screenPointToRay fails until a trajectory is attached again.
        this.trajectory = null;
    }
}
