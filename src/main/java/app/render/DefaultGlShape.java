/*
 * Fallback wrapper for geometry of no matched type; draws nothing.
 */
package app.render;

import app.scene.panel.Shape;

public final class DefaultGlShape extends GlShape {
    public DefaultGlShape(Shape shape, GlShape parent, SceneRenderer renderer) {
        super(shape, parent, renderer);
    }
}
