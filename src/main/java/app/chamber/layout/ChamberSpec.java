package app.chamber.layout;

import app.geometry.Vector2D;
import app.geometry.Vector3D;
import app.torrorix.Shape;

import java.util.List;

/**
 * Unlike BoxChamberAttrs, this interface gives the down foundation as Vector3D points. The shown
 * code sets no size relation among its lists.
 */
public interface ChamberSpec {
    public List<Shape> getHosters();

    public List<Double> getMatWidths();

    public List<Double> getOffsets();

    public List<Double> getExtrudeSizes();

    public double getExtrudeSize();

    public double getHeight();

    public List<Double> getSideWidths();

    public Vector2D getCenter();

    public Shape getHosterByName(String name);

    public List<Vector3D> getSurfaces();

    public List<ShapeLayout> getCoverTypes();

    public double getUpMatWidth();

    public double getDownMatWidth();

    public List<Vector3D> getFoundationDown();

    public List<Double> getPerimeterMatWidths();

    public List<Double> getVolumes();

    public double getVolume();

    public double getFreeVolume();

    public double getFreeLength();

    public Vector2D getDimensions();

    /**
     * The solved chambers' volumes, which the enclosure screen writes back into its chamber
     * volume fields when the box is laid out from fixed sizes.
     */
    default List<Double> getDw() {
        return getVolumes();
    }

    // The enclosure screen's names: the extrusion size, the outline's extent, and the useful
    // (net), full and material volumes.
    default double getWidth() {
        return getExtrudeSize();
    }

    default Vector2D getBounds() {
        return getDimensions();
    }

    default double getUsefulVol() {
        double sum = 0.0;
        for (Double volume : getVolumes()) {
            sum += volume;
        }
        return sum;
    }

    default double getFullVol() {
        return getVolume();
    }

    default double getMatVol() {
        return getFreeLength();
    }

    // Per chamber, the volume its added volumes, ports, speakers and isobaric boxes take up.
    default List<Double> getAddsDv() {
        return perChamber(ShapeLayout::getSumStraightRoadLengths);
    }

    default List<Double> getPortsDv() {
        return perChamber(ShapeLayout::getSumSectionLengths);
    }

    default List<Double> getSpeakersDv() {
        return perChamber(ShapeLayout::getSumStripFlapLengths);
    }

    default List<Double> getIsobaricsDv() {
        return perChamber(ShapeLayout::getSumEnclosureLengths);
    }

    private List<Double> perChamber(java.util.function.ToDoubleFunction<ShapeLayout> taken) {
        List<Double> list = new java.util.ArrayList<>();
        for (ShapeLayout layout : getCoverTypes()) {
            list.add(taken.applyAsDouble(layout));
        }
        return list;
    }
}
