package app.chamber.layout.elements;

/**
 * Elements exposing a surface area.
 */
public interface HasSurfaceArea {
    /**
     * Implementers return a linear value here: half width, radius or half length.
     */
    double getSurfaceArea();
}
