/*
 * A bass reflex port registered as MountType.port that stores area, length, end correction, depth
 * and flare; its volume is the area times length minus end correction, divided by one million, and
 * it keeps Element's code 0.
 */
package app.chamber.layout.elements;

import app.graph.types.MountType;

/**
 * Represents a generic bass reflex port.
 */
public class Port extends TypedElement {
    private final double portArea;
    private final double portLength;
    private final double portDepth;
    private final double endCorrection;
    private final boolean flared;

    public Port(
            String id,
            int number,
            double portArea,
            double portLength,
            double endCorrection,
            double portDepth,
            boolean flared
    ) {
        // The shorter constructor leaves the port enabled.
        this(id, number, portArea, portLength, endCorrection, portDepth, flared, true);
    }

    public Port(
            String id,
            int number,
            double portArea,
            double portLength,
            double endCorrection,
            double portDepth,
            boolean flared,
            boolean enabled
    ) {
        super(id, number, MountType.port, enabled);
        this.portArea = portArea;
        this.portLength = portLength;
        this.endCorrection = endCorrection;
        this.portDepth = portDepth;
        this.flared = flared;
    }

    @Override
    public double getVolume() {
        // Example: area 5000, length 250, end correction 50 gives 5000 × 200 / 1,000,000 = 1.0; an
        // end correction above the length makes the result negative.
        return portArea * (portLength - endCorrection) / 1000000.0;
    }

    public double getPortArea() {
        return portArea;
    }

    public double getPortLength() {
        return portLength;
    }

    public double getPortDepth() {
        return portDepth;
    }

    public double getEndCorrection() {
        return endCorrection;
    }

    public boolean getFlared() {
        return flared;
    }
}
