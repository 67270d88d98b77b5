/*
 * Helpers that turn a Shape or TorroRixNode into values for display and geometry. They produce a
 * point scaled into the shape's frame, the id and mount type of a node's data, a numbered label, a
 * truncated-cone volume, and a point set to the upper outline's height and then transformed. None
 * keeps state; each reads only its arguments.
 */
package app.torrorix;

import acoustics.formulas.FrustumVolume;
import app.elvatro.section.Component;
import app.elvatro.section.Identified;
import app.geometry.PolylineKt2;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import app.graph.types.MountType;
import app.graph.types.Plane;
import app.core.model.speaker.LabelSuffixes;
import app.ui.base.StringProvider;

import com.ralderia.app.R;

public final class TorroRixKt {
    /**
     * Shifts p by the chosen base point and divides by the centroid, pairing the 2D y with the 3D
     * z. Example: base (10, 0, 20), centroid (5, 0, 4) and p (20, 28) give (2, 2); a zero centroid
     * component yields Infinity or NaN under double arithmetic, not an exception.
     */
    public static final Vector2D normalizePoint(Shape shape, Vector2D p, boolean fromCenter) {
        Vector3D base;
        if (fromCenter) {
            base = shape.getCenter();
        } else {
            base = shape.getOrigin();
        }
        return new Vector2D(
                (p.getX() - base.getX()) / shape.getCentroid().getX(),
                (p.getY() - base.getZ()) / shape.getCentroid().getZ()
        );
    }

    /**
     * Falls back to the empty string when the node has no data or the data has no id, so callers
     * always get a non-null result.
     */
    public static final String idOf(TorroRixNode Ui) {
        Identified identified = Ui.getData();
        String result = "";
        if (identified != null) {
            String id = identified.getId();
            if (id != null) {
                result = id;
            }
        }
        return result;
    }

    /**
     * A missing data object and a null type both map to MountType.unknown, so the result is never
     * null.
     */
    public static final MountType typeOf(TorroRixNode Ui) {
        Component comp;
        MountType type;
        comp = Ui.getData();
        if (comp == null) {
            type = null;
        } else {
            type = comp.getType();
        }
        if (type == null) {
            type = MountType.unknown;
        }
        return type;
    }

    /**
     * Puts the localized side-part word, then one space, in front of the number from formatNumber.
     */
    public static final String labelFor(Shape shape, StringProvider stringProvider) {
        return stringProvider.getString(R.string.side_part) + " " + formatNumber(shape);
    }

    /**
     * Numbers are one-based from shape.getId(). The parent's children are searched by identity,
     * not equals, and childAt stays -1 when the shape is not among them.
     */
    public static final String formatNumber(Shape shape) {
        Shape parent;
        int childAt = -1;
        if ((parent = shape.getParent()) != null) {
            int index = 0;
            childAt = -1;
            for (final Object next : parent.getChildren()) {
                if (next == shape) {
                    childAt = index;
                    break;
                }
                ++index;
            }
        }
        // children get the suffix after their position, parents with children the first one
        if (parent != null && childAt != -1 && childAt + 1 < LabelSuffixes.getSuffixes().size()) {
            // Example: id 2 at index 1 with at least three suffixes gives "#3" followed by suffix
            // 2; when the list is too short, the shape falls through to the cases below.
            return "#" + (shape.getId() + 1) + LabelSuffixes.getSuffixes().get(childAt + 1);
        }
        if (!shape.getChildren().isEmpty()) {
            return "#" + (shape.getId() + 1) + LabelSuffixes.getSuffixes().get(0);
        }
        return "#" + (shape.getId() + 1);
    }

    /**
     * Projects the lower and upper points onto the XZ plane, takes each polygon's area, and passes
     * both areas with the shape's radius to the truncated-cone formula; that volume is what is
     * returned.
     */
    public static final double ratioOf(Shape shape) {
        final double polygonArea = Vector2D.helper.polygonArea(PolylineKt2.projectAll(shape.getLowerPoints(), Plane.XZ));
        final double polygonArea2 = Vector2D.helper.polygonArea(PolylineKt2.projectAll(shape.getUpperPoints(), Plane.XZ));
        final FrustumVolume instance = FrustumVolume.INSTANCE;
        return instance.truncatedConeVolume(polygonArea, polygonArea2, shape.getRadius());
    }

    /**
     * Reads the first upper point, so the shape needs at least one; the flattened point is then
     * passed through the line type's transformPoint.
     */
    public static final Vector3D projectPoint(Shape shape, Vector3D p) {
        // mask 5 keeps x and z of p and takes y from the first upper point
        return shape.getLineType().transformPoint(Vector3D.copy$default(p, 0.0, (shape.getUpperPoints().get(0)).getY(), 0.0, 5, null));
    }
}
