/*
 * Builds one or two flat arrowhead markers at the ends of a segment, lying in the chosen plane at
 * each endpoint's own depth. Each marker is made of the endpoint, two tips set back by size at
 * plus and minus angle from the segment direction, and a midpoint set back by size/2, joined into
 * two triangles. The marker at the to end is always built; the one at from is built only when
 * outward is set. Bounds are recomputed once both lists are stored.
 */
package app.render.shapes;

import app.graph.types.Plane;
import app.geometry.Color;
import app.geometry.Face;
import app.geometry.Vector2D;
import app.geometry.Vector3D;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilletJoint extends Shape {
    private boolean outward;
    private boolean shallow;

    public FilletJoint(Vector3D from, Vector3D to, Plane cutSet, boolean outward, double size, double angle) {
        super(null, null, null, Color.presets.getGrayDark(), 7, null);
        int depthAxis;
        int firstAxis;
        this.outward = outward;
        int secondAxis = 2;
        // XY keeps z as depth and draws in x and y. XZ keeps y as depth and draws in x and z. YZ
        // keeps x as depth and draws in y and z.
        if (cutSet == Plane.XY) {
            depthAxis = 2;
        } else {
            depthAxis = cutSet == Plane.XZ ? 1 : 0;
        }
        if (cutSet == Plane.XY || cutSet == Plane.XZ) {
            firstAxis = 0;
        } else {
            firstAxis = 1;
        }
        if (!(cutSet == Plane.XZ || cutSet == Plane.YZ)) {
            secondAxis = 1;
        }
        Vector2D start2D = from.projectTo2D(cutSet);
        Vector2D end2D = to.projectTo2D(cutSet);
        Vector2D direction = end2D.minus(start2D);
        // Length is read before normalizeInPlace changes direction in place, so shallow below
        // compares the real segment length.
        double length = direction.length();
        direction.normalizeInPlace();
        double atan2 = Math.atan2(end2D.getY() - start2D.getY(), end2D.getX() - start2D.getX());
        Vector3D fromLeft = new Vector3D(0.0d, 0.0d, 0.0d, 7, null);
        Vector3D fromRight = new Vector3D(0.0d, 0.0d, 0.0d, 7, null);
        Vector3D fromMid = new Vector3D(0.0d, 0.0d, 0.0d, 7, null);
        Vector3D toLeft = new Vector3D(0.0d, 0.0d, 0.0d, 7, null);
        Vector3D toRight = new Vector3D(0.0d, 0.0d, 0.0d, 7, null);
        Vector3D toMid = new Vector3D(0.0d, 0.0d, 0.0d, 7, null);
        // too short for the tips to fit, so they point outwards
        this.shallow = length <= size * 2.0d;
        double sign = this.shallow ? -1.0d : 1.0d;
        toLeft.setComponent(depthAxis, to.getComponent(depthAxis));
        // With from at (0,0), to at (100,0), size 10 and angle π/4, atan2 is 0. That puts toLeft
        // at about (92.93, 7.07), toRight at (92.93, -7.07) and toMid at (95, 0). With from at
        // (85,0) instead, length 15 is within 2*size, so sign is -1 and toLeft moves to about
        // (107.07, -7.07).
        toLeft.setComponent(firstAxis, end2D.getX() - (Math.cos(atan2 - angle) * sign * size));
        toLeft.setComponent(secondAxis, end2D.getY() - (sign * size * Math.sin(atan2 - angle)));
        toRight.setComponent(depthAxis, to.getComponent(depthAxis));
        toRight.setComponent(firstAxis, end2D.getX() - (Math.cos(atan2 + angle) * sign * size));
        toRight.setComponent(secondAxis, end2D.getY() - (sign * size * Math.sin(atan2 + angle)));
        toMid.setComponent(depthAxis, to.getComponent(depthAxis));
        toMid.setComponent(firstAxis, end2D.getX() - (direction.getX() * sign * size * 0.5d));
        toMid.setComponent(secondAxis, end2D.getY() - ((direction.getY() * (sign * size)) * 0.5d));
        if (this.outward) {
            // The from marker adds the offsets instead of subtracting them, so with sign 1 its
            // tips lie along the segment toward to.
            fromLeft.setComponent(depthAxis, from.getComponent(depthAxis));
            fromLeft.setComponent(firstAxis, start2D.getX() + (Math.cos(atan2 - angle) * sign * size));
            fromLeft.setComponent(secondAxis, start2D.getY() + (sign * size * Math.sin(atan2 - angle)));
            fromRight.setComponent(depthAxis, from.getComponent(depthAxis));
            fromRight.setComponent(firstAxis, start2D.getX() + (Math.cos(atan2 + angle) * sign * size));
            fromRight.setComponent(secondAxis, start2D.getY() + (sign * size * Math.sin(atan2 + angle)));
            fromMid.setComponent(depthAxis, from.getComponent(depthAxis));
            fromMid.setComponent(firstAxis, start2D.getX() + (direction.getX() * sign * size * 0.5d));
            fromMid.setComponent(secondAxis, start2D.getY() + (sign * size * 0.5d * direction.getY()));
        }
        List<Vector3D> points = new ArrayList<>();
        List<Face> faces = new ArrayList<>();
        points.addAll(CollectionsKt.listOf(to, toLeft, toRight, toMid));
        // These indices refer to the points just added: 0 is the endpoint, 1 and 2 are the tips,
        // and 3 is the midpoint.
        faces.addAll(CollectionsKt.listOf(new Face(0, 1, 3, (Vector3D) null, 8, null), new Face(0, 2, 3, (Vector3D) null, 8, null)));
        if (this.outward) {
            points.addAll(CollectionsKt.listOf(from, fromLeft, fromRight, fromMid));
            // The second marker's points sit at indices 4 to 7, so its faces repeat the same
            // pattern shifted by four.
            faces.addAll(CollectionsKt.listOf(new Face(4, 5, 7, (Vector3D) null, 8, null), new Face(4, 6, 7, (Vector3D) null, 8, null)));
        }
        setPoints(points);
        setFaces(faces);
        updateBounds();
    }

    // default angle is a quarter of pi
    public /* synthetic */ FilletJoint(Vector3D from, Vector3D to, Plane cutSet, boolean outward, double size, double angle, int mask, DefaultConstructorMarker marker) {
        // Bit 8 sets outward to true and bit 16 sets size to 10; from, to and cutSet have no
        // default.
        this(from, to, cutSet, (mask & 8) != 0 ? true : outward, (mask & 16) != 0 ? 10.0d : size, (mask & 32) != 0 ? 0.7853981633974483d : angle);
    }
}
