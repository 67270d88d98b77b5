/*
 * A brace or support bar holding position, size, sort order and two further numbers, registered as
 * MountType.brace and always enabled. Its width is widened threefold unless it is marked
 * single-width, and it reports element code 50; its volume stays at Element's zero.
 */
package app.chamber.layout.elements;

import app.geometry.Vector2D;
import app.graph.types.MountType;

/**
 * Cross-brace or support bar element.
 */
public final class BraceElement extends TypedElement implements HasWidth {
    private final double baseWidth;
    private final Vector2D position;
    private final boolean singleWidth;
    private final double depth;
    private final double height;
    private final int sortOrder;
    private final double mass;
    private final double weight;

    public BraceElement(
            String id,
            int number,
            Vector2D pos,
            double baseWidth,
            boolean singleWidth,
            double depth,
            double height,
            int sortOrder,
            double mass,
            double weight
    ) {
        // Enabled is fixed to true here, so no constructor argument can produce a disabled brace.
        super(id, number, MountType.brace, true);
        this.position = pos;
        this.baseWidth = baseWidth;
        this.singleWidth = singleWidth;
        this.depth = depth;
        this.height = height;
        this.sortOrder = sortOrder;
        this.mass = mass;
        this.weight = weight;
    }

    @Override
    public double getWidth() {
        // Example: baseWidth 20 gives 20 when singleWidth is true and 60 otherwise; getBaseWidth
        // still returns the unscaled 20.
        return singleWidth ? baseWidth : baseWidth * 3;
    }

    public double getDepth() { return depth; }
    public int getSortOrder() { return sortOrder; }
    public double getWeight() { return weight; }
    public double getHeight() { return height; }
    public double getMass() { return mass; }
    public double getBaseWidth() { return baseWidth; }
    public app.geometry.Vector2D getPosition() { return position; }
    public boolean getSingleWidth() { return singleWidth; }

    @Override
    public int getCode() {
        return 50;
    }

    // The brace screen's names: the cut-out indents at the edges and between cut-outs, the face
    // index and whether the brace is placed.
    public double getIndent() { return mass; }
    public double getIndentBetween() { return weight; }
    /**
     * getIndex and isActive read the TypedElement number and the Element enabled flag, so isActive
     * is true for every brace.
     */
    public int getIndex() { return getNumber(); }
    public boolean isActive() { return getEnabled(); }
}
