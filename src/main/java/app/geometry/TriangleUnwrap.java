/*
 * Produces a planar UV layout for a Shape by projecting each triangle's corners onto the X and Z
 * extent of the shape's bounding box. Layer 0 of the shape is replaced by a fresh list on every
 * call and then receives one three-point Vector2D list per face, in face order, so any earlier UVs
 * in that layer are discarded.
 */
package app.geometry;

import java.util.ArrayList;
import java.util.List;

import app.render.shapes.Shape;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TriangleUnwrap {
    public static final Unwrapper Companion = new Unwrapper(null);

    public static final class Unwrapper {
        private Unwrapper() {
        }

        public Unwrapper(DefaultConstructorMarker marker) {
            this();
        }

        public static void unwrap$default(Unwrapper unwrapper, Shape shape, Matrix4 matrix4, int i, Object obj) {
            // Bit 2 leaves the matrix out as null.
            if ((i & 2) != 0) {
                matrix4 = null;
            }
            unwrapper.unwrap(shape, matrix4);
        }

        // Maps each face's vertices onto the XZ extent of the bounds.
        public final void unwrap(Shape geometry, Matrix4 xform) {
            Intrinsics.checkNotNullParameter(geometry, "geometry");
            BoundBox bounds = geometry.getBounds();
            Vector3D max = bounds.getMax();
            Vector3D min = bounds.getMin();
            // Each corner becomes ((x − minX) / (maxX − minX), (z − minZ) / (maxZ − minZ)); with x
            // bounds 2 to 6, a corner at x = 5 gets u = 0.75. Y plays no part.
            Vector2D unwrapTranslate = new Vector2D(0 - min.getX(), 0 - min.getZ());
            Vector2D unwrapScale = new Vector2D(max.getX() - min.getX(), max.getZ() - min.getZ());
            List faces = geometry.getFaces();
            geometry.getLayers().put(0, new ArrayList());
            int faceCount = faces.size();
            for (int i = 0; i < 0 + faceCount; i++) {
                // The face's three indices pick its corners out of the shape's point list.
                Vector3D ta = (Vector3D) geometry.getPoints().get(((Face) faces.get(i)).getIndexA());
                Vector3D tb = (Vector3D) geometry.getPoints().get(((Face) faces.get(i)).getIndexB());
                Vector3D tc = (Vector3D) geometry.getPoints().get(((Face) faces.get(i)).getIndexC());
                List uvMapFace = (List) geometry.getLayers().get(0);
                if (uvMapFace != null) {
                    uvMapFace.add(kotlin.collections.CollectionsKt.listOf(new Vector2D(((ta.getX() + unwrapTranslate.getX()) / unwrapScale.getX()) * 1.0d, (((ta.getZ() + unwrapTranslate.getY()) / unwrapScale.getY()) * 1.0d) * 1.0d), new Vector2D(((tb.getX() + unwrapTranslate.getX()) / unwrapScale.getX()) * 1.0d, (((tb.getZ() + unwrapTranslate.getY()) / unwrapScale.getY()) * 1.0d) * 1.0d), new Vector2D(((tc.getX() + unwrapTranslate.getX()) / unwrapScale.getX()) * 1.0d, (((tc.getZ() + unwrapTranslate.getY()) / unwrapScale.getY()) * 1.0d) * 1.0d)));
                }
            }
        }
    }
}
