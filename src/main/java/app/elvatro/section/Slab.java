package app.elvatro.section;

import app.torrorix.OffsetPolygon;
import app.chamber.layout.elements.PassiveRadiator;
import app.geometry.Vector3D;

/**
 * The Slab class represents a geometric structure with a given radius and height,
 * integrated into a parent shape entity with additional metadata provided by PassiveRadiator.
 *
 * This class extends BaseFlap and carries a volume value.
 * It also allows for setting and retrieving its offset in 3D space and provides
 * validation methods to ensure correctness of the object's properties.
 *
 * @param info Instance of PassiveRadiator containing details such as diameter, height,
 * and volume used to initialize the Slab.
 * @param face OffsetPolygon instance serving as the parent for the Slab in the geometric context.
 */
public final class Slab extends BaseFlap implements Measured {

    /**
     * Represents the 3D positional offset of the object.
     *
     * This property defines the displacement or positional adjustment
     * of the object within its coordinate space, represented as a {@link Vector3D}.
     *
     * By default, the offset is initialized to a zero vector, indicating no displacement.
     */
    private Vector3D offset = Vector3D.getZero();

    /**
     * Represents the radius of a circle in the Slab context.
     */
    private final double radius;

    /**
     * Represents the height of the structure or entity in the slab configuration.
     *
     * This variable stores the vertical measurement and is represented as a double.
     */
    private final double height;

    /**
     * Volume value of the slab, taken from the air volume of the provided info.
     */
    private final double extent;

    /**
     * Initializes a Slab object with the specified passive radiator information and parent shape.
     * The Slab is used to define structural properties such as radius, height, and volume, as well as an offset value.
     *
     * @param info Instance of PassiveRadiator containing details such as diameter, height, and volume.
     * @param face OffsetPolygon instance serving as the parent for this Slab in the geometric context.
     */
    public Slab(PassiveRadiator info, OffsetPolygon face) {
        super(info, face);

        // Overwrites the zero default: X comes from the frame width, Z from the frame height.
        // getMin and getMax scale these by the parent's centroid.
        offset = new Vector3D(info.getFrameWidth(), 0, info.getFrameHeight());
        // radius holds the surface area value and height the magnet mass; isValid requires both
        // above zero.
        radius = info.getSurfaceArea();
        height = info.getMagnetMass();
        // Returned unchanged by getBaseValue.
        extent = info.getAirVolume();
    }

    @Override
    public double getRadius() {
        return radius;
    }

    @Override
    public Vector3D getMin() {
        // A zero vector when there is no parent; otherwise placed from the parent's origin like
        // any Boxed.
        return MeasuredDefaults.computeMin(this);
    }

    @Override
    public boolean isClosed() {
        // Always true through the Anchored default.
        return MeasuredDefaults.isClosed(this);
    }

    @Override
    public double getDiameter() {
        return MeasuredDefaults.computeDiameter(this);
    }

    @Override
    public Vector3D getMax() {
        // A zero vector without a parent; otherwise placed from the parent's center.
        return MeasuredDefaults.computeMax(this);
    }

    @Override
    public Vector3D getOffset() {
        return offset;
    }

    public void setOffset(Vector3D offset) {
        this.offset = offset;
    }

    public final double getHeight() {
        return height;
    }

    @Override
    public boolean isValid() {
        // A zero, negative or NaN value in either field makes the slab invalid.
        return this.getRadius() > 0.0 && this.height > 0.0;
    }

    @Override
    public double getBaseValue() {
        return extent;
    }

}
