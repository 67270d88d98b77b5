/*
 * Turns a triangle mesh into an interleaved vertex buffer and draws it with one of four shader
 * programs. bindGeometry writes three vertices for each face, each holding position, face normal
 * and UV in MeshVertexLayout order, and hands the buffer to uploadVertices. render then points the
 * pos, normal and texCoordIn attributes at byte offsets 0, 12 and 24 of that same 32-byte stride
 * and draws faces × 3 vertices. The vertex count in render and the write loop in bindGeometry must
 * agree, so the face list drawn must be the one that was bound.
 */
package app.render;

import android.opengl.GLES20;

import app.geometry.Face;
import app.geometry.Matrix4;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import app.render.shapes.SolidModel;
import app.scene.panel.Shape;

import com.ralderia.classes.util.ValueExtKt;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

/**
 * A standard 3D geometry rendering
 */
public final class MeshElement extends GlShape {

    public MeshElement(
            final Shape shape,
            final GlShape parent,
            final SceneRenderer renderer
    ) {
        super(shape, parent, renderer);
    }

    /**
     * Builds the vertex buffer only for app.render.shapes.Shape geometry; any other SolidModel
     * gets just the base-class binding and nothing is uploaded here.
     */
    @Override
    public void bindGeometry(final SolidModel solidModel) {
        super.bindGeometry(solidModel);

        final app.render.shapes.Shape solidShape =
                (solidModel instanceof app.render.shapes.Shape ? (app.render.shapes.Shape) solidModel : null);
        if (solidShape == null) {
            return;
        }

        // Only the first UV layer is used. It is indexed per face, then per corner 0 to 2. When
        // the layer is null, every vertex gets a fresh default Vector2D.
        final List<List<Vector2D>> uvCoordinates = solidShape.getLayers().get(0);

        // Bytes needed are the 32-byte stride × faces × 3 vertices; for 2 faces that is 192 bytes,
        // or 48 floats.
        final ByteBuffer bb = ByteBuffer.allocateDirect(
                MeshVertexLayout.getStride()
                        * solidShape.getFaces().size() * 3     // 3 vertices in a triangle
        );
        // Native order lets GL read the floats as written. The buffer is direct because GL reads
        // it outside the Java heap.
        bb.order(ByteOrder.nativeOrder());
        final FloatBuffer floatBuffer = bb.asFloatBuffer();

        // Counts faces in the same order as the UV list, so face n reads UV entry n.
        int triangleIndex = 0;
        for (Face f : solidShape.getFaces()) {
            final Vector3D triP1 = solidShape.getPoints().get(f.getIndexA());
            final Vector3D triP2 = solidShape.getPoints().get(f.getIndexB());
            final Vector3D triP3 = solidShape.getPoints().get(f.getIndexC());
            // The face normal is repeated on all three corners, which gives each triangle flat
            // shading.
            final Vector3D norm = f.getNormal();
            final Vector2D uv1 = uvCoordinates == null ? new Vector2D() : uvCoordinates.get(triangleIndex).get(0);
            final Vector2D uv2 = uvCoordinates == null ? new Vector2D() : uvCoordinates.get(triangleIndex).get(1);
            final Vector2D uv3 = uvCoordinates == null ? new Vector2D() : uvCoordinates.get(triangleIndex).get(2);

            floatBuffer.put(new float[]{
                    (float) triP1.getX(), (float) triP1.getY(), (float) triP1.getZ(),
                    (float) norm.getX(), (float) norm.getY(), (float) norm.getZ(),
                    (float) uv1.getX(), (float) uv1.getY()
            });
            floatBuffer.put(new float[]{
                    (float) triP2.getX(), (float) triP2.getY(), (float) triP2.getZ(),
                    (float) norm.getX(), (float) norm.getY(), (float) norm.getZ(),
                    (float) uv2.getX(), (float) uv2.getY()
            });
            floatBuffer.put(new float[]{
                    (float) triP3.getX(), (float) triP3.getY(), (float) triP3.getZ(),
                    (float) norm.getX(), (float) norm.getY(), (float) norm.getZ(),
                    (float) uv3.getX(), (float) uv3.getY()
            });

            triangleIndex++;
        }

        // Rewinds the buffer so the upload starts at the first float instead of at the end, where
        // the puts left the position.
        floatBuffer.position(0);
        uploadVertices(floatBuffer);
    }

