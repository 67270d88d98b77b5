/*
 * A passive radiator with frame size, magnet mass and air volume, mounted as
 * MountType.passiveRadiator. Its volume is the given air volume as is, and its surface area is
 * half the given length, so doubleSurfaceArea recovers the length.
 */
package app.chamber.layout.elements;

import app.graph.types.MountType;

/**
 * Represents a passive radiator.
 */
public class PassiveRadiator extends TypedElement implements HasSurfaceArea {
    private final double frameWidth;
    private final double frameHeight;
    private final double magnetMass;
    private final double airVolume;
    private final double halfLength;

    public PassiveRadiator(
            String id,
            int number,
            double frameWidth,
            double frameHeight,
            double length,
            double magnetMass,
            double airVolume
    ) {
        // Without an enabled argument the radiator is enabled.
        this(id, number, frameWidth, frameHeight, length, magnetMass, airVolume, true);
    }

    public PassiveRadiator(
            String id,
            int number,
            double frameWidth,
            double frameHeight,
            double length,
            double magnetMass,
            double airVolume,
            boolean enabled
    ) {
        super(id, number, MountType.passiveRadiator, enabled);
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.magnetMass = magnetMass;
        this.airVolume = airVolume;
        // Only half the length is kept; example: length 200 stores 100, which getSurfaceArea
        // returns and doubleSurfaceArea turns back into 200.
        this.halfLength = length / 2.0;
    }

    @Override
    public double getVolume() {
        // airVolume is returned with no sign or range check, so getVolume and getAirVolume always
        // agree.
        return airVolume;
    }

    @Override
    public double getSurfaceArea() {
        return halfLength;
    }

    public double getMagnetMass() {
        return magnetMass;
    }

    public double getAirVolume() {
        return airVolume;
    }

    public double getFrameWidth() {
        return frameWidth;
    }

    public double getFrameHeight() {
        return frameHeight;
    }

    // Kotlin default arguments: bit 7 of mask leaves enabled at its default, true.
    public PassiveRadiator(String id, int number, double frameWidth, double frameHeight, double length, double magnetMass,
            double airVolume, boolean enabled, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Example: mask 128 with enabled false still builds an enabled radiator; mask 0 passes
        // enabled through.
        this(id, number, frameWidth, frameHeight, length, magnetMass, airVolume, (mask & 128) != 0 || enabled);
    }
}
