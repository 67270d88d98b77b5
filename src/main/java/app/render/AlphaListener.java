/*
 * Receives a shape's alpha and tells the renderer whether the shape is opaque. Only exactly 1.0
 * marks it opaque. Any other value marks it translucent, including null or 0.999.
 */
package app.render;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AlphaListener extends Lambda implements Function1 {
    final SceneRenderer renderer;
    final GlShape glShape;

    @Override
    public Object invoke(Object alpha) {
        this.onAlpha((Float) alpha);
        return Unit.INSTANCE;
    }

    public final void onAlpha(Float alpha) {
        if (alpha != null && alpha == 1.0F) {
            this.renderer.markOpaque(this.glShape);
        } else {
            this.renderer.markTranslucent(this.glShape);
        }
    }

    AlphaListener(SceneRenderer renderer, GlShape glShape) {
        super(1);
        this.renderer = renderer;
        this.glShape = glShape;
    }
}
