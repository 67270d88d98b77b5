/*
 * Bound anew to each geometry's showFaces subject by bindGeometry. Each change looks up the
 * renderer through the shape's weak reference and requests a redraw, or does nothing once the
 * renderer is collected.
 */
package app.render;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class VisibilityListener extends Lambda implements Function1 {
    final GlShape glShape;

    @Override
    public Object invoke(Object visible) {
        this.onVisible((Boolean) visible);
        return Unit.INSTANCE;
    }

    public final void onVisible(Boolean visible) {
        SceneRenderer renderer = this.glShape.getRendererRef().get();
        if (renderer != null) {
            renderer.requestRender();
        }
    }

    VisibilityListener(GlShape glShape) {
        super(1);
        this.glShape = glShape;
    }
}
