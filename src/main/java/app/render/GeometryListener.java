/*
 * Receives each optional geometry emitted by a shape. Instead of binding in the listener, it wraps
 * the shape and value in a GeometryRefresh and hands it to the renderer's runOnGlThread, where
 * bindGeometry will run.
 */
package app.render;

import app.render.shapes.SolidModel;

import com.ralderia.classes.OptionalValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class GeometryListener extends Lambda implements Function1 {
    final SceneRenderer renderer;
    final GlShape glShape;

    @Override
    public Object invoke(Object geometry) {
        this.onGeometry((OptionalValue<SolidModel>) geometry);
        return Unit.INSTANCE;
    }

    public final void onGeometry(OptionalValue<SolidModel> geometry) {
        this.renderer.runOnGlThread(new GeometryRefresh(this.glShape, geometry));
    }

    GeometryListener(SceneRenderer renderer, GlShape glShape) {
        super(1);
        this.renderer = renderer;
        this.glShape = glShape;
    }
}
