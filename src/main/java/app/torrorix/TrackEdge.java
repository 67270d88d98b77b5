/*
 * Builds a skeleton node for a track edge. The superclass constructor gets every argument, the
 * three lists are then checked for null, and the frame and loops are recomputed in that order. A
 * second constructor fills in defaults chosen by mask bits, and two accessors return the
 * superclass's outer and inner point lists under other names.
 */
package app.torrorix;

import app.geometry.Vector3D;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class TrackEdge extends SkeletonNode {

    public TrackEdge(
        int id,
        int surfaceType,
        double length,
        List<Vector3D> up,
        List<Vector3D> down,
        boolean invertNormals,
        List<Integer> edgeMain
    ) {
        super(id, surfaceType, length, up, down, invertNormals, edgeMain);

        Intrinsics.checkNotNullParameter(up, "up");
        Intrinsics.checkNotNullParameter(down, "down");
        Intrinsics.checkNotNullParameter(edgeMain, "edgeMain");

        // Called once per construction, after the superclass constructor and the null checks, and
        // before refreshLoops.
        computeFrame();
        refreshLoops();
    }

    // Kotlin default-arguments constructor: bits of i select the defaults
    public TrackEdge(
        int id,
        int surfaceType,
        double length,
        List up,
        List down,
        boolean invertNormals,
        List edgeMain,
        int i,
        kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 2 resets surfaceType to 0, bit 32 sets invertNormals to false and bit 64 replaces
        // edgeMain with the list [0, 1]. id, length, up and down always pass through, so a null up
        // or down still fails the checks.
        this(
            id,
            (i & 2) != 0 ? 0 : surfaceType,
            length,
            up,
            down,
            (i & 32) != 0 ? false : invertNormals,
            (i & 64) != 0 ? kotlin.collections.CollectionsKt.listOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1)}) : edgeMain
        );
    }

    /** The up ring: the face of the strip the flanges start from. */
    public final List<Vector3D> getFrontPoints() {
        return getOuterPoints();
    }

    /** The down ring. */
    public final List<Vector3D> getBackPoints() {
        return getInnerPoints();
    }
}