    /**
     * Draws nothing unless the shape is still alive and has both geometry and a world transform.
     */
    @Override
    public void render(final ShaderUniforms env) {
        final Shape currentShape = getShapeRef().get();
        final SolidModel _shapeGeometry =
                currentShape == null ? null : currentShape.getGeometry();
        if (_shapeGeometry == null) {
            return;
        }

        final Matrix4 _worldTransform =
                currentShape == null ? null : currentShape.getWorldTransform();
        if (_worldTransform == null) {
            return;
        }


        GlShape.factory.getSimpleProgram();

        // A texture in render state selects a textured program and light influence selects a lit
        // one. For example, no texture and lit gives the simple light program, and texture and
        // unlit gives the texture program.
        final int _program;
        if (getRenderState() == null) {
            if (ValueExtKt.requireValue(getLightInfluenceSubject())) {
                _program = GlShape.factory.getSimpleLightProgram();
            } else {
                _program = GlShape.factory.getSimpleProgram();
            }
        } else {
            if (ValueExtKt.requireValue(getLightInfluenceSubject())) {
                _program = GlShape.factory.getTextureLightProgram();
            } else {
                _program = GlShape.factory.getTextureProgram();
            }
        }

        // Translucent shapes blend with a constant alpha
        if (getAlphaSubject().getValue() < 1.0) {
            GLES20.glEnable(GLES20.GL_BLEND);
            // With constant-alpha factors the result is src × a + dst × (1 − a). For alpha 0.25 a
            // pixel shows 25% shape and 75% of what was drawn before it.
            GLES20.glBlendFunc(GLES20.GL_CONSTANT_ALPHA, GLES20.GL_ONE_MINUS_CONSTANT_ALPHA);
            GLES20.glBlendColor(1f, 1f, 1f, getAlphaSubject().getValue()); // set color to white, translate via CONSTANT_ALPHA/ONE_MINUS_CONSTANT_APLHA
        }

        // Add program to OpenGL ES environment
        GLES20.glUseProgram(_program);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, getBufferId());

        // Binds the texture to unit 0 and points the sampler at it. The filter and wrap parameters
        // apply to the bound texture, so they must come after the bind.
        if (getRenderState() != null) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, getRenderState().getTextureId());
            int _samplerLoc = GLES20.glGetUniformLocation(_program, "texture");
            GLES20.glUniform1i(_samplerLoc, 0); // set the sampler to texture unit 0
            // Set filtering
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST_MIPMAP_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
        }

        // Uniforms are applied after glUseProgram because glUniform calls act on the program in
        // use.
        env.applyUniforms(_program, _worldTransform);

        // pos at byte 0 is enabled without a -1 check, so every program chosen above must declare
        // it.
        int _attr1PosHandle = GLES20.glGetAttribLocation(_program, "pos");
        GLES20.glEnableVertexAttribArray(_attr1PosHandle);
        GLES20.glVertexAttribPointer(
                _attr1PosHandle,
                3,
                GLES20.GL_FLOAT,
                false,
                MeshVertexLayout.getStride(),
                0
        );

        // Normal starts after the 3 position floats, at 12 bytes. A program without this attribute
        // returns -1, and the attribute is then skipped.
        int _attr2PosHandle = GLES20.glGetAttribLocation(_program, "normal");
        if (_attr2PosHandle != -1) {
            GLES20.glEnableVertexAttribArray(_attr2PosHandle);
            GLES20.glVertexAttribPointer(
                    _attr2PosHandle,
                    3,
                    GLES20.GL_FLOAT,
                    false,
                    MeshVertexLayout.getStride(),
                    3 * 4
            );
        }

        // UV starts after position and normal, at 6 floats or 24 bytes.
        int _attr3PosHandle = GLES20.glGetAttribLocation(_program, "texCoordIn");
        if (_attr3PosHandle != -1) {
            GLES20.glEnableVertexAttribArray(_attr3PosHandle);
            GLES20.glVertexAttribPointer(
                    _attr3PosHandle,
                    2,
                    GLES20.GL_FLOAT,
                    false,
                    MeshVertexLayout.getStride(),
                    6 * 4
            );
        }

        final int _colHandle = GLES20.glGetUniformLocation(_program, "col");
        final float[] rgba = ValueExtKt.requireValue(getColorSubject()).toFloatArray();
        GLES20.glUniform4fv(_colHandle, 1, rgba, 0);

        // Draw the triangles
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, _shapeGeometry.getFaces().size() * 3);

        // Disable vertex arrays
        GLES20.glDisableVertexAttribArray(_attr1PosHandle);
        // Attributes are disabled under the same tests that enabled them, so the next element
        // starts with no stale arrays.
        if (_attr2PosHandle != -1) {
            GLES20.glDisableVertexAttribArray(_attr2PosHandle);
        }
        if (_attr3PosHandle != -1) {
            GLES20.glDisableVertexAttribArray(_attr3PosHandle);
        }
        // Unbinding the texture, buffer and program leaves GL state neutral for the next element
        // in the draw list.
        if (getRenderState() != null) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glUseProgram(0);

        // Blending is turned off under the same alpha test that turned it on.
        if (getAlphaSubject().getValue() < 1.0) {
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

}
