/*
 * Draws a shape's point list from a GL vertex buffer with the shared simple program. bindGeometry
 * first runs the base subject bindings, then packs every point into a native-order float buffer
 * and uploads it through uploadVertices. render reads the wrapped shape's current geometry and
 * world transform, and stops if either is missing. Otherwise it selects the program, binds the
 * vertex buffer, applies the environment uniforms and the geometry's color, and draws every point.
 * It unbinds its GL state at the end so the next shape starts clean. Both methods issue GL calls,
 * so they need the thread that owns the GL context.
 */
package app.render;

import android.opengl.GLES20;

import app.geometry.Color;
import app.geometry.Matrix4;
import app.geometry.Vector3D;
import app.render.shapes.SolidModel;
import app.scene.panel.Shape;

import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Iterator;

public final class BufferedGlShape extends GlShape {
    public BufferedGlShape(Shape shape, GlShape parent, SceneRenderer renderer) {
        super(shape, parent, renderer);
    }

    @Override
    public void bindGeometry(SolidModel geometry) {
        super.bindGeometry(geometry);
        if (geometry == null) {
            return;
        }

        // Each point takes 12 bytes, which is three 4-byte floats, so 4 points need 48 bytes. The
        // buffer is direct and in native order so GL can read it in place.
        ByteBuffer bb = ByteBuffer.allocateDirect(geometry.getPoints().size() * 12);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = bb.asFloatBuffer();
        Iterator<Vector3D> points = geometry.getPoints().iterator();

        while (points.hasNext()) {
            Vector3D v = points.next();
            floatBuffer.put(v.toFloatArray());
        }

        ((Buffer) floatBuffer).position(0);
        this.uploadVertices(floatBuffer);
    }

    @Override
    public void render(ShaderUniforms env) {
        Shape shape = this.getShapeRef().get();
        SolidModel geometry;
        if (shape == null) {
            geometry = null;
        } else {
            geometry = shape.getGeometry();
        }

        // A collected shape or a shape without geometry draws nothing.
        if (geometry == null) {
            return;
        }

        Shape transformShape = this.getShapeRef().get();
        Matrix4 transform;
        if (transformShape == null) {
            transform = null;
        } else {
            transform = transformShape.getWorldTransform();
        }

        // No transform means nothing can be placed in world space, so the draw is skipped.
        if (transform == null) {
            return;
        }

        GlShape.ShaderFactory shaders = factory;
        GLES20.glUseProgram(shaders.getSimpleProgram());
        // The buffer must be bound before glVertexAttribPointer, so that offset 0 refers to this
        // shape's vertices.
        GLES20.glBindBuffer(34962, this.getBufferId());
        env.applyUniforms(shaders.getSimpleProgram(), transform);
        int posLocation = GLES20.glGetAttribLocation(shaders.getSimpleProgram(), "pos");
        GLES20.glEnableVertexAttribArray(posLocation);
        // Three floats per vertex with a 12-byte stride matches the packing done in bindGeometry.
        GLES20.glVertexAttribPointer(posLocation, 3, 5126, false, 12, 0);
        int colLocation = GLES20.glGetUniformLocation(shaders.getSimpleProgram(), "col");
        // The color comes from the geometry's own subject at draw time, not from this shape's
        // color subject.
        BehaviorSubject<Color> colorSubject = geometry.getColor();
        Color color = (Color) ValueExtKt.requireValue(colorSubject);
        GLES20.glUniform4f(colLocation, color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
        // The vertex count is the geometry's current point count, starting at vertex 0.
        GLES20.glDrawArrays(1, 0, geometry.getPoints().size());
        // Disabling the attribute and unbinding the buffer keeps this draw's state from leaking
        // into later draws.
        GLES20.glDisableVertexAttribArray(posLocation);
        GLES20.glBindBuffer(34962, 0);
    }
}
