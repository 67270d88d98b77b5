/*
 * Function object bound to a shape's depth-test subject. Every emission, true or false, only
 * requests a redraw from the renderer, and the flag's value goes unused.
 */
package app.render;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DepthTestListener extends Lambda implements Function1 {
    final SceneRenderer renderer;

    @Override
    public Object invoke(Object depthTest) {
        this.onDepthTest((Boolean) depthTest);
        return Unit.INSTANCE;
    }

    public final void onDepthTest(Boolean depthTest) {
        this.renderer.requestRender();
    }

    DepthTestListener(SceneRenderer renderer) {
        super(1);
        this.renderer = renderer;
    }
}
