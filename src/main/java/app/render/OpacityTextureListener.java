/*
 * Function object bound to a shape's opacity-texture subject. Any emission, whatever its value,
 * only asks the renderer to redraw, and the flag itself is ignored.
 */
package app.render;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OpacityTextureListener extends Lambda implements Function1 {
    final SceneRenderer renderer;

    @Override
    public Object invoke(Object opacityTexture) {
        this.onOpacityTexture((Boolean) opacityTexture);
        return Unit.INSTANCE;
    }

    public final void onOpacityTexture(Boolean opacityTexture) {
        this.renderer.requestRender();
    }

    OpacityTextureListener(SceneRenderer renderer) {
        super(1);
        this.renderer = renderer;
    }
}
