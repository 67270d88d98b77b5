/*
 * Carries a mutable bundle of sixteen values: dir and nine named points as Vector2D, plus lengths
 * and volume figures as doubles, each with a getter and a setter. Callers either pass every value
 * or use the no-argument constructor, which routes through the masked constructor so that each
 * field starts at a default. Vector fields stay non-null from construction on, because the
 * constructor and every vector setter check their argument. equals, hashCode and toString each
 * walk all sixteen fields in declaration order, so two instances are equal only when every field
 * matches.
 */
package app.elvatro.section;

import app.geometry.Vector2D;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class ElvaTroLSectionAttrs {
    /**
     * Direction vector. Like every vector field it is never null, since both the constructor and
     * its setter reject null.
     */
    private Vector2D dir;
    /**
     * The nine point vectors p00 through p21, including ph10, ph11 and ph11s, are plain values
     * that are read and replaced only through their getters and setters. Nothing in this class is
     * computed from them.
     */
    private Vector2D p00;
    private Vector2D p01;
    private Vector2D ph10;
    private Vector2D ph11;
    private Vector2D ph11s;
    private Vector2D p10;
    private Vector2D p11;
    private Vector2D p20;
    private Vector2D p21;
    /**
     * The six doubles have no checks. Any value, including negatives and NaN, is stored and later
     * compared as a boxed Double.
     */
    private double length0;
    private double length1;
    private double segmentLength;
    private double correctionVol0;
    private double correctionVol1;
    private double segmentVol;

    public ElvaTroLSectionAttrs(Vector2D dir, Vector2D p00, Vector2D p01, Vector2D ph10, Vector2D ph11, Vector2D ph11s, Vector2D p10, Vector2D p11, Vector2D p20, Vector2D p21, double length0, double length1, double segmentLength, double correctionVol0, double correctionVol1, double segmentVol) {
        // Null checks run in parameter order, so when several vectors are null the failure names
        // whichever comes first. The doubles are stored without checks.
        Intrinsics.checkNotNullParameter(dir, "dir");
        Intrinsics.checkNotNullParameter(p00, "p00");
        Intrinsics.checkNotNullParameter(p01, "p01");
        Intrinsics.checkNotNullParameter(ph10, "ph10");
        Intrinsics.checkNotNullParameter(ph11, "ph11");
        Intrinsics.checkNotNullParameter(ph11s, "ph11s");
        Intrinsics.checkNotNullParameter(p10, "p10");
        Intrinsics.checkNotNullParameter(p11, "p11");
        Intrinsics.checkNotNullParameter(p20, "p20");
        Intrinsics.checkNotNullParameter(p21, "p21");
        this.dir = dir;
        this.p00 = p00;
        this.p01 = p01;
        this.ph10 = ph10;
        this.ph11 = ph11;
        this.ph11s = ph11s;
        this.p10 = p10;
        this.p11 = p11;
        this.p20 = p20;
        this.p21 = p21;
        this.length0 = length0;
        this.length1 = length1;
        this.segmentLength = segmentLength;
        this.correctionVol0 = correctionVol0;
        this.correctionVol1 = correctionVol1;
        this.segmentVol = segmentVol;
    }

    public final void setP21(Vector2D p21) {
        // The failure message names the value with the placeholder "<set-?>" instead of p21.
        Intrinsics.checkNotNullParameter(p21, "<set-?>");
        this.p21 = p21;
    }

    public final void setPh10(Vector2D ph10) {
        Intrinsics.checkNotNullParameter(ph10, "<set-?>");
        this.ph10 = ph10;
    }

    public final void setPh11(Vector2D ph11) {
        Intrinsics.checkNotNullParameter(ph11, "<set-?>");
        this.ph11 = ph11;
    }

    public final void setPh11s(Vector2D ph11s) {
        Intrinsics.checkNotNullParameter(ph11s, "<set-?>");
        this.ph11s = ph11s;
    }

    public final void setSegmentLength(double segmentLength) {
        // Like the other double setters, this takes any value without the null checks the vector
        // setters make.
        this.segmentLength = segmentLength;
    }

    public final void setSegmentVol(double segmentVol) {
        this.segmentVol = segmentVol;
    }

    public final double getCorrectionVol0() {
        return this.correctionVol0;
    }

    public final double getCorrectionVol1() {
        return this.correctionVol1;
    }

    public final Vector2D getDir() {
        return this.dir;
    }

    public final double getLength0() {
        return this.length0;
    }

    public final double getLength1() {
        return this.length1;
    }

    public final Vector2D getP00() {
        return this.p00;
    }

    public final Vector2D getP01() {
        return this.p01;
    }

    public final Vector2D getP10() {
        return this.p10;
    }

    public final Vector2D getP11() {
        return this.p11;
    }

    public final Vector2D getP20() {
        return this.p20;
    }

    public final Vector2D getP21() {
        return this.p21;
    }

    public final Vector2D getPh10() {
        return this.ph10;
    }

    public final Vector2D getPh11() {
        return this.ph11;
    }

    public final Vector2D getPh11s() {
        return this.ph11s;
    }

    public final double getSegmentLength() {
        return this.segmentLength;
    }

    public final double getSegmentVol() {
        return this.segmentVol;
    }

    public final void setCorrectionVol0(double correctionVol0) {
        this.correctionVol0 = correctionVol0;
    }

    public final void setCorrectionVol1(double correctionVol1) {
        this.correctionVol1 = correctionVol1;
    }

    public final void setDir(Vector2D dir) {
        // Replacing dir changes equals and hashCode, so an instance used as a hash key must not be
        // altered while it is stored.
        Intrinsics.checkNotNullParameter(dir, "<set-?>");
        this.dir = dir;
    }

    public final void setLength0(double length0) {
        this.length0 = length0;
    }

    public final void setLength1(double length1) {
        this.length1 = length1;
    }

    public final void setP00(Vector2D p00) {
        Intrinsics.checkNotNullParameter(p00, "<set-?>");
        this.p00 = p00;
    }

    public final void setP01(Vector2D p01) {
        Intrinsics.checkNotNullParameter(p01, "<set-?>");
        this.p01 = p01;
    }

    public final void setP10(Vector2D p10) {
        Intrinsics.checkNotNullParameter(p10, "<set-?>");
        this.p10 = p10;
    }

    public final void setP11(Vector2D p11) {
        Intrinsics.checkNotNullParameter(p11, "<set-?>");
        this.p11 = p11;
    }

    public final void setP20(Vector2D p20) {
        Intrinsics.checkNotNullParameter(p20, "<set-?>");
        this.p20 = p20;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ElvaTroLSectionAttrs(Vector2D dir, Vector2D p00, Vector2D p01, Vector2D ph10, Vector2D ph11, Vector2D ph11s, Vector2D p10, Vector2D p11, Vector2D p20, Vector2D p21, double length0, double length1, double segmentLength, double correctionVol0, double correctionVol1, double segmentVol, int mask, DefaultConstructorMarker marker) {
        // Mask bits run in parameter order, from 1 for dir to 0x8000 for segmentVol. Example: mask
        // 0x1400 sets 0x400 and 0x1000, so length0 and segmentLength become 0.0 and the other
        // fourteen values come from the arguments. Each defaulted vector is a separate new
        // Vector2D, whose own mask 3 defaults both of its coordinates.
        this((mask & 1) != 0 ? new Vector2D(0.0, 0.0, 3, null) : dir,
                (mask & 2) != 0 ? new Vector2D(0.0, 0.0, 3, null) : p00,
                (mask & 4) != 0 ? new Vector2D(0.0, 0.0, 3, null) : p01,
                (mask & 8) != 0 ? new Vector2D(0.0, 0.0, 3, null) : ph10,
                (mask & 16) != 0 ? new Vector2D(0.0, 0.0, 3, null) : ph11,
                (mask & 0x20) != 0 ? new Vector2D(0.0, 0.0, 3, null) : ph11s,
                (mask & 0x40) != 0 ? new Vector2D(0.0, 0.0, 3, null) : p10,
                (mask & 0x80) != 0 ? new Vector2D(0.0, 0.0, 3, null) : p11,
                (mask & 0x100) != 0 ? new Vector2D(0.0, 0.0, 3, null) : p20,
                (mask & 0x200) != 0 ? new Vector2D(0.0, 0.0, 3, null) : p21,
                (mask & 0x400) != 0 ? 0.0 : length0,
                (mask & 0x800) != 0 ? 0.0 : length1,
                (mask & 0x1000) != 0 ? 0.0 : segmentLength,
                (mask & 0x2000) != 0 ? 0.0 : correctionVol0,
                (mask & 0x4000) != 0 ? 0.0 : correctionVol1,
                (mask & 0x8000) == 0 ? segmentVol : 0.0);
    }

    public ElvaTroLSectionAttrs() {
        // 65535 is 0xFFFF, which sets all sixteen bits, so every field is defaulted and the null
        // and zero arguments here are never stored.
        this(null, null, null, null, null, null, null, null, null, null, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 65535, null);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof ElvaTroLSectionAttrs)) {
            return false;
        }
        // Vectors compare through Vector2D.equals. Fields are checked in declaration order, and
        // the first mismatch returns false.
        if(!Intrinsics.areEqual(this.dir, ((ElvaTroLSectionAttrs)o).dir)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.p00, ((ElvaTroLSectionAttrs)o).p00)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.p01, ((ElvaTroLSectionAttrs)o).p01)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.ph10, ((ElvaTroLSectionAttrs)o).ph10)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.ph11, ((ElvaTroLSectionAttrs)o).ph11)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.ph11s, ((ElvaTroLSectionAttrs)o).ph11s)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.p10, ((ElvaTroLSectionAttrs)o).p10)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.p11, ((ElvaTroLSectionAttrs)o).p11)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.p20, ((ElvaTroLSectionAttrs)o).p20)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.p21, ((ElvaTroLSectionAttrs)o).p21)) {
            return false;
        }
        // The doubles are boxed, so equality follows Double.equals: NaN matches NaN and 0.0
        // differs from -0.0, which is consistent with Double.hashCode in hashCode.
        if(!Intrinsics.areEqual((Object) this.length0, (Object) ((ElvaTroLSectionAttrs)o).length0)) {
            return false;
        }
        if(!Intrinsics.areEqual((Object) this.length1, (Object) ((ElvaTroLSectionAttrs)o).length1)) {
            return false;
        }
        if(!Intrinsics.areEqual((Object) this.segmentLength, (Object) ((ElvaTroLSectionAttrs)o).segmentLength)) {
            return false;
        }
        if(!Intrinsics.areEqual((Object) this.correctionVol0, (Object) ((ElvaTroLSectionAttrs)o).correctionVol0)) {
            return false;
        }
        if(!Intrinsics.areEqual((Object) this.correctionVol1, (Object) ((ElvaTroLSectionAttrs)o).correctionVol1)) {
            return false;
        }
        if(!Intrinsics.areEqual((Object) this.segmentVol, (Object) ((ElvaTroLSectionAttrs)o).segmentVol)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode is called on each vector without a null guard. This relies on the never-null
        // rule that the constructor and setters keep.
        int dirHash = this.dir.hashCode();
        int p00Hash = this.p00.hashCode();
        int p01Hash = this.p01.hashCode();
        int ph10Hash = this.ph10.hashCode();
        int ph11Hash = this.ph11.hashCode();
        int ph11sHash = this.ph11s.hashCode();
        int p10Hash = this.p10.hashCode();
        int p11Hash = this.p11.hashCode();
        int p20Hash = this.p20.hashCode();
        int p21Hash = this.p21.hashCode();
        // Double.hashCode mixes the high and low 32 bits of the value's bit pattern, so 0.0 and
        // -0.0 hash differently, as equals expects.
        int length0Hash = Double.hashCode(this.length0);
        int length1Hash = Double.hashCode(this.length1);
        int segmentLengthHash = Double.hashCode(this.segmentLength);
        int correctionVol0Hash = Double.hashCode(this.correctionVol0);
        int correctionVol1Hash = Double.hashCode(this.correctionVol1);
        // Folds the sixteen hashes in declaration order with multiplier 31 (0x1F), and int
        // overflow wraps. Reordering the terms changes every hash, and any field compared in
        // equals must also appear here.
        return ((((((((((((((dirHash * 0x1F + p00Hash) * 0x1F + p01Hash) * 0x1F + ph10Hash) * 0x1F + ph11Hash) * 0x1F + ph11sHash) * 0x1F + p10Hash) * 0x1F + p11Hash) * 0x1F + p20Hash) * 0x1F + p21Hash) * 0x1F + length0Hash) * 0x1F + length1Hash) * 0x1F + segmentLengthHash) * 0x1F + correctionVol0Hash) * 0x1F + correctionVol1Hash) * 0x1F + Double.hashCode(this.segmentVol);
    }

    @Override
    public String toString() {
        // Prints every field as name=value in declaration order, using each vector's own toString.
        return "ElvaTroLSectionAttrs(dir=" + this.dir + ", p00=" + this.p00 + ", p01=" + this.p01 + ", ph10=" + this.ph10 + ", ph11=" + this.ph11 + ", ph11s=" + this.ph11s + ", p10=" + this.p10 + ", p11=" + this.p11 + ", p20=" + this.p20 + ", p21=" + this.p21 + ", length0=" + this.length0 + ", length1=" + this.length1 + ", segmentLength=" + this.segmentLength + ", correctionVol0=" + this.correctionVol0 + ", correctionVol1=" + this.correctionVol1 + ", segmentVol=" + this.segmentVol + ")";
    }
}
