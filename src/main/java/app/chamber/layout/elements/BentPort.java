/*
 * A Port that also stores a bend index and a BendType, passing every port figure to Port unchanged
 * so its volume follows Port's formula; it reports element code 100, where Port keeps Element's
 * code 0.
 */
package app.chamber.layout.elements;

/**
 * Bent port segment.
 */
public class BentPort extends Port {
    private final int bendIndex;
    private final BendType bendType;

    public enum BendType { L, Lab }

    public BentPort(
            String id,
            int number,
            int bendIndex,
            double portArea,
            double portLength,
            double endCorrection,
            double portDepth,
            BendType bendType
    ) {
        // Without a flared argument the port is not flared; enabled is left to Port's
        // seven-argument constructor, which sets it true.
        this(id, number, bendIndex, portArea, portLength, endCorrection, portDepth, bendType, false);
    }

    public BentPort(
            String id,
            int number,
            int bendIndex,
            double portArea,
            double portLength,
            double endCorrection,
            double portDepth,
            BendType bendType,
            boolean flared
    ) {
        super(id, number, portArea, portLength, endCorrection, portDepth, flared);
        this.bendIndex = bendIndex;
        this.bendType = bendType;
    }

    @Override
    public int getCode() {
        return 100;
    }

    public BendType getBend() {
        return bendType;
    }

    public int getBendIndex() {
        return bendIndex;
    }

    // Kotlin default arguments: bit 8 of mask leaves flared at false.
    public BentPort(String id, int number, int bendIndex, double portArea, double portLength, double endCorrection,
            double portDepth, BendType bendType, boolean flared, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Example: mask 256 with flared true yields flared false, while mask 0 passes flared
        // through as given.
        this(id, number, bendIndex, portArea, portLength, endCorrection, portDepth, bendType, (mask & 256) == 0 && flared);
    }
}
