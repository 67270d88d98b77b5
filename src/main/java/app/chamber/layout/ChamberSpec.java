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
}
