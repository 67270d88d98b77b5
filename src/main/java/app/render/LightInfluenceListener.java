/*
 * Function object bound to a shape's light-influence subject. Each emitted value, true or false,
 * only asks the renderer to redraw, and the value is never read.
 */
package app.render;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LightInfluenceListener extends Lambda implements Function1 {
    final SceneRenderer renderer;

    @Override
    public Object invoke(Object lightInfluence) {
        this.onLightInfluence((Boolean) lightInfluence);
        return Unit.INSTANCE;
    }

    public final void onLightInfluence(Boolean lightInfluence) {
        this.renderer.requestRender();
    }

    LightInfluenceListener(SceneRenderer renderer) {
        super(1);
        this.renderer = renderer;
    }
}
