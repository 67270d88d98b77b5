/*
 * Builds a locked vessel model for a Slab from six dark-grey parts sized by the slab's radius and
 * height and stacked along Y. The vessel is flipped when the face normal points up, then moved to
 * the slab's max X and Z and to the parent face's lower-point Y. Finally it is placed by
 * resolveTransform.
 */
package app.scene.panel;

import app.geometry.Color;
import app.geometry.Vector3D;
import app.elvatro.section.Slab;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VesselShape extends BaseShape {
    public VesselShape(Slab obj, int segments) {
        // Mask 2 makes the texture empty.
        super(obj, null, 2, null);
        // With locked2 set, setDragging is allowed to create the MovingHandle.
        setLocked2(true);
        setOwnsHits(true);
        double r = obj.getRadius();
        // For example, r = 10 and height 20 give th 0.5, neck 9, nh 6, bh 19.9, rimWidth 6 and
        // rimHeight 5.97.
        double th = r * 0.05d;
        double neck = r - (r * 0.1d);
        double nh = obj.getHeight() * 0.3d;
        double bh = obj.getHeight() - 0.1d;
        double rimWidth = r * 0.6d;
        double rimHeight = bh * 0.3d;
        CylinderShape baseNode = new CylinderShape(r * 1.07d, r, th, segments, Color.presets.getGrayDark());
        CylinderNode baseRing = new CylinderNode(neck, r - neck, 16, segments, 0.0d, Color.presets.getGrayDark(), 16, null);
        DimensionedPanel stemNode = new DimensionedPanel(neck / 5.0d, neck, nh, segments, true, Color.presets.getGrayDark());
        SphereNode orb = new SphereNode(neck / 2.0d, 24, 24, 0.0d, 6.283185307179586d, 3.141592653589793d, 1.5707963267948966d, Color.presets.getGrayDark());
        DimensionedPanel frame = new DimensionedPanel(rimWidth, r, bh, segments, true, Color.presets.getGrayDark());
        DimensionedPanel rim = new DimensionedPanel(rimWidth, rimWidth, rimHeight, segments, false, Color.presets.getGrayDark(), 16, null);
        addChild(baseNode);
        addChild(baseRing);
        addChild(stemNode);
        addChild(orb);
        addChild(frame);
        addChild(rim);
        // The base drops by its own thickness, so it sits below y = 0.
        baseNode.translateBy(new Vector3D(0.0d, -th, 0.0d));
        baseRing.rotate(new Vector3D(1.0d, 0.0d, 0.0d), 1.5707963267948966d);
        baseRing.translateBy(new Vector3D(0.0d, -(r - neck) / 2.0d, 0.0d));
        orb.translateBy(new Vector3D(0.0d, (neck / 2.0d) + (nh / 2.0d), 0.0d));
        stemNode.translateBy(new Vector3D(0.0d, nh / 2.0d, 0.0d));
        frame.translateBy(new Vector3D(0.0d, bh / 2.0d, 0.0d));
        // The rim centre is at bh − rimHeight/2 + 0.1; with the numbers above that is 19.9 − 2.985
        // + 0.1 = 17.015.
        rim.translateBy(new Vector3D(0.0d, (bh - (rimHeight / 2.0d)) + 0.1d, 0.0d));
        // flip the vessel when the face normal points up
        if (getLocalNormal().getY() > 0.0d) {
            Shape.scaleWithDefaults(this, 0.0d, -1.0d, 0.0d, 5, null);
        }
        // X and Z come from the slab's max point, and Y comes from getLength, the parent face's
        // first lower point.
        translateBy(new Vector3D(obj.getMax().getX(), getLength(), obj.getMax().getZ()));
        applyTransform(resolveTransform());
        setLocked(true);
    }

    public VesselShape(Slab obj, int i, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask gives a default of 32 segments.
        this(obj, (mask & 2) != 0 ? 32 : i);
    }
}
