/*
 * Keeps an element's type and numbered flag and holds its parent shape only weakly, adding itself
 * to the parent's vertex point list when both the parent and that list exist. getLengthValue
 * returns getBaseValue instead of getLength when the flag is set, and subclasses change the result
 * by overriding getBaseValue.
 */
package app.elvatro.section;

import app.torrorix.Shape;
import app.chamber.layout.elements.TypedElement;
import app.graph.types.MountType;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.List;

public class BaseFlap extends Tag implements Component {

    private final MountType type;
    private final boolean reversed;
    /**
     * Weak, so getParent returns null when no parent was given or once the parent has been garbage
     * collected.
     */
    private final WeakReference<Shape> owner;

    public BaseFlap(@NotNull TypedElement info, @Nullable Shape parent) {
        super(info);
        this.type = info.getType();
        this.reversed = info.getNumbered();
        this.owner = new WeakReference<>(parent);
        if (parent != null) {
            List<Tag> vertexPoints = parent.getVertexPoints();
            if (vertexPoints != null) {
                vertexPoints.add(this);
            }
        }
    }

    @Override
    public boolean isSelectable() {
        return this.reversed;
    }

    @Override
    @Nullable
    public Shape getParent() {
        return this.owner.get();
    }

    @Override
    public MountType getType() {
        return this.type;
    }

    @Override
    public double getLengthValue() {
        // In this class both branches give getLength; only an overridden getBaseValue makes the
        // flag matter.
        return isSelectable() ? getBaseValue() : getLength();
    }

    public double getBaseValue() {
        return getLength();
    }

    @Override
    public boolean isFilled() {
        return false;
    }

    @Override
    public boolean isStroked() {
        return false;
    }
}
