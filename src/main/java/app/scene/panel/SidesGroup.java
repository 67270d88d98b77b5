/*
 * A BaseShape for a FaceUnfolder that adds one FaceNode child per segment and then sets its
 * placement. Implementing ShapeContainer lets CabinetModel.setSidesVisible toggle it through
 * setActive, which defers to the interface's default implementation.
 */
package app.scene.panel;

import app.torrorix.TorroRixNode;
import app.elvatro.section.FaceUnfolder;
import app.geometry.Matrix4;
import app.geometry.Vector3D;

import java.util.ArrayList;
import java.util.List;

public final class SidesGroup extends BaseShape implements ShapeContainer {

    private List<FaceNode> sides = new ArrayList<>();

    public SidesGroup(FaceUnfolder obj, String texture) throws InterruptedException {
        super(obj, texture);
        setLocked2(true);
        for (TorroRixNode side : obj.getSegments()) {
            addSide(new FaceNode(side, null, texture, 2, null));
        }
        // Placement is resolveTransform() times a matrix built from the vector (object max X,
        // getLength(), object max Z), computed after all sides are added.
        setPlacement(resolveTransform().multiply(new Matrix4(new Vector3D(obj.getMax().getX(), getLength(), obj.getMax().getZ()), null, 2, null)));
    }

    @Override
    public void setActive(boolean active) {
        ShapeContainer.DefaultImpls.setActive(this, active);
    }

    @Override
    public List<FaceNode> getSides() {
        return this.sides;
    }

    /**
     * Keeps the sides list and the child tree in step.
     */
    public final void addSide(FaceNode side) {
        getSides().add(side);
        addChild(side);
    }
}
