package app.chamber.layout.elements;

/**
 * Returns twice the element's surface area.
 */
public final class SurfaceAreaUtilsKt {
    /**
     * For a Speaker this gives back its full width: half width 60 yields 120.
     */
    public static final double doubleSurfaceArea(HasSurfaceArea $this$doubleSurfaceArea) {
        return $this$doubleSurfaceArea.getSurfaceArea() * 2.0;
    }
}
