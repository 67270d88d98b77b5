/*
 * A circular Port whose area is π times the squared half-diameter and which is always flared; the
 * radius serves as its surface area, while outer and inner diameters are stored apart from the
 * area.
 */
package app.chamber.layout.elements;

/**
 * Circular bass reflex port.
 */
public class RoundPort extends Port implements HasSurfaceArea {
    private final double innerDiameter;
    private final double radius;
    private final double outerDiameter;

    public RoundPort(
            String id,
            int number,
            double outerDiameter,
            double innerDiameter,
            double diameter,
            double portLength,
            double endCorrection,
            double portDepth
    ) {
        this(id, number, outerDiameter, innerDiameter, diameter, portLength, endCorrection, portDepth, true);
    }

    public RoundPort(
            String id,
            int number,
            double outerDiameter,
            double innerDiameter,
            double diameter,
            double portLength,
            double endCorrection,
            double portDepth,
            boolean enabled
    ) {
        // Example: diameter 100 gives π × 50 × 50 ≈ 7853.98 as the port area; flared is passed as
        // true because no constructor takes it.
        super(id, number, Math.PI * diameter / 2 * diameter / 2, portLength, endCorrection, portDepth, true, enabled);
        this.outerDiameter = outerDiameter;
        this.innerDiameter = innerDiameter;
        this.radius = diameter / 2;
    }

    public double getOuterDiameter() {
        return outerDiameter;
    }

    public double getInnerDiameter() {
        return innerDiameter;
    }

    @Override
    public double getSurfaceArea() {
        // Returns diameter / 2, so doubleSurfaceArea gives back the diameter; example: diameter
        // 100 yields 50.
        return radius;
    }

    // Kotlin default arguments: bit 8 of mask leaves enabled at its default, true.
    public RoundPort(String id, int number, double outerDiameter, double innerDiameter, double diameter, double portLength,
            double endCorrection, double portDepth, boolean enabled, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Example: mask 256 with enabled false still yields an enabled port.
        this(id, number, outerDiameter, innerDiameter, diameter, portLength, endCorrection, portDepth, (mask & 256) != 0 || enabled);
    }
}
