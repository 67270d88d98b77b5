/*
 * Places points evenly around a horizontal circle. Each point keeps the centre's Y and is offset
 * in X by cos and in Z by sin of its angle, scaled by the radius.
 */
package app.geometry;

import java.util.ArrayList;
import java.util.List;

public final class CirclePoints {
    public static final List generate(double radius, Vector3D position, int segments) {
        return buildPoints(radius, position, segments);
    }

    // segments - 1 points spread evenly over the full circle in the XZ plane
    private static final List<Vector3D> buildPoints(double radius, Vector3D position, int segments) {
        List<Vector3D> list = new ArrayList<>();
        // The angle step is 2π divided by segments - 1, so segments = 5 gives 4 points at 0°, 90°,
        // 180° and 270°. A segments value of 1 or less gives an empty list, and the loop never
        // divides by zero.
        double amount = (double)(segments - 1);
        int pointCount = segments - 1;
        if (pointCount > 0) {
            int next = 0;

            do {
                int index = next++;
                double angle = (double)index * 2.0 * Math.PI / amount;
                double cosAngle = Math.cos(angle);
                double sinAngle = Math.sin(angle);
                list.add(new Vector3D(position.getX() + cosAngle * radius, position.getY(), position.getZ() + sinAngle * radius));
            } while(next < pointCount);
        }

        return list;
    }
}
