package app.chamber.layout;

import app.geometry.Vector2D;
import app.graph.types.Plane;

import java.util.List;

/**
 * Getters only; BoxSizesSimple fills the derived masses, positions and sections while it is being
 * constructed.
 */
public interface BoxSizes {
    Plane getCutSet();
    Plane getBulkHeadCutset();
    List<Vector2D> getUp();
    List<Vector2D> getDown();
    double getExtrudeSize();
    List<Double> getBulkheadPositions();
    List<Double> getBulkheadMaterials();
    List<Double> getDownMasses();
    List<List<Vector2D>> getDownSections();
    double getUpMaterial();
    double getDownMaterial();

    List<Double> getMaterials();

    // The enclosure's names: the outline, the chamber volumes, the bulkhead cut set and the
    // chamber outlines of side-by-side chambers.
    default List<Vector2D> getOutline() {
        return getUp();
    }

    default List<Double> getMaterials2() {
        return getDownMasses();
    }

    default Plane getChamberCutSet() {
        return getBulkHeadCutset();
    }

    default List<List<Vector2D>> getChamberOutlines() {
        return getDownSections();
    }
}
