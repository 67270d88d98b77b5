/*
 * A Port whose area is rectangle width times height; it also stores a corner radius and a length
 * that do not enter the area, and reports the rectangle width as its HasWidth width.
 */
package app.chamber.layout.elements;

/**
 * Rectangular port defined by width and height.
 */
public class RectangularPort extends Port implements HasWidth {
    private final double rectWidth;
    private final double rectHeight;
    private final double cornerRadius;
    private final double rectLength;

    /**
     * Argument order matters: corner radius and rectangle length come before width and height, and
     * all are doubles, so a swap still compiles.
     */
    public RectangularPort(
            String id,
            int number,
            double cornerRadius,
            double rectLength,
            double rectWidth,
            double rectHeight,
            double portLength,
            double endCorrection,
            double portDepth
    ) {
        // The short form builds an unflared, enabled port.
        this(id, number, cornerRadius, rectLength, rectWidth, rectHeight, portLength, endCorrection, portDepth, false, true);
    }

    public RectangularPort(
            String id,
            int number,
            double cornerRadius,
            double rectLength,
            double rectWidth,
            double rectHeight,
            double portLength,
            double endCorrection,
            double portDepth,
            boolean flared,
            boolean enabled
    ) {
        // Example: width 100 and height 50 give a port area of 5000, which Port then uses for
        // volume.
        super(id, number, rectWidth * rectHeight, portLength, endCorrection, portDepth, flared, enabled);
        this.rectWidth = rectWidth;
        this.rectHeight = rectHeight;
        this.cornerRadius = cornerRadius;
        this.rectLength = rectLength;
    }

    @Override
    public double getWidth() {
        return rectWidth;
    }

    public double getRectHeight() {
        return rectHeight;
    }

    public double getCornerRadius() {
        return cornerRadius;
    }

    public double getRectLength() {
        return rectLength;
    }

    // Kotlin default arguments: bit 9 of mask leaves flared at false, bit 10 enabled at true.
    public RectangularPort(String id, int number, double cornerRadius, double rectLength, double rectWidth, double rectHeight,
            double portLength, double endCorrection, double portDepth, boolean flared, boolean enabled, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Example: mask 1536 with flared true and enabled false yields flared false and enabled
        // true; mask 0 passes both through.
        this(id, number, cornerRadius, rectLength, rectWidth, rectHeight, portLength, endCorrection, portDepth,
                (mask & 512) == 0 && flared, (mask & 1024) != 0 || enabled);
    }
}
