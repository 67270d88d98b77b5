package app.elvatro.section;

import app.torrorix.TorroRixItem;
import app.torrorix.TorroRixObjectProjectionDrawing;
import app.torrorix.NearestBoundsFinder;
import app.torrorix.Shape;

import java.util.List;

/**
 * In Enclosure, getSegments lists any earlier segments, then four walls and the back panel;
 * buildRoutes returns at most two items.
 */
public interface Routable extends Component {

    /**
     * Holds the segments of a path.
     *
     * This property stores the segments, represented as shapes, that define a graphical or geometric structure.
     *
     * Type: List<Shape>
     */
    List<? extends Shape> getSegments();

    /**
     * Calculates and returns the route items for this node, based on the provided nearest bounds provider.
     *
     * @param provider The provider used to find the nearest bounds for routing.
     * @param contour The projected drawing the routes start from.
     * @return A list of route items.
     */
    List<TorroRixItem> buildRoutes(NearestBoundsFinder provider, TorroRixObjectProjectionDrawing contour);
}
