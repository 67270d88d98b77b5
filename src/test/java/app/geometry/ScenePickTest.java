package app.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import app.render.shapes.BoxShape;
import app.scene.panel.Shape;
import geom.trajectory.Trajectory;
import java.util.List;
import org.junit.Test;

public class ScenePickTest {

    /** Keeps the matrices the scene hands over, as the renderer does. */
    private static final class Matrices implements Trajectory {
        private Matrix4 start = new Matrix4();
        private Matrix4 end = new Matrix4();

        @Override public void setStart(Matrix4 matrix) { start = matrix; }
        @Override public Matrix4 getStart() { return start; }
        @Override public void setEnd(Matrix4 matrix) { end = matrix; }
        @Override public Matrix4 getEnd() { return end; }
        @Override public void clear() { }
        @Override public void addSegment(Shape panel) { }
        @Override public void removeSegment(Shape panel) { }
        @Override public void finish() { }
    }

    private static Scene sceneWithBox(Shape box) {
        Scene scene = new Scene(new Matrices());
        scene.getCamera().setViewport(800.0, 600.0);
        scene.getCamera().setEye(new Vector3D(0.0, 0.0, 10.0));
        scene.getCamera().setTarget(new Vector3D(0.0, 0.0, 0.0));
        scene.addShape(box);
        return scene;
    }

    @Test
    public void touchOffCentreHitsTheFrontPanelUnderIt() {
        Shape box = new Shape(null, "");
        box.setGeometry(new BoxShape(4.0, 2.0, 2.0, true, null));
        Scene scene = sceneWithBox(box);

        // 50 px right of centre on an 800x600 view with a 70 degree vertical field: at the front face,
        // 9 units from the eye, that is 9 * tan(35 deg) * 50 / 400 * (800 / 600) = 1.05 to the right.
        List<Intersect> hits = scene.intersectScreen(new Vector2D(450.0, 300.0));

        assertFalse(hits.isEmpty());
        Intersect nearest = hits.get(0);
        assertSame(box, nearest.getShape());
        assertEquals(1.0, nearest.getPoint().getZ(), 1e-9);
        assertEquals(9.0 * Math.tan(Math.toRadians(35.0)) * 0.125 * (800.0 / 600.0), nearest.getPoint().getX(), 1e-6);
        assertEquals(0.0, nearest.getPoint().getY(), 1e-9);
    }
}
