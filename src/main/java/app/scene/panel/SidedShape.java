/*
 * Builds one FaceNode for each segment of a parent section and registers each one both as a side
 * and as a scene child. A BendLayout section also gets a local transform placed at its max corner.
 */
package app.scene.panel;

import app.elvatro.section.BendLayout;
import app.elvatro.section.ElvaTroParentSection;
import app.torrorix.Shape;
import app.geometry.Matrix4;
import app.geometry.Vector3D;
import app.ui.base.StringProvider;

import java.util.ArrayList;
import java.util.List;

public class SidedShape extends SimpleShape implements ShapeContainer {

  private List<FaceNode> sides;

  public SidedShape(ElvaTroParentSection obj, StringProvider stringProvider, String texture) throws InterruptedException {
    super(obj, texture);
    sides = new ArrayList<>();
    setReversed(obj.isReversed());
    Iterable<Shape> segments = obj.getSegments();
    // Sized to the segment count when the segments form a collection, and to 10 otherwise.
    ArrayList<FaceNode> created = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(segments, 10));
    for (Shape segment : segments) {
      created.add(new FaceNode(segment, stringProvider, texture));
    }
    // addSide appends to sides and calls addChild, so each face joins both lists and this node's
    // scene.
    for (FaceNode it : created) {
      addSide(it);
    }
    if (obj instanceof BendLayout) {
      BendLayout bendLayout = (BendLayout) obj;
      // Replaces the transform outright. For length 10, distance 3 and direction y 1, the y offset
      // is 10 + 3·1 = 13.
      setLocalTransform(resolveTransform().multiply(new Matrix4(new Vector3D(bendLayout.getMax().getX(), this.getLength() + (obj.getDistance() * getDirection().getY()), bendLayout.getMax().getZ()), null, 2, null)));
    }
  }

  @Override
  public void setActive(boolean active) {
    ShapeContainer.DefaultImpls.setActive(this, active);
  }

  @Override
  public final List<FaceNode> getSides() {
    return this.sides;
  }

  public final void addSide(FaceNode side) {
    getSides().add(side);
    addChild(side);
  }
}
