/*
 * Kotlin function object bound to a shape's color subject. Each emitted color, whatever its value,
 * only asks the renderer to redraw, and the color itself is ignored.
 */
package app.render;

import app.geometry.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ColorListener extends Lambda implements Function1 {
    final SceneRenderer renderer;

    @Override
    public Object invoke(Object color) {
        this.onColor((Color) color);
        return Unit.INSTANCE;
    }

    public final void onColor(Color color) {
        this.renderer.requestRender();
    }

    ColorListener(SceneRenderer renderer) {
        super(1);
        this.renderer = renderer;
    }
}
