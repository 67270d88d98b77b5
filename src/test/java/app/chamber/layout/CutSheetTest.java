package app.chamber.layout;

import static org.junit.Assert.assertEquals;

import app.geometry.Vector2D;
import app.graph.types.Plane;
import app.torrorix.OffsetPolygon;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class CutSheetTest {

    // A 300 x 200 x 400 mm box of 18 mm board: front and back own the corners, top and bottom
    // lie on the four walls.
    @Test
    public void plainBoxCutList() {
        List<Vector2D> section = Arrays.asList(new Vector2D(0, 0), new Vector2D(300, 0), new Vector2D(300, 200), new Vector2D(0, 200));
        List<Boolean> ends = Arrays.asList(true, true, true, true);
        BoxChamberAttrs attrs = new BoxChamberAttrs(section, Plane.XZ, 0.0, 400.0, Arrays.asList(18.0, 18.0, 18.0, 18.0), 18.0, 18.0,
                Arrays.asList(true, false, true, false), ends, ends, Collections.emptyList());

        ShapeLayout layout = new ShapeLayout(0, attrs, () -> 0);

        List<String> sizes = new ArrayList<>();
        for (OffsetPolygon panel : layout.getSegments()) {
            List<Vector2D> outline = panel.getPoints();
            double a = outline.get(2).getX() - outline.get(0).getX();
            double b = outline.get(2).getY() - outline.get(0).getY();
            sizes.add(Math.round(Math.max(a, b)) + "x" + Math.round(Math.min(a, b)) + "x" + Math.round(panel.getThickness()));
        }
        // Walls 300 and 200 - 2 x 18 wide, 400 - 2 x 18 high; top and bottom the full 300 x 200.
        assertEquals(Arrays.asList("364x300x18", "364x164x18", "364x300x18", "364x164x18", "300x200x18", "300x200x18"), sizes);
    }
}
