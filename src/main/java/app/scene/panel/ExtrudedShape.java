package app.scene.panel;

import app.elvatro.section.ElvaTroSphereSection;
import app.geometry.Color;
import app.geometry.Matrix4;
import app.geometry.Vector3D;
import app.render.shapes.TorusShape;

public final class ExtrudedShape extends SimpleShape {
  public ExtrudedShape(ElvaTroSphereSection elvaTroSphereSection, int resolution) {
    super(elvaTroSphereSection, null, 2, null);
    // The section is always reversed, whatever it says itself.
    setReversed(true);
    // Height of the section along the direction, shifted down by its own height when the direction points up
    double addY = (getDirection().getY() > 0.0d ? -elvaTroSphereSection.getHeight() : 0.0d) + getLength() + elvaTroSphereSection.getDistance() * getDirection().getY();
    // The torus gets radius + thickness as its radius and the section radius as its thickness.
    setGeometry(new TorusShape(elvaTroSphereSection.getRadius() + elvaTroSphereSection.getThickness(), elvaTroSphereSection.getRadius(), elvaTroSphereSection.getHeight(), resolution, Color.Companion.getDefault()));
    // Order matters here. The translation goes in first, then the resolved transform is multiplied
    // on the left of it.
    translateBy(new Vector3D(elvaTroSphereSection.getMax().getX(), addY, elvaTroSphereSection.getMax().getZ()));
    applyTransform(resolveTransform());
    // The drag handle is offset in y by length − addY. With dir.y 1, height 4, length 10 and
    // distance 3, addY is 9 and the offset is 1.
    setTransform2(new Matrix4(new Vector3D(0.0d, (-addY) + getLength(), 0.0d), null, 2, null));
  }

  public ExtrudedShape(ElvaTroSphereSection elvaTroSphereSection, int resolution, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    this(elvaTroSphereSection, (mask & 2) != 0 ? 32 : resolution);
  }
}
