/*
 * Models a slot port section whose volume uses a rectangle widened by depth. It is always built
 * with reversed false, because it passes mask 2.
 */
package app.elvatro.section;

import app.chamber.layout.ChamberCountProvider;
import app.torrorix.OffsetPolygon;
import app.torrorix.Shape;
import app.chamber.layout.elements.SlotPort;

import kotlin.jvm.internal.Intrinsics;

public final class ElvaTroVolumeSection extends ElvaTroParentSection {
    private final int slotCount;
    private final double slotPitch;
    private final double width3;
    private final double length3;

    public ElvaTroVolumeSection(SlotPort info, OffsetPolygon offsetPolygon, ChamberCountProvider chamberCountProvider) {
        super(info, false, offsetPolygon, chamberCountProvider, 2, null);
        Intrinsics.checkNotNullParameter(info, "info");
        this.slotCount = info.getSectionIndex();
        this.slotPitch = info.getSectionDepth();
        this.width3 = info.getWidth();
        this.length3 = info.getSectionHeight();
    }

    @Override
    public double getBaseValue() {
        // Depth is added on both sides of the width but only once to the length.
        double area = (this.width3 + this.getDepth() * 2.0) * (this.length3 + this.getDepth());
        double height = this.getHeight2();
        Shape parent = this.getParent();
        // Example: width3 40, length3 60 and depth 5 give 50 × 65 = 3250. With height 100, no
        // parent and offset 0, this gives 3250 × 100 / 1,000,000 = 0.325.
        return area * (height - (parent == null ? 0.0 : parent.getRadius()) - this.getOffset2()) / 1000000.0;
    }
}
