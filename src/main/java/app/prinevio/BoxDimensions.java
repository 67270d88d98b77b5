/*
 * Immutable value holding a speaker's cut-out, depth, magnet diameter and displaced volume,
 * together with the chamber layout and drive type. applySpeakerMounts reads it to build Speaker
 * elements and to choose between plain and isobaric mounting. Equality and hashing cover all six
 * fields, and every getter, including the aliases, returns one of those six fields without
 * computing anything.
 */
package app.prinevio;

import app.graph.types.ChamberLayout2;
import app.graph.types.DriveType;

import kotlin.jvm.internal.Intrinsics;

public final class BoxDimensions {
    private final double cutOut;
    private final double depth;
    private final double dv;
    private final double magnetDiam;
    private final DriveType subType;
    private final ChamberLayout2 type;

    /**
     * Arguments map in order to cutOut, depth, magnetDiam and dv, and the layout and drive type
     * must be non-null.
     */
    public BoxDimensions(double d, double d2, double d3, double d4, ChamberLayout2 chamberLayout2, DriveType driveType) {
        Intrinsics.checkNotNullParameter(chamberLayout2, "type");
        Intrinsics.checkNotNullParameter(driveType, "subType");
        this.cutOut = d;
        this.depth = d2;
        this.magnetDiam = d3;
        this.dv = d4;
        this.type = chamberLayout2;
        this.subType = driveType;
    }

    public final double getCutOut() {
        return this.cutOut;
    }

    public final double getDepth() {
        return this.depth;
    }

    public final double getDv() {
        return this.dv;
    }

    public final double getMagnetDiam() {
        return this.magnetDiam;
    }

    public final DriveType getSubType() {
        return this.subType;
    }

    public final ChamberLayout2 getType() {
        return this.type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoxDimensions)) {
            return false;
        }
        BoxDimensions boxDimensions = (BoxDimensions) obj;
        // Doubles are compared as boxed Double values, so NaN equals NaN while 0.0 and -0.0
        // differ; this matches the Double.hashCode calls in hashCode.
        return Intrinsics.areEqual(Double.valueOf(this.cutOut), Double.valueOf(boxDimensions.cutOut)) && Intrinsics.areEqual(Double.valueOf(this.depth), Double.valueOf(boxDimensions.depth)) && Intrinsics.areEqual(Double.valueOf(this.magnetDiam), Double.valueOf(boxDimensions.magnetDiam)) && Intrinsics.areEqual(Double.valueOf(this.dv), Double.valueOf(boxDimensions.dv)) && this.type == boxDimensions.type && this.subType == boxDimensions.subType;
    }

    public int hashCode() {
        return (((((((((Double.hashCode(this.cutOut) * 31) + Double.hashCode(this.depth)) * 31) + Double.hashCode(this.magnetDiam)) * 31) + Double.hashCode(this.dv)) * 31) + this.type.hashCode()) * 31) + this.subType.hashCode();
    }

    /**
     * The printed label is SpeakerDimensions, not the class name.
     */
    public String toString() {
        return "SpeakerDimensions(cutOut=" + this.cutOut + ", depth=" + this.depth + ", magnetDiam=" + this.magnetDiam + ", dv=" + this.dv + ", type=" + this.type + ", subType=" + this.subType + ')';
    }

    // The names the box models read these fields under: the speaker's frame (cut-out and depth),
    // its magnet, its displaced volume, the chamber layout and the drive type.
    public final double getFrameWidth() {
        return this.cutOut;
    }

    public final double getFrameHeight() {
        return this.depth;
    }

    public final double getMagnetDepth() {
        return this.magnetDiam;
    }

    public final double getAirVolume() {
        return this.dv;
    }

    public final ChamberLayout2 getChamberLayout() {
        return this.type;
    }

    public final DriveType getDriveType() {
        return this.subType;
    }

    /**
     * Further aliases: getBoardThickness and getWidth return cutOut, getDiameter and getHeight
     * return depth, getBreadth returns magnetDiam, getLength returns dv and getConfig returns
     * type. Each field is therefore reachable under several names, and none of these getters has
     * storage of its own.
     */
    public final double getBoardThickness() {
        return this.cutOut;
    }

    public final double getDiameter() {
        return this.depth;
    }

    public final double getBreadth() {
        return this.magnetDiam;
    }

    public final double getLength() {
        return this.dv;
    }

    public final double getWidth() {
        return this.cutOut;
    }

    public final double getHeight() {
        return this.depth;
    }

    public final ChamberLayout2 getConfig() {
        return this.type;
    }
}
