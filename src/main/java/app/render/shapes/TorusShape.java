/*
 * Builds a flat ring with a rectangular cross-section: a tube between innerRadius and outerRadius,
 * running from y = 0 up to height. Four rings of points sit at equal angles, and each step around
 * the ring joins neighbouring points into eight triangles, two each for the inner wall, outer
 * wall, top and bottom. Wall normals come from the normalized triangle centroid and are negated on
 * the inner wall. Top faces use +y and bottom faces use -y.
 */
package app.render.shapes;

import app.geometry.Color;
import app.geometry.Face;
import app.geometry.Vector3D;

import java.util.ArrayList;
import java.util.List;

public final class TorusShape extends Shape {
    public TorusShape(double outerRadius, double innerRadius, double height, int segments, Color color) {
        super(null, null, null, color, 7, null);
        List<Vector3D> innerTop = new ArrayList<>();
        List<Vector3D> outerTop = new ArrayList<>();
        List<Vector3D> innerBottom = new ArrayList<>();
        List<Vector3D> outerBottom = new ArrayList<>();
        // Each ring holds segments - 1 points, spaced 2π/(segments - 1) apart; with segments 5
        // that gives four points at 0, π/2, π and 3π/2. With segments of 1 or less both loops are
        // skipped and the shape has no points or faces.
        int count = segments - 1;
        double divisions = (double) count;
        for (int index = 0; index < count; index++) {
            double step = (double) index;
            Double.isNaN(step);
            Double.isNaN(divisions);
            double theta = ((step * 2.0d) * 3.141592653589793d) / divisions;
            double innerX = innerRadius * Math.cos(theta);
            double innerZ = innerRadius * Math.sin(theta);
            double outerX = outerRadius * Math.cos(theta);
            double outerZ = outerRadius * Math.sin(theta);
            innerTop.add(new Vector3D(innerX, height, innerZ));
            innerBottom.add(new Vector3D(innerX, 0.0d, innerZ));
            outerTop.add(new Vector3D(outerX, height, outerZ));
            outerBottom.add(new Vector3D(outerX, 0.0d, outerZ));
        }
        // rings in the order: inner top, outer top, inner bottom, outer bottom
        List<Vector3D> points = new ArrayList<>();
        points.addAll(innerTop);
        points.addAll(outerTop);
        points.addAll(innerBottom);
        points.addAll(outerBottom);
        int innerTopCount = innerTop.size();
        // With four points per ring, inner top takes indices 0 to 3, outer top 4 to 7, inner
        // bottom 8 to 11 and outer bottom 12 to 15.
        int innerBottomStart = outerTop.size() + innerTopCount;
        int outerBottomStart = innerBottom.size() + innerBottomStart;
        int ringSize = innerBottom.size();
        List<Face> faces = new ArrayList<>();
        for (int index = 0; index < count; index++) {
            int nextIndex = index + 1;
            int current = index % ringSize;
            int innerTopCurrent = 0 + current;
            // The modulo wraps the last step back to index 0 to close each ring; with four points,
            // step 3 joins index 3 to 0.
            int next = nextIndex % ringSize;
            int innerTopNext = 0 + next;
            int innerBottomCurrent = current + innerBottomStart;
            int innerBottomNext = next + innerBottomStart;
            // the inner wall faces the center
            faces.add(new Face(innerTopCurrent, innerBottomCurrent, innerTopNext, points.get(innerTopCurrent).plus(points.get(innerBottomCurrent)).plus(points.get(innerTopNext)).div(3.0d).normalized().unaryMinus()));
            faces.add(new Face(innerTopNext, innerBottomCurrent, innerBottomNext, points.get(innerTopNext).plus(points.get(innerBottomCurrent)).plus(points.get(innerBottomNext)).div(3.0d).normalized().unaryMinus()));
            int outerTopCurrent = current + innerTopCount;
            int outerTopNext = next + innerTopCount;
            int outerBottomCurrent = current + outerBottomStart;
            int outerBottomNext = next + outerBottomStart;
            faces.add(new Face(outerTopCurrent, outerTopNext, outerBottomCurrent, points.get(outerTopCurrent).plus(points.get(outerTopNext)).plus(points.get(outerBottomCurrent)).div(3.0d).normalized()));
            faces.add(new Face(outerTopNext, outerBottomNext, outerBottomCurrent, points.get(outerTopNext).plus(points.get(outerBottomNext)).plus(points.get(outerBottomCurrent)).div(3.0d).normalized()));
            // Cap triangles pair inner and outer points at the same height, covering the flat band
            // between the two walls.
            faces.add(new Face(innerTopNext, outerTopCurrent, innerTopCurrent, new Vector3D(0.0d, 1.0d, 0.0d)));
            faces.add(new Face(outerTopCurrent, innerTopNext, outerTopNext, new Vector3D(0.0d, 1.0d, 0.0d)));
            faces.add(new Face(innerBottomNext, innerBottomCurrent, outerBottomCurrent, new Vector3D(0.0d, -1.0d, 0.0d)));
            faces.add(new Face(outerBottomCurrent, outerBottomNext, innerBottomNext, new Vector3D(0.0d, -1.0d, 0.0d)));
        }
        setPoints(points);
        setFaces(faces);
        updateBounds();
    }
}
