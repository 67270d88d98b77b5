/*
 * Reads a Speaker element into a flap with a position in the XZ plane (y fixed at 0), an outer and
 * inner radius, a sweep, a second length and a hidden flag. Bounds, diameter and closedness come
 * from the Measured defaults applied to this object.
 */
package app.elvatro.section;

import app.torrorix.Shape;
import app.chamber.layout.elements.Speaker;
import app.geometry.Vector3D;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StripFlap extends BaseFlap implements Measured {
    /**
     * Zero only until the constructor replaces it with the element's position.
     */
    private Vector3D position = Vector3D.getZero();
    private final double outerRadius;
    private final double innerRadius;
    private final double sweep;
    private final double length2;
    private final boolean hidden;

    public StripFlap(@NotNull Speaker info, @Nullable Shape parent) {
        super(info, parent);
        setPosition(new Vector3D(info.getPositionX(), 0.0, info.getPositionZ()));
        this.outerRadius = info.getSurfaceArea();
        this.innerRadius = info.getMagnetDepth();
        this.sweep = info.getHalfHeight();
        this.length2 = info.getAirVolume();
        this.hidden = info.getVented();
    }

    public final double getLength2() {
        return this.length2;
    }

    public void setPosition(@NotNull Vector3D vector3D) {
        this.position = vector3D;
    }

    @Override
    public double getRadius() {
        return this.outerRadius;
    }

    @Override
    @NotNull
    public Vector3D getMin() {
        return Measured.MeasuredDefaults.computeMin(this);
    }

    @Override
    public boolean isClosed() {
        return Measured.MeasuredDefaults.isClosed(this);
    }

    @Override
    public double getDiameter() {
        return Measured.MeasuredDefaults.computeDiameter(this);
    }

    @Override
    @NotNull
    public Vector3D getMax() {
        return Measured.MeasuredDefaults.computeMax(this);
    }

    @Override
    @NotNull
    public Vector3D getOffset() {
        return this.position;
    }

    @Override
    public boolean isValid() {
        // Both radii must be strictly positive; zero or less on either makes the flap invalid.
        return getRadius() > 0.0 && this.innerRadius > 0.0;
    }

    @Override
    public double getBaseValue() {
        // When hidden, the base value is 0, so getLengthValue returns 0 for a selectable element;
        // otherwise it returns length2 rather than the inherited getLength.
        return this.hidden ? 0.0 : this.length2;
    }

    public final double getInnerRadius() {
        return this.innerRadius;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final double getSweep() {
        return this.sweep;
    }
}
