/*
 * Holds one list of four Vector3D points built with zero coordinates; every call returns the same
 * instance, which CompositeShape passes twice to its base constructor.
 */
package app.torrorix;

import app.geometry.Vector3D;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefaultCorners {

    private static final List<Vector3D> zeroPoints = CollectionsKt.listOf(new Vector3D[]{new Vector3D(0.0d, 0.0d, 0.0d, 7, null),
            new Vector3D(0.0d, 0.0d, 0.0d, 7, null), new Vector3D(0.0d, 0.0d, 0.0d, 7, null),
            new Vector3D(0.0d, 0.0d, 0.0d, 7, null)});

    public static final List<Vector3D> getZeroPoints() {
        return zeroPoints;
    }
}
