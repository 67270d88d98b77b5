/*
 * Checks that BoxSizesExtruder solves the free dimension of a 300 × 200 mm section with 18 mm
 * walls so that the inside holds 20 litres.
 */
package app.chamber.layout;

import static org.junit.Assert.assertEquals;

import app.geometry.Vector2D;
import app.graph.types.Dimension;
import app.graph.types.Plane;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ChamberSolveTest {

    // A 300 x 200 mm section with 18 mm walls all round: 264 x 164 mm inside.
    private static final List<Vector2D> SECTION = Arrays.asList(new Vector2D(0, 0), new Vector2D(300, 0), new Vector2D(300, 200), new Vector2D(0, 200));
    /**
     * One wall thickness for each of the four section edges.
     */
    private static final List<Double> WALLS = Arrays.asList(18.0, 18.0, 18.0, 18.0);

    @Test
    public void widenedSectionHoldsTwentyLitresOverAGivenDepth() {
        BoxSizesExtruderAttrs attrs = new BoxSizesExtruderAttrs(Plane.YZ, Arrays.asList(20.0), SECTION, Dimension.height, WALLS, 18.0, 18.0);
        // The 500 mm height is fixed, leaving 500 − 36 = 464 mm inside.
        attrs.setHeight(500.0);
        attrs.setExtrudeIndices(Arrays.asList(0, 3, 1, 2));

        BoxSizesExtruder sizes = new BoxSizesExtruder(attrs);

        // 464 mm inside between the 18 mm ends: 20 L needs 20e6 / 464 / 164 = 262.83 mm inside.
        List<Vector2D> inner = sizes.getUpperSegments().get(0);
        assertEquals(20.0, Vector2D.helper.polygonArea(inner) * 464.0 / 1e6, 0.05);
        // The solved outer size is 262.83 + 36 = 298.83 mm.
        assertEquals(20e6 / 464.0 / 164.0 + 36.0, sizes.getDown().get(1).getX(), 0.1);
    }

    @Test
    public void depthOfAFixedSectionForTwentyLitres() {
        BoxSizesExtruder sizes = new BoxSizesExtruder(new BoxSizesExtruderAttrs(Plane.YZ, Arrays.asList(20.0), SECTION, Dimension.width, WALLS, 18.0, 18.0));

        // 20e6 / (264 × 164) = 461.94 mm inside, plus two 18 mm walls, gives an outer depth of
        // 497.94 mm.
        assertEquals(36.0 + 20e6 / (264.0 * 164.0), sizes.getExtrudeSize(), 1e-9);
    }
}
