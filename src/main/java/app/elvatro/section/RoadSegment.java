/*
 * Reads the bend geometry that CurvedRoad tiles against. After SimpleFlap's constructor, this
 * constructor finds the neighbor face across the bend edge, solves the bend height from the
 * thickness and measures the partner edge at two offsets. It also fillets the polygon's render
 * points at that edge into inner and outer quads and registers the outer one with the polygon as a
 * distance projection. Without a polygon, all values stay 0 and both edge lists stay empty.
 */
package app.elvatro.section;

import app.geometry.Vector2D;
import app.chamber.layout.ChamberCountProvider;
import app.chamber.layout.PolylineDistance;
import app.chamber.layout.elements.BentPort;
import app.torrorix.OffsetPolygon;
import com.ralderia.classes.util.ListExtKt;
import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Objects;

public class RoadSegment extends SimpleFlap {

    /**
     * Bend index from the port; it selects the neighbor, its partner edge and the render points s1
     * and s2.
     */
    private final int index;
    private List<Vector2D> leftEdges;
    private List<Vector2D> rightEdges;

    private double bendHeight;
    private double innerLength;
    private double outerLength;

    public RoadSegment(BentPort info, OffsetPolygon polygon, ChamberCountProvider countProvider) {
        super(info, false, polygon, countProvider);

        index = info.getBendIndex();
        leftEdges = CollectionsKt.emptyList();
        rightEdges = CollectionsKt.emptyList();

        if (polygon != null) {
            OffsetPolygon neighbor = polygon.getNeighbors().get(index);
            // Throws NullPointerException at once when the bend has no neighbor.
            Objects.requireNonNull(neighbor);
            bendHeight = neighbor.solveEdgeOffset(polygon.getPartnerIndices().get(index), getThickness());

            // Partner edge length at half the bend height and at the bend height plus the width;
            // exposed through getStartOffset and getEndOffset.
            innerLength = neighbor.computeSegmentLength(polygon.getPartnerIndices().get(index), bendHeight / 2);
            outerLength = neighbor.computeSegmentLength(polygon.getPartnerIndices().get(index), bendHeight + getWidth());

            Vector2D s1 = ListExtKt.getWrapped(polygon.getRenderPoints(), index);
            Vector2D s2 = ListExtKt.getWrapped(polygon.getRenderPoints(), index + 1);

            // Fillet ends of the edge, offset by the bend height and by the bend height plus the width
            kotlin.Pair<Vector2D, Vector2D> leftEdge = Vector2D.Companion.computeFilletEnds(
                    s1, s2,
                    ListExtKt.getWrapped(polygon.getRenderPoints(), index - 1),
                    ListExtKt.getWrapped(polygon.getRenderPoints(), index + 2),
                    bendHeight);

            kotlin.Pair<Vector2D, Vector2D> rightEdge = Vector2D.Companion.computeFilletEnds(
                    s1, s2,
                    ListExtKt.getWrapped(polygon.getRenderPoints(), index - 1),
                    ListExtKt.getWrapped(polygon.getRenderPoints(), index + 2),
                    getWidth() + bendHeight);

            // Both fillets must succeed; otherwise the lists stay empty and no projection is
            // added.
            if (leftEdge != null && rightEdge != null) {
                // The order s1, s2, second, first closes each quad by walking back along the
                // offset edge.
                leftEdges = CollectionsKt.listOf(s1, s2, leftEdge.getSecond(), leftEdge.getFirst());
                rightEdges = CollectionsKt.listOf(s1, s2, rightEdge.getSecond(), rightEdge.getFirst());
                polygon.addProjection(new PolylineDistance(0, rightEdges));
            }
        }
    }


    public final int getIndex() {
        return this.index;
    }

    public final double getEndOffset() {
        return this.outerLength;
    }

    public final double getStartOffset() {
        return this.innerLength;
    }

    public final double getHeight() {
        return this.bendHeight;
    }

}
