/*
 * Deferred task that GeometryListener queues on the renderer. When it runs, it unwraps the
 * optional geometry and passes the result to GlShape.bindGeometry, which accepts null. In that
 * case it only drops the links from the previous geometry.
 */
package app.render;

import app.render.shapes.SolidModel;

import com.ralderia.classes.OptionalValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GeometryRefresh extends Lambda implements Function0 {
    final GlShape glShape;
    final OptionalValue<SolidModel> optionalGeometry;

    public final void refreshGeometry() {
        SolidModel geometry = (SolidModel) this.optionalGeometry.getValue();
        this.glShape.bindGeometry(geometry);
    }

    @Override
    public Object invoke() {
        this.refreshGeometry();
        return Unit.INSTANCE;
    }

    GeometryRefresh(GlShape glShape, OptionalValue<SolidModel> optionalGeometry) {
        super(0);
        this.glShape = glShape;
        this.optionalGeometry = optionalGeometry;
    }
}
