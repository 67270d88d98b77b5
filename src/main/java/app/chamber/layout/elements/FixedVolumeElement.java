/*
 * Element with an empty id that is always enabled and whose getVolume returns the value passed in,
 * with no checks.
 */
package app.chamber.layout.elements;

/**
 * Element representing a fixed air volume contribution.
 */
public final class FixedVolumeElement extends Element {
    private final double fixedValue;

    public FixedVolumeElement(double value) {
        super("", true);
        this.fixedValue = value;
    }

    @Override
    public double getVolume() {
        return fixedValue;
    }
}
