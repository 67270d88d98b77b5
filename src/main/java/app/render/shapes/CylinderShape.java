/*
 * Builds a cylinder or cone frustum around the y axis, from -height/2 to +height/2, with separate
 * top and bottom radii. Ring points sit at equal angles and are listed after the two cap centers.
 * Each segment adds two side triangles and, unless open is set, one triangle per cap fanning out
 * from that cap's center. Side normals are the normalized centroid of each triangle, pointing away
 * from the origin and tilted by the centroid's height.
 */
package app.render.shapes;

import app.geometry.Color;
import app.geometry.Face;
import app.geometry.Vector3D;

import java.util.ArrayList;
import java.util.List;

public final class CylinderShape extends Shape {
    public CylinderShape(double topRadius, double bottomRadius, double height, int segments, boolean open, Color color) {
        super(null, null, null, color, 7, null);
        double topY = height / 2.0d;
        Vector3D topCenter = new Vector3D(0.0d, topY, 0.0d);
        double bottomY = (-height) / 2.0d;
        Vector3D bottomCenter = new Vector3D(0.0d, bottomY, 0.0d);
        double count = (double) segments;
        List<Vector3D> topRing = new ArrayList<>();
        List<Vector3D> bottomRing = new ArrayList<>();
        for (int index = 0; index < segments; index++) {
            double step = (double) index;
            Double.isNaN(step);
            Double.isNaN(count);
            // Angles step by 2π/segments; with 4 segments they are 0, π/2, π and 3π/2.
            double theta = (step * 6.283185307179586d) / count;
            double cos = Math.cos(theta);
            double sin = Math.sin(theta);
            topRing.add(new Vector3D(topRadius * cos, topY, topRadius * sin));
            bottomRing.add(new Vector3D(cos * bottomRadius, bottomY, sin * bottomRadius));
        }
        // the two centers come first, then the top ring, then the bottom ring
        List<Vector3D> points = new ArrayList<>();
        points.add(topCenter);
        points.add(bottomCenter);
        points.addAll(topRing);
        points.addAll(bottomRing);
        // The bottom ring starts after the two centers and the top ring. With 4 segments the top
        // ring takes indices 2 to 5 and the bottom ring 6 to 9.
        int bottomStart = topRing.size() + 2;
        int ringSize = bottomRing.size();
        List<Face> faces = new ArrayList<>();
        int segment = 0;
        while (segment < segments) {
            int nextSegment = segment + 1;
            int current = segment % ringSize;
            int topCurrent = 2 + current;
            // The modulo closes the ring, so the last segment joins ring index segments-1 back to
            // 0. With 4 segments, segment 3 uses top 5 and 2 and bottom 9 and 6. With 0 segments
            // the loop never runs, so no modulo by zero occurs.
            int next = nextSegment % ringSize;
            int topNext = 2 + next;
            int bottomCurrent = current + bottomStart;
            int bottomNext = next + bottomStart;
            if (!open) {
                faces.add(new Face(0, topCurrent, topNext, new Vector3D(0.0d, 1.0d, 0.0d)));
                faces.add(new Face(1, bottomCurrent, bottomNext, new Vector3D(0.0d, -1.0d, 0.0d)));
            }
            faces.add(new Face(topCurrent, topNext, bottomCurrent, points.get(topCurrent).plus(points.get(topNext)).plus(points.get(bottomCurrent)).div(3.0d).normalized()));
            faces.add(new Face(topNext, bottomNext, bottomCurrent, points.get(topNext).plus(points.get(bottomNext)).plus(points.get(bottomCurrent)).div(3.0d).normalized()));
            segment = nextSegment;
        }
        setPoints(points);
        setFaces(faces);
        updateBounds();
    }
}
