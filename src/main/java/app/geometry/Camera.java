/*
 * Keeps a perspective camera's state and pushes its matrices into the owning Scene. Field of view,
 * near and far planes and viewport size feed updateProjection, while eye, target and the fixed up
 * vector feed updateView. Each setter rebuilds the matching matrix at once and hands it to the
 * scene. Orbit and zoom move only the eye through setEye, so forward and the view matrix follow;
 * they and setViewport also clear the scene's trajectory.
 */
package app.geometry;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Camera {
    private double farPlane;
    private double fieldOfView;
    private Vector3D forward;
    private double nearPlane;
    private Vector3D up = new Vector3D(0.0d, 1.0d, 0.0d);
    private Vector3D eye = new Vector3D(0.0d, 0.0d, 0.0d);
    private Vector3D target = new Vector3D(0.0d, 0.0d, 0.0d);
    private boolean isEnabled = true;
    private Matrix4 projection = new Matrix4(null, 1, null);
    private Matrix4 view = new Matrix4(null, 1, null);
    private Scene scene;
    private double viewportHeight;
    private double viewportWidth;

    /**
     * Each of the three setters calls updateProjection, so the projection is built three times
     * here, each time with viewportWidth and viewportHeight still zero until setViewport runs.
     */
    public Camera(Scene scene, double fovDegrees, double near, double far) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        this.forward = new Vector3D(0.0d, 0.0d, 0.0d);
        this.scene = scene;
        setFieldOfView(fovDegrees);
        setNearPlane(near);
        setFarPlane(far);
    }

    /**
     * Default-argument form: mask bits 2, 4 and 8 replace field of view, near and far with 70
     * degrees, 1 and 20000; the scene is always taken as given.
     */
    public Camera(Scene scene, double fovDegrees, double near, double far, int i, DefaultConstructorMarker marker) {
        this(scene, (i & 2) != 0 ? 70.0d : fovDegrees, (i & 4) != 0 ? 1.0d : near, (i & 8) != 0 ? 20000.0d : far);
    }

    public final Vector3D getForward() {
        return this.forward;
    }

    public final double getFieldOfView() {
        return this.fieldOfView;
    }

    public final double getViewportHeight() {
        return this.viewportHeight;
    }

    public final Matrix4 getViewMatrix() {
        return this.view;
    }

    public final double getViewportWidth() {
        return this.viewportWidth;
    }

    public final void setEnabled(boolean value) {
        this.isEnabled = value;
    }

    public final void setFarPlane(double value) {
        this.farPlane = value;
        updateProjection();
    }

    public final void setFieldOfView(double value) {
        this.fieldOfView = value;
        updateProjection();
    }

    public final void setNearPlane(double value) {
        this.nearPlane = value;
        updateProjection();
    }

    public final void setEye(Vector3D newValue) {
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        this.eye = newValue;
        updateView();
    }

    public final void setTarget(Vector3D newValue) {
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        this.target = newValue;
        updateView();
    }

    public final Vector2D toNdc(Vector2D p) {
        Intrinsics.checkNotNullParameter(p, "point");
        // Maps a viewport position to normalized device coordinates with y flipped: with width 800
        // and height 600, (400, 0) gives (0, 1) and (800, 600) gives (1, -1).
        return new Vector2D((((p.getX() * 2.0d) / this.viewportWidth) - 1.0d) * 1.0d, (1.0d - ((p.getY() * 2.0d) / this.viewportHeight)) * 1.0d);
    }

    public final void orbit(Vector2D localTranslation, Vector2D velocity) {
        Intrinsics.checkNotNullParameter(localTranslation, "translation");
        Intrinsics.checkNotNullParameter(velocity, "velocity");
        if (this.isEnabled) {
            Vector3D cameraDirection = new Vector3D(this.forward, this.up);
            Matrix4 translateToAnchor = new Matrix4(this.target.unaryMinus(), null, 2, null);
            Matrix4 translateToWorld = new Matrix4(this.target, null, 2, null);
            // Velocity is read as hundredths of a degree: a y velocity of 300 gives 3 degrees,
            // about 0.0524 radians, about the axis built from forward and up, while x velocity
            // turns about the world Y axis.
            Matrix4 rotationX = new Matrix4(cameraDirection, ((velocity.getY() / 100.0d) * 3.141592653589793d) / 180.0d);
            Matrix4 rotationY = new Matrix4(new Vector3D(0.0d, 1.0d, 0.0d), ((velocity.getX() / 100.0d) * 3.141592653589793d) / 180.0d);
            // Moving the target to the origin, rotating and moving back makes the eye turn about
            // the target rather than about the world origin.
            Matrix4 orbit = translateToWorld.multiply(rotationY).multiply(rotationX).multiply(translateToAnchor);
            setEye(orbit.transformPoint(this.eye));
            Scene scene = this.scene;
            if (scene != null) {
                scene.clearTrajectory();
            }
        }
    }

    public final void zoom(double localTranslationDelta, double velocityDelta) {
        // forward points from target to eye, so subtracting 6 × velocityDelta along it moves the
        // eye toward the target: a delta of 2 brings it 12 units closer, and a negative delta
        // backs away.
        setEye(this.eye.minus(PolylineKt2.times(6 * velocityDelta, this.forward)));
        Scene scene = this.scene;
        if (scene != null) {
            scene.clearTrajectory();
        }
    }

    public final void setViewport(double width, double height) {
        this.viewportWidth = width;
        this.viewportHeight = height;
        // The aspect ratio is width / height, so the projection has to be rebuilt whenever the
        // viewport changes.
        updateProjection();
        Scene scene = this.scene;
        if (scene != null) {
            scene.clearTrajectory();
        }
    }

    public final void updateProjection() {
        double fovRadians = (this.fieldOfView * 3.141592653589793d) / 180.0d;
        Matrix4 new_projection = new Matrix4(fovRadians, this.viewportWidth / this.viewportHeight, this.nearPlane, this.farPlane);
        this.projection = new_projection;
        Scene scene = this.scene;
        if (scene != null) {
            scene.setProjectionMatrix(new_projection);
        }
    }

    public final void updateView() {
        // forward is refreshed before the matrix so that orbit and zoom, which read it, use the
        // direction for the current eye and target.
        this.forward = this.eye.minus(this.target).normalized();
        Matrix4 translateToCenter = new Matrix4(this.eye.unaryMinus(), null, 2, null);
        Matrix4 new_view = new Matrix4(this.eye, this.target, this.up).multiply(translateToCenter);
        this.view = new_view;
        Scene scene = this.scene;
        if (scene != null) {
            scene.setViewMatrix(new_view);
        }
    }
}
