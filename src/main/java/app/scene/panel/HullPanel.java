/*
 * Builds a blue point geometry outlining a hull and its axis-aligned bounding box, then adds three
 * dimension lines labelling the box's X, Y and Z extents. After the two hull lists, points are
 * appended in consecutive pairs that join matching upper and lower hull points and then adjacent
 * box corners. The box is computed from the hull points before any corner is appended.
 */
package app.scene.panel;

import app.geometry.BoundBox;
import app.geometry.Color;
import app.geometry.Vector3D;
import app.graph.types.Plane;
import app.measure.InchesView;
import app.measure.MeasureSystem;
import app.measure.TapeStep;
import app.render.shapes.DefaultSolidModel;
import com.ralderia.classes.util.UnitConversionKt;

import java.util.ArrayList;
import java.util.List;

public final class HullPanel extends Shape {
    public HullPanel(List<Vector3D> hullUp, List<Vector3D> hullDown) {
        List<Vector3D> result = new ArrayList<>();
        result.addAll(hullUp);
        result.addAll(hullDown);
        // Pair every upper hull point with its lower counterpart
        int last = hullUp.size() - 1;
        for (int index = 0; index <= last; index++) {
            result.add(hullUp.get(index));
            result.add(hullDown.get(index));
        }
        BoundBox boundBox = new BoundBox(result);
        // Edges of the bounding box
        result.add(boundBox.getMin());
        // From the min corner, pairs run along X, Y and Z; the next three start at the max corner
        // and lower one coordinate each to its minimum.
        result.add(boundBox.getMin().copy(boundBox.getMax().getX(), boundBox.getMin().getY(), boundBox.getMin().getZ()));
        result.add(boundBox.getMin());
        result.add(boundBox.getMin().copy(boundBox.getMin().getX(), boundBox.getMax().getY(), boundBox.getMin().getZ()));
        result.add(boundBox.getMin());
        result.add(boundBox.getMin().copy(boundBox.getMin().getX(), boundBox.getMin().getY(), boundBox.getMax().getZ()));
        result.add(boundBox.getMax());
        result.add(boundBox.getMax().copy(boundBox.getMin().getX(), boundBox.getMax().getY(), boundBox.getMax().getZ()));
        result.add(boundBox.getMax());
        result.add(boundBox.getMax().copy(boundBox.getMax().getX(), boundBox.getMin().getY(), boundBox.getMax().getZ()));
        result.add(boundBox.getMax());
        result.add(boundBox.getMax().copy(boundBox.getMax().getX(), boundBox.getMax().getY(), boundBox.getMin().getZ()));
        // v is the corner with maximum Y and minimum X and Z; its pairs run along X and along Z.
        Vector3D v = boundBox.getMin().copy(boundBox.getMin().getX(), boundBox.getMax().getY(), boundBox.getMin().getZ());
        result.add(v);
        result.add(v.copy(boundBox.getMax().getX(), v.getY(), v.getZ()));
        result.add(v);
        result.add(v.copy(v.getX(), v.getY(), boundBox.getMax().getZ()));
        // v2 is the corner with maximum X and Z and minimum Y; its pairs run back to minimum X and
        // down to minimum Z.
        Vector3D v2 = boundBox.getMax().copy(boundBox.getMax().getX(), boundBox.getMin().getY(), boundBox.getMax().getZ());
        result.add(v2);
        result.add(v2.copy(boundBox.getMin().getX(), v2.getY(), v2.getZ()));
        result.add(v2);
        result.add(v2.copy(v2.getX(), v2.getY(), boundBox.getMin().getZ()));
        result.add(v2);
        result.add(v2.copy(boundBox.getMin().getX(), v2.getY(), v2.getZ()));
        result.add(boundBox.getMin().copy(boundBox.getMax().getX(), boundBox.getMin().getY(), boundBox.getMin().getZ()));
        // lastPoint is the corner appended just above, at maximum X, so its pair rises to maximum
        // Y; lastPoint2 does the same at maximum Z.
        Vector3D lastPoint = result.get(result.size() - 1);
        result.add(lastPoint.copy(lastPoint.getX(), boundBox.getMax().getY(), lastPoint.getZ()));
        result.add(boundBox.getMin().copy(boundBox.getMin().getX(), boundBox.getMin().getY(), boundBox.getMax().getZ()));
        Vector3D lastPoint2 = result.get(result.size() - 1);
        result.add(lastPoint2.copy(lastPoint2.getX(), boundBox.getMax().getY(), lastPoint2.getZ()));
        setGeometry(new DefaultSolidModel(result, null, null, Color.presets.getBlue(), 6, null));
        // The X extent runs along the min edge in the XZ plane, Y in YZ, and Z from the maximum-Z
        // corner back to min in XZ.
        addDimensionLine(boundBox.getMin(), boundBox.getMin().copy(boundBox.getMax().getX(), boundBox.getMin().getY(), boundBox.getMin().getZ()), Plane.XZ);
        addDimensionLine(boundBox.getMin(), boundBox.getMin().copy(boundBox.getMin().getX(), boundBox.getMax().getY(), boundBox.getMin().getZ()), Plane.YZ);
        addDimensionLine(boundBox.getMin().copy(boundBox.getMin().getX(), boundBox.getMin().getY(), boundBox.getMax().getZ()), boundBox.getMin(), Plane.XZ);
    }

    private final void addDimensionLine(Vector3D from, Vector3D to, Plane plane) {
        DimensionLine dimension = new DimensionLine(plane);
        // The label comes from the segment length, formatted with the metric system, decimal view
        // and sixty-fourth tape step.
        dimension.updateDimension(from, to, UnitConversionKt.formatInches(from.distanceTo(to), MeasureSystem.metric, InchesView.decimal, TapeStep.sixtyfour), 50.0);
        addChild(dimension);
    }
}
