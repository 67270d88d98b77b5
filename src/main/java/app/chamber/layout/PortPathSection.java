/*
 * Holds ten values, all set once in the constructor, and compares them by value. Four of the
 * fields have getters. equals, hashCode and toString each cover all ten, so two sections are equal
 * only when every field matches.
 */
package app.chamber.layout;

public final class PortPathSection {
    private final int faceId;
    private final double startAngle;
    private final double endAngle;
    private final boolean edgesOrtho;
    private final double edgeWidth;
    private final double edgeWidthLength;
    private final double maxWidth;
    private final double maxWidthLength;
    private final boolean canContinue;
    private final int portIntersection;

    /**
     * Nothing is checked. Any angle, width or index, including NaN or a negative value, is stored
     * as given.
     */
    public PortPathSection(int faceId, double startAngle, double endAngle, boolean edgesOrtho, double edgeWidth, double edgeWidthLength, double maxWidth, double maxWidthLength, boolean canContinue, int portIntersection) {
        this.faceId = faceId;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.edgesOrtho = edgesOrtho;
        this.edgeWidth = edgeWidth;
        this.edgeWidthLength = edgeWidthLength;
        this.maxWidth = maxWidth;
        this.maxWidthLength = maxWidthLength;
        this.canContinue = canContinue;
        this.portIntersection = portIntersection;
    }

    /**
     * Only isEdgesOrtho, the two angles and maxWidthLength are exposed. faceId, edgeWidth,
     * edgeWidthLength, maxWidth, canContinue and portIntersection are read only by equals,
     * hashCode and toString.
     */
    public final boolean isEdgesOrtho() {
        return this.edgesOrtho;
    }

    public final double getEndAngle() {
        return this.endAngle;
    }

    public final double getMaxWidthLength() {
        return this.maxWidthLength;
    }

    public final double getStartAngle() {
        return this.startAngle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PortPathSection)) {
            return false;
        } else {
            PortPathSection other = (PortPathSection) o;
            // Ints and booleans are compared with !=. Doubles are boxed and compared with
            // Double.equals, so NaN equals NaN and 0.0 differs from -0.0.
            if (this.faceId != other.faceId) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(Double.valueOf(this.startAngle), other.startAngle)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(Double.valueOf(this.endAngle), other.endAngle)) {
                return false;
            } else if (this.edgesOrtho != other.edgesOrtho) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(Double.valueOf(this.edgeWidth), other.edgeWidth)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(Double.valueOf(this.edgeWidthLength), other.edgeWidthLength)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(Double.valueOf(this.maxWidth), other.maxWidth)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(Double.valueOf(this.maxWidthLength), other.maxWidthLength)) {
                return false;
            } else if (this.canContinue != other.canContinue) {
                return false;
            } else if (this.portIntersection != other.portIntersection) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Mixes the fields in declaration order with multiplier 31, counting booleans as 1 or 0
        // and letting int overflow wrap. It uses the same ten fields as equals, so equal sections
        // hash alike.
        int result = this.faceId * 31 + Double.hashCode(this.startAngle);
        result = (result * 31 + Double.hashCode(this.endAngle)) * 31;
        result = (result + (this.edgesOrtho ? 1 : 0)) * 31 + Double.hashCode(this.edgeWidth);
        result = (result * 31 + Double.hashCode(this.edgeWidthLength)) * 31 + Double.hashCode(this.maxWidth);
        result = (result * 31 + Double.hashCode(this.maxWidthLength)) * 31 + (this.canContinue ? 1 : 0);
        return result * 31 + this.portIntersection;
    }

    @Override
    public String toString() {
        // Prints every field, including those with no getter, in declaration order.
        return "PortPathSection(faceId=" + this.faceId + ", startAngle=" + this.startAngle + ", endAngle=" + this.endAngle + ", edgesOrtho=" + this.edgesOrtho + ", edgeWidth=" + this.edgeWidth + ", edgeWidthLength=" + this.edgeWidthLength + ", maxWidth=" + this.maxWidth + ", maxWidthLength=" + this.maxWidthLength + ", canContinue=" + this.canContinue + ", portIntersection=" + this.portIntersection + ")";
    }
}
