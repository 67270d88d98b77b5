/*
 * Rebuilds a four-point patch on every cut. Its 2D base and tangent points are lifted into 3D
 * through the cut plane and written into the outer and inner point lists, which are then copied
 * into vertices and directions before the hinge and edge indices are set. The superclass cut runs
 * only after these lists are refreshed.
 */
package app.torrorix;

import app.geometry.Vector2D;
import app.graph.types.Plane;
import kotlin.collections.CollectionsKt;

/**
 * Four-point offset polygon whose points are rebuilt from its base and tangent points on every cut.
 */
public final class QuadPatch extends OffsetPolygon {
        @Override
        public void applyCutSet(Plane cutSet, double edgePush, double normalPush) {
            // Base points are lifted with edgePush and tangent points with normalPush. Outer takes
            // base 0, tangents 0 and 1, then base 1, while inner takes base 3, tangents 3 and 2,
            // then base 2. These set calls need all four lists to hold at least four entries.
            this.getOuterPoints().set(0, ((Vector2D) getBasePoints().get(0)).toVector3D( cutSet, edgePush));

            this.getOuterPoints().set(1, ((Vector2D) getTangentPoints().get(0)).toVector3D( cutSet, normalPush));
            this.getOuterPoints().set(2, ((Vector2D) getTangentPoints().get(1)).toVector3D( cutSet, normalPush));
            this.getOuterPoints().set(3, ((Vector2D) getBasePoints().get(1)).toVector3D( cutSet, edgePush));
            this.getInnerPoints().set(0, ((Vector2D) getBasePoints().get(3)).toVector3D( cutSet, edgePush));
            this.getInnerPoints().set(1, ((Vector2D) getTangentPoints().get(3)).toVector3D( cutSet, normalPush));
            this.getInnerPoints().set(2, ((Vector2D) getTangentPoints().get(2)).toVector3D( cutSet, normalPush));
            this.getInnerPoints().set(3, ((Vector2D) getBasePoints().get(2)).toVector3D( cutSet, edgePush));
            int i = this.getOuterPoints().size();
            if (i > 0) {
                int i2 = 0;
                while (true) {
                    int i3 = i2 + 1;
                    // Vertices and directions are overwritten index by index with the new outer
                    // and inner points, so after every cut they match them.
                    this.getVertices().set(i2, this.getOuterPoints().get(i2));
                    if (i3 >= i) {
                        break;
                    }
                    i2 = i3;
                }
            }
            i = this.getInnerPoints().size();
            if (i > 0) {
                int i4 = 0;
                while (true) {
                    int i5 = i4 + 1;
                    this.getDirections().set(i4, this.getInnerPoints().get(i4));
                    if (i5 >= i) {
                        break;
                    }
                    i4 = i5;
                }
            }

            // Hinge and edge indices both refer to entries 2 and 3, and the superclass call comes
            // last so it sees the rebuilt points.
            setHinge(new kotlin.Pair<>(getDirections().get(2), getDirections().get(3)));
            this.setEdgeIndices(CollectionsKt.listOf(new Integer[]{2, 3}));
            super.applyCutSet(cutSet, edgePush, normalPush);
        }

        public QuadPatch(int id, int offsetIndex, double margin) {
            super(id, offsetIndex, 4, margin, false, 16, null);
        }
    }
