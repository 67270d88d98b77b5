/*
 * Immutable port description: five double measurements and three enum kinds, with value equality
 * over all eight fields. The constructor rejects a null type, rectType or subType, so the enum
 * getters never return null. The getters after toString return the same fields under the names the
 * box models use, and several fields have two names.
 */
package app.prinevio;

import app.graph.types.DuctType;
import app.graph.types.EdgeShape;
import app.graph.types.MountType2;

import kotlin.jvm.internal.Intrinsics;

public final class PortDimensions {
    private final double height;
    private final double length;
    private final double matWidth;
    private final double outside;
    private final EdgeShape type;
    private final MountType2 rectType;
    private final DuctType subType;
    private final double width;

    /**
     * Parameter order is matWidth, width, height, length, outside, then the enums, which differs
     * from the field declaration order, so positional calls must follow this signature.
     */
    public PortDimensions(double matWidth, double width, double height, double length, double outside, EdgeShape type, MountType2 rectType, DuctType subType) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(rectType, "rectType");
        Intrinsics.checkNotNullParameter(subType, "subType");
        this.matWidth = matWidth;
        this.width = width;
        this.height = height;
        this.length = length;
        this.outside = outside;
        this.type = type;
        this.rectType = rectType;
        this.subType = subType;
    }

    public final double getHeight() {
        return this.height;
    }

    public final double getLength() {
        return this.length;
    }

    public final double getMatWidth() {
        return this.matWidth;
    }

    public final double getOutside() {
        return this.outside;
    }

    public final MountType2 getRectType() {
        return this.rectType;
    }

    public final DuctType getSubType() {
        return this.subType;
    }

    public final EdgeShape getType() {
        return this.type;
    }

    public final double getWidth() {
        return this.width;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PortDimensions)) {
            return false;
        }
        PortDimensions that = (PortDimensions) other;
        // Doubles are compared as boxed Double, where NaN equals NaN and 0.0 differs from -0.0;
        // the enums are compared by reference, which is exact for enum constants.
        return !Intrinsics.areEqual(Double.valueOf(this.matWidth), Double.valueOf(that.matWidth)) ? false : !Intrinsics.areEqual(Double.valueOf(this.width), Double.valueOf(that.width)) ? false : !Intrinsics.areEqual(Double.valueOf(this.height), Double.valueOf(that.height)) ? false : !Intrinsics.areEqual(Double.valueOf(this.length), Double.valueOf(that.length)) ? false : !Intrinsics.areEqual(Double.valueOf(this.outside), Double.valueOf(that.outside)) ? false : this.type != that.type ? false : this.rectType != that.rectType ? false : this.subType == that.subType;
    }

    @Override
    public int hashCode() {
        // Enum hashCode is identity-based, so this hash can differ between runs and should not be
        // stored or compared across processes.
        return (((((((((((((Double.hashCode(this.matWidth) * 31) + Double.hashCode(this.width)) * 31) + Double.hashCode(this.height)) * 31) + Double.hashCode(this.length)) * 31) + Double.hashCode(this.outside)) * 31) + this.type.hashCode()) * 31) + this.rectType.hashCode()) * 31) + this.subType.hashCode();
    }

    @Override
    public String toString() {
        return "PortDimensions(matWidth=" + this.matWidth + ", width=" + this.width + ", height=" + this.height + ", length=" + this.length + ", outside=" + this.outside + ", type=" + this.type + ", rectType=" + this.rectType + ", subType=" + this.subType + ')';
    }

    // The names the box models read these fields under: the port's cross-section (width, height),
    // its length, the part outside the box, the wall thickness and the three kinds.
    public final EdgeShape getShape() {
        return this.type;
    }

    public final MountType2 getMountType() {
        return this.rectType;
    }

    public final DuctType getDuctType() {
        return this.subType;
    }

    /**
     * getDuct and getDuctType read the same field.
     */
    public final DuctType getDuct() {
        return this.subType;
    }

    public final double getDepth() {
        // getDepth and getLayers both return outside, not length; length is read through
        // getBreadth.
        return this.outside;
    }

    public final double getThickness() {
        return this.matWidth;
    }

    public final double getBoardThickness() {
        // getBoardThickness returns width, while matWidth is read through getThickness.
        return this.width;
    }

    public final double getDiameter() {
        // getDiameter is the stored height unchanged; nothing is derived from width.
        return this.height;
    }

    public final double getBreadth() {
        return this.length;
    }

    public final double getLayers() {
        return this.outside;
    }
}
