/*
 * Builds a locked, hit-owning model of a strip flap from seven dark parts whose sizes derive from
 * the flap's radius, inner radius and sweep. The parts are stacked along Y, and the whole model is
 * then oriented by its direction and the hidden flag. It is moved to the flap's maximum X and Z at
 * height getLength, and the resolved transform is applied before locking.
 */
package app.scene.panel;

import app.elvatro.section.StripFlap;
import app.geometry.Color;
import app.geometry.Matrix4;
import app.geometry.Vector3D;
import app.numeric.DoubleUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ObjectModel extends BaseShape {

  public ObjectModel(final StripFlap flap, final int numQuirks) {
    super(flap, null, 2, null);
    setOwnsHits(true);
    setLocked2(true);
    // With radius 10 and inner radius 5: colThickness 0.5, moveSize 9, width 1.5, height 4.9,
    // swSizeL 0.9 of the sweep size, swHeight 1.96.
    final double outerSize = flap.getRadius();
    final double colThickness = flap.getRadius() * 0.05;
    final double moveSize = flap.getRadius() - flap.getRadius() * 0.1;
    final double width = flap.getInnerRadius() * 0.3;
    final double height = flap.getInnerRadius() - 0.1;
    // The sweep size comes from the flap's sweep through DoubleUtils.orDefault, with half the
    // radius given as the fallback.
    final double swSize = DoubleUtils.orDefault$default(flap.getSweep(), flap.getRadius() * 0.5, 0.0, 2, null);
    final double swSizeL = swSize * 0.9;
    final double swHeight = height * 0.4;
    final Shape o = new CylinderShape(flap.getRadius() * 1.07, flap.getRadius(), colThickness, numQuirks, Color.presets.getGrayDark());
    // Mask 16 makes CylinderNode replace the 0.0 arc with 2π.
    final Shape col = new CylinderNode(moveSize, outerSize - moveSize, 16, numQuirks, 0.0, Color.presets.getGrayDark(), 16, null);
    final Shape wid = new DimensionedPanel(moveSize / 5.0, moveSize, width, numQuirks, true, Color.presets.getGrayDark());
    final Shape msk = new SphereNode(moveSize / 2.0, 24, 24, 0.0, 6.283185307179586, 3.141592653589793, 1.5707963267948966, Color.presets.getGrayDark());
    final Shape tabBase = new DimensionedPanel(swSize / 4.0, outerSize, height, numQuirks, true, Color.presets.getGrayDark());
    final Shape tab = new DimensionedPanel(swSize, swSize, height * 0.3, numQuirks, false, Color.presets.getGrayDark(), 16, null);
    final Shape tabLiner = new DimensionedPanel(swSizeL, swSizeL, swHeight, numQuirks, false, Color.presets.getDark(), 16, null);
    addChild(o);
    addChild(col);
    addChild(wid);
    addChild(msk);
    addChild(tabBase);
    addChild(tab);
    addChild(tabLiner);
    o.translateBy(new Vector3D(0.0, -colThickness, 0.0));
    // The cylinder is turned a quarter turn about X, then moved down by half its tube thickness,
    // 0.5 in the example.
    col.rotate(new Vector3D(1.0, 0.0, 0.0), 1.5707963267948966);
    col.translateBy(new Vector3D(0.0, -(outerSize - moveSize) / 2.0, 0.0));
    msk.translateBy(new Vector3D(0.0, moveSize / 2.0 + width / 2.0, 0.0));
    wid.translateBy(new Vector3D(0.0, width / 2.0, 0.0));
    tabBase.translateBy(new Vector3D(0.0, height / 2.0, 0.0));
    // The tab and its liner get the same height, height minus half of swHeight plus 0.1; in the
    // example that is 4.9 - 0.98 + 0.1 = 4.02.
    tab.translateBy(new Vector3D(0.0, (height - swHeight / 2.0) + 0.1, 0.0));
    tabLiner.translateBy(new Vector3D(0.0, (height - swHeight / 2.0) + 0.1, 0.0));
    // Up-facing hidden flaps are lifted by colThickness and their drag handle is offset. Up-facing
    // shown flaps are mirrored in Y. Down-facing hidden flaps are lifted, mirrored and their handle
    // offset. Down-facing shown flaps keep their shape unchanged.
    if (getDirection().getY() > 0.0) {
      if (flap.isHidden()) {
        Shape.translateWithDefaults(this, 0.0, colThickness, 0.0, 5, null);
        setTransform2(new Matrix4(new Vector3D(0.0, flap.getInnerRadius() + colThickness, 0.0), null, 2, null));
      } else {
        Shape.scaleWithDefaults(this, 0.0, -1.0, 0.0, 5, null);
      }
    } else if (flap.isHidden()) {
      Shape.translateWithDefaults(this, 0.0, colThickness, 0.0, 5, null);
      Shape.scaleWithDefaults(this, 0.0, -1.0, 0.0, 5, null);
      setTransform2(new Matrix4(new Vector3D(0.0, flap.getInnerRadius() + colThickness, 0.0), null, 2, null));
    }
    translateBy(new Vector3D(flap.getMax().getX(), getLength(), flap.getMax().getZ()));
    applyTransform(resolveTransform());
    setLocked(true);
  }

  public ObjectModel(StripFlap flap, int numQuirks, int mask, DefaultConstructorMarker marker) {
    // Bit 2 of the mask replaces numQuirks with 32.
    this(flap, (mask & 2) != 0 ? 32 : numQuirks);
  }
}
