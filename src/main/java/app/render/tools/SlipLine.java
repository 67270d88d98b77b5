/*
 * Immutable value for one candidate snap line: which axis it lies on, its coordinate along that
 * axis, and whether it came from the origin or from another object. equals and hashCode both use
 * all three fields.
 */
package app.render.tools;

final class SlipLine {

    // ---------- Data ----------
    private final Axis axis;
    private final double value;
    private final SlipType type;

    // ---------- ctor ----------
    public SlipLine(Axis axis, double value, SlipType type) {
        this.axis = axis;
        this.value = value;
        this.type = type;
    }

    // ---------- Extras ----------
    public final Axis getAxis() {
        return axis;
    }

    public final SlipType getType() {
        return type;
    }

    public final double getValue() {
        return value;
    }
    // ---------- Data methods (equals / hashCode / toString) ----------


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SlipLine that)) return false;
        if (this.axis != that.axis) return false;
        // Double.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, unlike ==, so
        // equals stays consistent with Double.hashCode.
        if (Double.compare(this.value, that.value) != 0) return false;
        return this.type == that.type;
    }

    @Override
    public int hashCode() {
        int result = axis.hashCode();
        result = 31 * result + Double.hashCode(value);
        result = 31 * result + type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SlipAxis(axis=" + axis + ", v=" + value + ", type=" + type + ')';
    }
}
