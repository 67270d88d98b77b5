package app.render.tools;

import app.geometry.Vector2D;

/**
 * A touch handed to the editor tools: the screen point it happened at.
 */
public final class InputEvent {
    private final Vector2D position;

    public InputEvent(Vector2D position) {
        this.position = position;
    }

    public final Vector2D getPosition() {
        return this.position;
    }
}
