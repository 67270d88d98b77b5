/*
 * A Port reporting a section width, depth, height and index, built only through a protected
 * no-argument constructor.
 */
package app.chamber.layout.elements;

/**
 * Slot port aligned to a panel section.
 */
public class SlotPort extends Port implements HasWidth {
    private int sectionIndex;
    private double sectionDepth;
    private double sectionWidth;
    private double sectionHeight;

    @Override
    public double getWidth() {
        return sectionWidth;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public double getSectionHeight() {
        return sectionHeight;
    }

    public double getSectionDepth() {
        return sectionDepth;
    }

    protected SlotPort() {
        // All port figures are zero, the id is null and the port is disabled; the section fields
        // keep Java's default 0.
        super(null, 0, 0.0, 0.0, 0.0, 0.0, false, false);
    }
}
