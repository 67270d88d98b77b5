/*
 * Picks the scene with a screen touch: a camera 10 units in front of a 4 × 2 × 2 box looks at its
 * centre, and a ray through a point 50 px right of the view centre must hit the box's front face
 * at the expected position.
 */
package app.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import app.render.GlSurface;
import app.render.shapes.BoxShape;
import app.scene.panel.Shape;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScenePickTest {

    @Test
    public void touchOffCentreHitsTheFrontPanelUnderIt() {
        Scene scene = new Scene(new GlSurface(RuntimeEnvironment.getApplication()).getRenderer());
        scene.getCamera().setViewport(800.0, 600.0);
        scene.getCamera().setEye(new Vector3D(0.0, 0.0, 10.0));
        scene.getCamera().setTarget(new Vector3D(0.0, 0.0, 0.0));
        Shape box = new Shape(null, "");
        // Depth 2 puts the front face at z = 1, 9 units from the eye.
        box.setGeometry(new BoxShape(4.0, 2.0, 2.0, true, null));
        scene.addShape(box);

        // 50 px right of centre on an 800x600 view with a 70 degree vertical field: at the front face,
        // 9 units from the eye, that is 9 * tan(35 deg) * 50 / 400 * (800 / 600) = 1.05 to the right.
        List<Intersect> hits = scene.intersectScreen(new Vector2D(450.0, 300.0));

        assertFalse(hits.isEmpty());
        // The first hit is taken as the nearest.
        Intersect nearest = hits.get(0);
        assertSame(box, nearest.getShape());
        assertEquals(1.0, nearest.getPoint().getZ(), 1e-9);
        // 9 × tan 35° × 0.125 × 1.333 ≈ 1.05.
        assertEquals(9.0 * Math.tan(Math.toRadians(35.0)) * 0.125 * (800.0 / 600.0), nearest.getPoint().getX(), 1e-6);
        // The touch is at row 300 of 600, the vertical centre, so y is 0.
        assertEquals(0.0, nearest.getPoint().getY(), 1e-9);
    }
}
