/*
 * Builds cabinet and part models from layout objects and checks their geometry by pushing points
 * through getTransform().transformPoint. The tests cover three cases: a plain box's side count and
 * centring, a hidden driver on a downward-facing panel, and a round port whose ring must land
 * where a driver at the same panel coordinates lands. Each case compares the transformed
 * coordinates with hand-worked values or with each other. The trampoline scheduler runs any work a
 * model schedules on the test thread, so the shapes exist by the time the assertions run.
 */
package app.scene.panel;

import static org.junit.Assert.assertEquals;

import app.chamber.layout.BoxSizesSimple;
import app.chamber.layout.BoxSizesSimpleAttrs;
import app.chamber.layout.PrineVioAttrs;
import app.chamber.layout.SpeakerEnclosure;
import app.chamber.layout.elements.Element;
import app.chamber.layout.elements.RoundPort;
import app.chamber.layout.elements.Speaker;
import app.elvatro.section.StripFlap;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import app.graph.types.Plane;
import app.ui.base.StringProvider;
import java.util.Arrays;
import java.util.Collections;
import java.lang.reflect.Proxy;
import java.util.List;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.junit.Test;

public class CabinetModelTest {

    /**
     * Four false flags, passed as each of the enclosure's three flag lists in every test.
     */
    private static final List<Boolean> NONE = Arrays.asList(false, false, false, false);

    @Test
    public void plainBoxGivesSixClosedSidesCentredOnTheOrigin() throws InterruptedException {
        List<Vector2D> section = Arrays.asList(new Vector2D(0, 0), new Vector2D(300, 0), new Vector2D(300, 200), new Vector2D(0, 200));
        BoxSizesSimple sizes = new BoxSizesSimple(new BoxSizesSimpleAttrs(Plane.YZ, section, section, 400.0, Plane.YZ, Collections.emptyList(), Arrays.asList(18.0, 18.0, 18.0, 18.0), 18.0, 18.0, Collections.emptyList(), Collections.emptyList(), 0.0, 0.0));
        SpeakerEnclosure box = new SpeakerEnclosure(new PrineVioAttrs(1, sizes, Arrays.asList(Collections.emptyList()), NONE, NONE, NONE));
        // The labels play no part in the geometry, so every string comes back empty.
        StringProvider strings = new StringProvider() {
            public String getString(int resId) { return ""; }
            public String getStringFormatted(int resId, Object... args) { return ""; }
        };

        // The scheduler is the only collaborator besides the enclosure and strings; the other
        // three are null.
        CabinetModel model = new CabinetModel(box, null, null, null, strings, Schedulers.trampoline());

        assertEquals(6, model.getSides().size());
        // Nothing is placed in this box, so every side stays visible.
        assertEquals(6, model.getVisibleSides().size());
        Vector3D moved = model.getTransform().transformPoint(new Vector3D(0.0, 0.0, 0.0, 7, null));
        // 400 mm along x, the 300 x 200 section in y and z: the middle (200, 150, 100) moves to 0.
        assertEquals(-200.0, moved.getX(), 1e-6);
        assertEquals(-150.0, moved.getY(), 1e-6);
        assertEquals(-100.0, moved.getZ(), 1e-6);
    }

    // A hidden (inverted) driver on a panel facing down is lifted and mirrored in y.
    @Test
    public void hiddenDriverOnADownFacingPanelIsMirrored() {
        // The panel proxy reports a surface plane with normal (0, -1, 0) at distance 0, so the
        // panel faces down through the origin. Every Vector3D getter returns the origin and every
        // other call returns null.
        app.torrorix.Shape panel = (app.torrorix.Shape) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {app.torrorix.Shape.class},
                (p, m, a) -> m.getName().equals("getSurfaceType") ? new app.geometry.Plane(new Vector3D(0.0, -1.0, 0.0), 0.0)
                        : m.getReturnType() == Vector3D.class ? new Vector3D(0.0, 0.0, 0.0, 7, null) : null);
        ObjectModel driver = new ObjectModel(new StripFlap(new Speaker("s", 0, 0.0, 0.0, 100.0, 40.0, 10.0, true, 1.0), panel), 8);

        Vector3D origin = driver.getTransform().transformPoint(new Vector3D(0.0, 0.0, 0.0, 7, null));
        // The plain three-argument point (0, 1, 0) is used to read the transform's y direction.
        Vector3D up = driver.getTransform().transformPoint(new Vector3D(0.0, 1.0, 0.0));
        // Radius 50: lifted by 2.5, then mirrored to -2.5.
        assertEquals(-2.5, origin.getY(), 1e-9);
        // The unit step up maps to a step of -1 in y: the axis is reversed and its scale is
        // unchanged.
        assertEquals(-1.0, up.getY() - origin.getY(), 1e-9);
    }

    // A round port's ring sits on its panel, where a driver at the same place sits.
    @Test
    public void roundPortRingSitsOnItsPanel() throws InterruptedException {
        List<Vector2D> section = Arrays.asList(new Vector2D(0, 0), new Vector2D(300, 0), new Vector2D(300, 200), new Vector2D(0, 200));
        BoxSizesSimple sizes = new BoxSizesSimple(new BoxSizesSimpleAttrs(Plane.YZ, section, section, 400.0, Plane.YZ, Collections.emptyList(), Arrays.asList(18.0, 18.0, 18.0, 18.0), 18.0, 18.0, Collections.emptyList(), Collections.emptyList(), 0.0, 0.0));
        // The port and the driver share panel 0 and the same in-panel position (0.2, -0.1). Only
        // the driver's hidden flag is false here, so it is not mirrored.
        List<Element> parts = Arrays.asList(new RoundPort("p", 0, 0.2, -0.1, 50.0, 150.0, 0.0, 18.0), new Speaker("s", 0, 0.2, -0.1, 100.0, 40.0, 10.0, false, 1.0));
        CabinetModel model = new CabinetModel(new SpeakerEnclosure(new PrineVioAttrs(1, sizes, Arrays.asList(parts), NONE, NONE, NONE)), null, null, null, null, Schedulers.trampoline());

        Vector3D ring = null;
        Vector3D driver = null;
        // If more than one child of a kind matched, the last one would win. If either kind were
        // missing, the asserts below would fail with a NullPointerException.
        for (Shape shape : model.getChildren()) {
            Vector3D at = shape.getTransform().transformPoint(new Vector3D(0.0, 0.0, 0.0, 7, null));
            if (shape instanceof ExtrudedShape) ring = at;
            if (shape instanceof ObjectModel) driver = at;
        }
        assertEquals(driver.getX(), ring.getX(), 1e-6);
        assertEquals(driver.getY(), ring.getY(), 1e-6);
        assertEquals(driver.getZ(), ring.getZ(), 1e-6);
    }
}
