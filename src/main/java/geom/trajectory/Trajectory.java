/*
 * Declares a path of panel segments with start and end transforms, plus calls that clear and
 * finish it.
 */
package geom.trajectory;

import app.geometry.Matrix4;
import app.scene.panel.Shape;

public interface Trajectory {
    void setStart(Matrix4 matrix);

    void clear();

    void addSegment(Shape panel);

    Matrix4 getStart();

    void setEnd(Matrix4 matrix);

    void removeSegment(Shape panel);

    void finish();

    Matrix4 getEnd();
}
