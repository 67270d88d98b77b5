package app.chamber.layout.elements;

/**
 * Elements that expose an effective width.
 */
public interface HasWidth {
    /**
     * Brace widths may be tripled; slot and rectangular ports return their stored width.
     */
    double getWidth();
}
