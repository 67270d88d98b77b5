package geom.trajectory;

import app.geometry.Matrix4;
import app.studio.core.render.scene.Panel;

/**
 * A path between a start and an end matrix, assembled from panel segments.
 */
public interface Trajectory {
    void setStart(Matrix4 matrix);

    void clear();

    void addSegment(Panel panel);

    Matrix4 getStart();

    void setEnd(Matrix4 matrix);

    void removeSegment(Panel panel);

    void finish();

    Matrix4 getEnd();
}
