/*
 * Declares a component's owning shape, mount type, and its enabled, selectable, filled and stroked
 * flags.
 */
package app.elvatro.section;

import app.torrorix.Shape;
import app.graph.types.MountType;

public interface Component extends Identified {

    Shape getParent();

    MountType getType();

    boolean isEnabled();

    boolean isSelectable();

    boolean isFilled();

    boolean isStroked();

}
