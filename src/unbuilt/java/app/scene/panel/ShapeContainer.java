package app.scene.panel;

import java.util.List;

public interface ShapeContainer {

    void setActive(boolean z);

    List<FaceNode> getChildren();

    final class ActiveSetter {
        /**
         * Sets the highlight on every child; an empty list does nothing.
         */
        public static void setAllActive(ShapeContainer container, boolean active) {
            for (FaceNode child : container.getChildren()) {
                child.setHighlighted(active);
            }
        }
    }
}
