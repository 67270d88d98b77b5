/*
 * A Polygon built from CirclePoints that keeps its radius and centre. It overrides classify with
 * an exact circle-against-circle test when the other polygon is also a circle, and otherwise
 * defers to the polygon test. subtract and union set the touched flag and then run the inherited
 * operation unchanged.
 */
package app.geometry;

import kotlin.jvm.internal.Intrinsics;

public final class CirclePolygon extends Polygon {
    private final double radius;
    private final Vector3D center;
    private boolean touched;

    private int segments;

    public CirclePolygon(double radius, Vector3D position, int segments) {
        // The outline is generated before the rest of construction, because the superclass call
        // has to come first.
        super(CirclePoints.generate(radius, position, segments));
        Intrinsics.checkNotNullParameter(position, "position");

        this.radius = radius;
        this.center = position;
        this.segments = segments;
    }

    @Override
    public boolean subtract(Polygon sidePolygon, double epsilon) {
        Intrinsics.checkNotNullParameter(sidePolygon, "sidePolygon");

        // The flag is set before delegating, so it is set even if the inherited operation returns
        // false.
        touched = true;
        return super.subtract(sidePolygon, epsilon);
    }

    @Override
    public boolean union(Polygon sidePolygon, boolean asHole, double epsilon) {
        Intrinsics.checkNotNullParameter(sidePolygon, "sidePolygon");

        touched = true;
        return super.union(sidePolygon, asHole, epsilon);
    }

    @Override
    protected Polygon.Relation classify(Polygon sidePolygon, boolean onThis, double epsilon) {
        Intrinsics.checkNotNullParameter(sidePolygon, "sidePolygon");
        // Compares the distance between the centres with the radii, shrunk by epsilon. Example:
        // radii 1 and 2 with centres 4 apart gives 4 > 3 - ε, so OutSide. Centres 0.5 apart with
        // the other radius 1 and this radius 2 gives 1.5 < 2 - ε, so Inside, meaning the other
        // circle lies wholly within this one. Anything in between is Intersection.
        if (sidePolygon instanceof CirclePolygon) {
            double dist = ((CirclePolygon)sidePolygon).center.minus(this.center).length();
            double r2 = ((CirclePolygon)sidePolygon).radius;
            if (dist > r2 + this.radius - epsilon) {
                return Relation.OutSide;
            } else if (dist + r2 < this.radius - epsilon) {
                return Relation.Inside;
            } else {
                return Relation.Intersection;
            }
        } else {
            return super.classify(sidePolygon, onThis, epsilon);
        }
    }
}
