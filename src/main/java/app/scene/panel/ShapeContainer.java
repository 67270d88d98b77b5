/*
 * Sets the contract for shapes that hold FaceNode sides. setActive highlights or clears every side
 * through ActiveSetter, and DefaultImpls forwards to that same routine.
 */
package app.scene.panel;

import java.util.List;

public interface ShapeContainer {

    void setActive(boolean z);

    List<FaceNode> getSides();

    /** The name the sided shapes reach the shared setActive by. */
    final class DefaultImpls {
        public static void setActive(ShapeContainer container, boolean active) {
            ActiveSetter.setAllActive(container, active);
        }
    }

    final class ActiveSetter {
        /**
         * Walks the live list from getSides, so sides added later are covered as well.
         */
        public static void setAllActive(ShapeContainer container, boolean active) {
            for (FaceNode child : container.getSides()) {
                child.setHighlighted(active);
            }
        }
    }
}
