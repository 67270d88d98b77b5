/*
 * Reads a port's area, length, end correction, depth and flared flag once, at construction, into
 * final fields, and exposes them under several names. isValid accepts a section only when width,
 * height and depth are all positive; the offset may be zero or negative. Many getters are aliases,
 * so several names return the same stored value.
 */
package app.elvatro.section;

import app.torrorix.OffsetPolygon;
import app.chamber.layout.elements.Port;

import kotlin.jvm.internal.Intrinsics;

public class ElvaTroSection extends BaseFlap {
    private final double width;
    private final double height;
    private final double offset;
    private final double depth;
    private final boolean inverted;

    public ElvaTroSection(Port info, OffsetPolygon offsetPolygon) {
        super(info, offsetPolygon);
        // This null check on info runs only after the super constructor has already been given
        // info.
        Intrinsics.checkNotNullParameter(info, "info");
        this.width = info.getPortArea();
        this.height = info.getPortLength();
        this.offset = info.getEndCorrection();
        this.depth = info.getPortDepth();
        this.inverted = info.getFlared();
    }

    // The panel nodes' name for the end correction.
    public double getDistance() {
        return this.offset;
    }

    public final double getOffset2() {
        return this.offset;
    }

    public final boolean isInverted() {
        return this.inverted;
    }

    @Override
    public boolean isValid() {
        // Example: width 10, height 0 and depth 3 fails because height is not above zero. The
        // offset is not checked.
        return this.width > 0.0 && this.height > 0.0 && this.depth > 0.0;
    }

    public final double getWidth2() {
        return this.width;
    }

    public final double getHeight2() {
        return this.height;
    }

    public final double getDepth() {
        return this.depth;
    }

    // The ports' builders fill the port depth with the board thickness and the end correction
    // with the recess depth; the bent and rectangular sections read them under these names.
    public final double getWallThickness() {
        return this.depth;
    }

    public final double getThickness() {
        return this.depth;
    }

    public double getWidth() {
        // Returns depth, not width; the width field is read through getWidth2.
        return this.depth;
    }

    public final double getTotalDepth() {
        return this.height;
    }

    public final double getTotalLength() {
        return this.height;
    }

    public final double getRecessDepth() {
        return this.offset;
    }

    public final double getOffsetSum() {
        return this.offset;
    }

    public final boolean isMirrored() {
        return this.inverted;
    }
}
