/*
 * Builds chamber models on a 300 × 200 mm section with 18 mm walls. A plain BoxSizesSimple is
 * wrapped in SpeakerEnclosure to check the panel count and volumes. A bulkhead across the section
 * is checked for splitting the outlines, and BoxSizesExtruder for sharing the section between two
 * chambers by volume.
 */
package app.chamber.layout;

import static org.junit.Assert.assertEquals;

import app.geometry.Vector2D;
import app.graph.types.Dimension;
import app.graph.types.Plane;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class SpeakerEnclosureTest {

    // A 300 x 200 mm section 400 mm deep, 18 mm walls all round: 264 x 164 x 364 mm inside.
    private static final List<Vector2D> SECTION = Arrays.asList(new Vector2D(0, 0), new Vector2D(300, 0), new Vector2D(300, 200), new Vector2D(0, 200));
    private static final List<Double> WALLS = Arrays.asList(18.0, 18.0, 18.0, 18.0);
    /**
     * Four flags, all false, used for each of the enclosure's per-edge options.
     */
    private static final List<Boolean> NONE = Arrays.asList(false, false, false, false);

    @Test
    public void plainBoxHasSixPanelsAndItsVolumes() {
        BoxSizesSimple sizes = new BoxSizesSimple(new BoxSizesSimpleAttrs(Plane.YZ, SECTION, SECTION, 400.0, Plane.YZ, Collections.emptyList(), WALLS, 18.0, 18.0, Collections.emptyList(), Collections.emptyList(), 0.0, 0.0));
        ChamberSpec box = new SpeakerEnclosure(new PrineVioAttrs(1, sizes, Arrays.asList(Collections.emptyList()), NONE, NONE, NONE));

        assertEquals(6, box.getHosters().size());
        // 300 × 200 × 400 mm is 24e6 mm³, so getVolume is the outer volume in litres.
        assertEquals(24.0, box.getVolume(), 1e-9);
        // The free chamber is 264 × 164 × 364 mm = 15.76 litres.
        assertEquals(264.0 * 164.0 * 364.0 / 1e6, box.getVolumes().get(0), 1e-6);
        assertEquals(400.0, box.getExtrudeSize(), 0.0);
        assertEquals(4, box.getFoundationDown().size());
    }

    @Test
    public void bulkheadAcrossTheSectionGivesTwoChamberOutlines() {
        // one 18 mm bulkhead 100 mm up the section, on a plane other than the section's
        BoxSizesSimple sizes = new BoxSizesSimple(new BoxSizesSimpleAttrs(Plane.YZ, SECTION, SECTION, 400.0, Plane.XZ, Arrays.asList(100.0), WALLS, 18.0, 18.0, Arrays.asList(18.0), Collections.emptyList(), 0.0, 0.0));

        // One bulkhead position gives two chambers, each with its own outline and mass.
        assertEquals(2, sizes.getChamberOutlines().size());
        assertEquals(2, sizes.getDownMasses().size());
    }

    @Test
    public void extrudedChambersAcrossTheSectionShareItByVolume() {
        // 10 and 5 l side by side, split by an 18 mm bulkhead across the 300 x 200 mm section
        BoxSizesExtruder sizes = new BoxSizesExtruder(new BoxSizesExtruderAttrs(Plane.YZ, SECTION, SECTION, 400.0, Arrays.asList(10.0, 5.0), Plane.XY, Dimension.width, Arrays.asList(0, 1, 2, 3), WALLS, 18.0, 18.0, Arrays.asList(18.0), Collections.emptyList(), 0.0, 0.0));

        // Both chambers share the extrusion depth, so 10 l against 5 l makes the first section
        // area twice the second.
        assertEquals(2.0, Vector2D.helper.polygonArea(sizes.getUpperSegments().get(0)) / Vector2D.helper.polygonArea(sizes.getUpperSegments().get(1)), 0.01);
    }
}
