/*
 * Builds a face chain from a list of offset polygons by cutting the list into runs whose
 * consecutive faces overlap, and turning each run into a FaceChain. The first run's cut pairs and
 * outline points become this shape's own, and the remaining runs are attached as children. The
 * flip and lock flags come from the faces. The face, seam-quad and recalculation steps run last,
 * once the points and flags exist.
 */
package app.torrorix;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * Face chain split into sub-chains wherever consecutive faces do not overlap; the first sub-chain
 * supplies the points and the others become children.
 */
public final class ChainSet extends FaceChain {
    /**
     * Default-argument constructor: when bit 0 of mask is set the id argument is ignored and null
     * is passed on; the other mask bits have no effect here.
     */
    public ChainSet(Integer id, List<? extends OffsetPolygon> faces, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, faces);
    }

    public ChainSet(Integer id, List<? extends OffsetPolygon> faces) {
        super(id, faces);

        List<FaceChain> chains = new ArrayList<>();
        if (faces.size() == 1) {
            chains.add(new FaceChain(faces));
        } else {
            // A run ends after any face that has no overlap with its successor, and the last face
            // always ends a run because its successor is null. Example: faces A, B, C, D where
            // only B and C fail to overlap give runs [A, B] and [C, D].
            List<OffsetPolygon> chain = new ArrayList<>();
            int size = faces.size();
            if (size > 0) {
                int i2 = 0;
                while (true) {
                    int i3 = i2 + 1;
                    OffsetPolygon fA = faces.get(i2);
                    OffsetPolygon fB = null;
                    if (i3 < faces.size()) {
                        fB = faces.get(i3);
                    }
                    chain.add(fA);
                    if (fB == null || fA.findOverlap(fB) == null) {
                        chains.add(new FaceChain(chain));
                        chain.clear();
                    }
                    if (i3 >= size) {
                        break;
                    }
                    i2 = i3;
                }
            }
        }
        // An empty face list leaves chains empty, so this get(0) throws; at least one face is
        // required. setCutPairs stores the first run's list itself, not a copy.
        this.setCutPairs(chains.get(0).getCutPairs());
        this.initPoints(chains.get(0).getOuterPoints(), chains.get(0).getInnerPoints());

        // Flipped as soon as any face is flipped
        boolean anyFlipped = false;
        for (OffsetPolygon refoldable : faces) {
            if (!anyFlipped && !refoldable.isFlipped()) continue;
            else anyFlipped = true;
        }

        this.setFlipped(anyFlipped);

        // Locked as soon as any face is closed
        boolean anyClosed = false;
        for (OffsetPolygon refoldable : faces) {
            if (!anyClosed && !refoldable.isClosed()) continue;
            else anyClosed = true;
        }
        this.setLocked(anyClosed);


        // Only runs after the first become children, so a list whose faces all overlap in order
        // gives a single run and no children.
        if (chains.size() > 1) {
            this.addChildren(chains.subList(1, chains.size()));
		}
        // These steps come after initPoints and the flags are set, and recalculate comes last so
        // it sees the faces and seam quads added just before it.
        this.addFaceVertices(faces);
        this.initializeFaces();
        this.addSeamQuads();
        this.recalculate();
    }

}
