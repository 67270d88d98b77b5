/*
 * Checks the polygon helpers: splitting by area ratios and by cut positions, dropping collinear
 * points, and the union of two round cut-outs whose outlines cross near a vertex. Each result is
 * checked through polygon areas, point coordinates or containment.
 */
package app.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class PolylineSplitTest {

    @Test
    public void trapezoidSplitInHalvesByAreaAlongY() {
        // Base 10, top 6, height 4: area 32. The cut at height h leaves (10 + 10 - h) / 2 * h = 16
        // below, so h = 10 - sqrt(68).
        List<Vector2D> trapezoid = Arrays.asList(new Vector2D(0, 0), new Vector2D(10, 0), new Vector2D(8, 4), new Vector2D(2, 4));

        // The flag true cuts along Y, as the test name says.
        List<List<Vector2D>> pieces = PolylineKt.splitByRatios(trapezoid, Arrays.asList(0.5, 0.5), true);

        assertEquals(2, pieces.size());
        assertEquals(16.0, Vector2D.helper.polygonArea(pieces.get(0)), 1e-6);
        assertEquals(16.0, Vector2D.helper.polygonArea(pieces.get(1)), 1e-6);
        // 10 − √68 ≈ 1.754; the lower piece's first point lies on the cut.
        assertEquals(10.0 - Math.sqrt(68.0), pieces.get(0).get(0).getY(), 1e-6);
    }

    @Test
    public void rectangleSplitByValuesAlongX() {
        List<Vector2D> rectangle = Arrays.asList(new Vector2D(0, 2), new Vector2D(10, 2), new Vector2D(10, 6), new Vector2D(0, 6));

        // The values are cut positions along X, the last being the far edge: pieces 0–4 and 4–10,
        // 4 high, so 16 and 24.
        List<List<Vector2D>> pieces = PolylineKt.splitByValues(rectangle, Arrays.asList(4.0, 10.0), false);

        assertEquals(2, pieces.size());
        assertEquals(16.0, Vector2D.helper.polygonArea(pieces.get(0)), 1e-6);
        assertEquals(24.0, Vector2D.helper.polygonArea(pieces.get(1)), 1e-6);
    }

    @Test
    public void removeCollinearDropsAFirstPointInTheMiddleOfAnEdge() {
        List<Vector2D> square = Arrays.asList(new Vector2D(5, 0), new Vector2D(10, 0), new Vector2D(10, 10), new Vector2D(0, 10), new Vector2D(0, 0));

        // (5, 0) lies between (0, 0) at the end and (10, 0), so the wrap-around edge counts.
        List<Vector2D> corners = PolylineKt.removeCollinear(square);

        assertEquals(Arrays.asList(new Vector2D(10, 0), new Vector2D(10, 10), new Vector2D(0, 10), new Vector2D(0, 0)), corners);
    }

    @Test
    public void unionOfOverlappingRoundCutOutsCoversBoth() {
        // The second cut-out crosses the first's outline 0.004 from its own vertex (9.39, 18.67),
        // at a t below epsilon on its side edge.
        Polygon cutOut = new CirclePolygon(21.0, new Vector3D(0.0, 0.0, 0.0), 32);

        cutOut.union(new CirclePolygon(29.0, new Vector3D(5.0, 0.0, -10.0), 32), false, ToleranceKt.getEpsilon());

        // (30, 0, −10) is 25 from the second centre, inside its radius 29, but about 31.6 from the
        // first, outside radius 21, so only the union covers it.
        assertTrue(cutOut.containsPoint(new Vector3D(30.0, 0.0, -10.0), null, ToleranceKt.getEpsilon()));
        // (0, 0, 20) is 20 from the first centre, inside 21, and about 30.4 from the second,
        // outside 29.
        assertTrue(cutOut.containsPoint(new Vector3D(0.0, 0.0, 20.0), null, ToleranceKt.getEpsilon()));
    }
}
