/*
 * Draws a text string as a row of textured quads lying flat in the shape's local X–Z plane.
 * bindGeometry gets a font texture for the text size from the renderer's cache and keeps only
 * characters that have a glyph. It centres the line in the shape's 2D bounds, writes six vertices
 * per glyph, and stores the font as render state and the count in glyphCount. render uses the text
 * program, samples that font texture and draws glyphCount × 6 vertices, so both methods depend on
 * the same glyph count.
 */
package app.render;

import android.opengl.GLES20;

import app.geometry.Color;
import app.geometry.Matrix4;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import app.render.shapes.SolidModel;
import app.render.shapes.TextShape;
import app.scene.panel.Shape;

import com.ralderia.classes.util.ValueExtKt;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Glyph quad rendering
 */
public final class TextElement extends GlShape {

    /**
     * Number of characters that have a glyph in the current font; it sizes both the buffer and the
     * draw call.
     */
    private int glyphCount;

    public TextElement(
            final Shape shape,
            final GlShape parent,
            final SceneRenderer renderer) {
        super(shape, parent, renderer);
    }

    /**
     * Only TextShape geometry becomes quads. Nothing is uploaded if the renderer is gone or no
     * font comes back.
     */
    @Override
    public void bindGeometry(final SolidModel solidModel) {
        super.bindGeometry(solidModel);

        final TextShape textShape = (solidModel instanceof TextShape ? (TextShape) solidModel : null);
        if (textShape == null) {
            return;
        }


        final SceneRenderer renderer = getRendererRef().get();
        // The font texture is built for a fixed character set; characters without a glyph are
        // skipped below.
        final BitmapFont dynFont = renderer == null ? null : renderer.getFontCache().createFontTexture(
                textShape.getSize(),
                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-+./#,"
        );
        if (dynFont == null) {
            return;
        }

        // Counted first because the direct buffer must be sized before any vertex is written; for
        // example, "ab%" with no glyph for % gives 2.
        int validGlyphCount = 0;
        for (int i = 0; i < textShape.getText().length(); i++) {
            final char c = textShape.getText().charAt(i);
            if (dynFont.getGlyphs().get(c) != null) {
                validGlyphCount++;
            }
        }

        glyphCount = validGlyphCount;

        setRenderState(dynFont);

        // normal shared by every glyph vertex
        final Vector3D tempPos = new Vector3D(0, 1, 0);

        // Six 32-byte vertices per glyph, so 2 glyphs need 384 bytes.
        final ByteBuffer bb = ByteBuffer.allocateDirect(
                TextVertexLayout.getStride() * 6 * glyphCount
        );
        bb.order(ByteOrder.nativeOrder());
        final FloatBuffer floatBuffer = bb.asFloatBuffer();

        final Vector2D textBounds = dynFont.measureText(textShape.getText(), textShape.getSize());
        final Vector2D shapeBounds = textShape.getBounds2();

        // Centres the line by starting at half the spare room; bounds width 10 and text width 6
        // start at x = 2.
        float currTextX = (float) (shapeBounds.getX() - textBounds.getX()) / 2.0f;
        float currTextY = (float) (shapeBounds.getY() - textBounds.getY()) / 2.0f;
        for (int i = 0; i < textShape.getText().length(); i++) {
            final char c = textShape.getText().charAt(i);
            final LetterInfo letterInfo = dynFont.getGlyphs().get(c);
            if (letterInfo == null) {
                continue;
            }

            // Each quad is as wide as its own character but as tall as the whole line (textBounds
            // Y), so all glyphs share a bottom edge and a height.
            final Vector2D size = dynFont.measureChar(c, textShape.getSize());

            final float x = currTextX;
            final float y = currTextY;

            // texWidth and texHeight hold the far U and V edges of the glyph, not its sizes.
            final float texX = letterInfo.getUStart();
            final float texY = letterInfo.getVStart();
            final float texWidth = letterInfo.getUEnd();
            final float texHeight = letterInfo.getVEnd();

            // Array describing two triangles composing a quad
            floatBuffer.put(new float[]{
                    (float) x, 0f, (float) y,
                    (float) tempPos.getX(), (float) tempPos.getY(), (float) tempPos.getZ(),
                    (float) texX, (float) texY
            }); // triangle 1
            // The two triangles are (x,y),(x+w,y),(x+w,y+h) and (x+w,y+h),(x,y+h),(x,y). Text Y
            // goes into Z while Y stays 0, which lays the quad in the X–Z plane.
            floatBuffer.put(new float[]{
                    x + (float) size.getX(), 0f, (float) y,
                    (float) tempPos.getX(), (float) tempPos.getY(), (float) tempPos.getZ(),
                    (float) texWidth, (float) texY
            });
            floatBuffer.put(new float[]{
                    x + (float) size.getX(), 0f, y + (float) textBounds.getY(),
                    (float) tempPos.getX(), (float) tempPos.getY(), (float) tempPos.getZ(),
                    (float) texWidth, (float) texHeight
            }); // triangle 2
            floatBuffer.put(new float[]{
                    x + (float) size.getX(), 0f, y + (float) textBounds.getY(),
                    (float) tempPos.getX(), (float) tempPos.getY(), (float) tempPos.getZ(),
                    (float) texWidth, (float) texHeight
            });
            floatBuffer.put(new float[]{
                    (float) x, 0f, y + (float) textBounds.getY(),
                    (float) tempPos.getX(), (float) tempPos.getY(), (float) tempPos.getZ(),
                    (float) texX, (float) texHeight
            });
            floatBuffer.put(new float[]{
                    (float) x, 0f, (float) y,
                    (float) tempPos.getX(), (float) tempPos.getY(), (float) tempPos.getZ(),
                    (float) texX, (float) texY
            });

            // Advances by this glyph's width only, so skipped characters take up no space.
            currTextX += (float) size.getX();
        }

        // Rewinds the buffer so the upload reads from the first float.
        floatBuffer.position(0);
        uploadVertices(floatBuffer);
    }

    /**
     * Reads the texture id from render state without a null check, so it relies on bindGeometry
     * having set the font.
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

        // Add program to OpenGL ES environment
        GLES20.glUseProgram(GlShape.factory.getTextProgram());

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, getBufferId());

        // Texture parameters apply to the texture just bound to unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, getRenderState().getTextureId());
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST_MIPMAP_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);

        // Uniforms are applied after glUseProgram because they act on the program in use.
        env.applyUniforms(GlShape.factory.getTextProgram(), _worldTransform);

        int _attr1PosHandle = GLES20.glGetAttribLocation(GlShape.factory.getTextProgram(), "pos");
        GLES20.glEnableVertexAttribArray(_attr1PosHandle);
        GLES20.glVertexAttribPointer(
                _attr1PosHandle,
                3,
                GLES20.GL_FLOAT,
                false,
                TextVertexLayout.getStride(),
                0
        );

        int _attr2PosHandle = GLES20.glGetAttribLocation(GlShape.factory.getTextProgram(), "texCoordIn");
        GLES20.glEnableVertexAttribArray(_attr2PosHandle);
        // texCoordIn sits at byte 24, past the normal, which this method never binds; the stride
        // still includes the normal.
        GLES20.glVertexAttribPointer(
                _attr2PosHandle,
                2,
                GLES20.GL_FLOAT,
                false,
                TextVertexLayout.getStride(),
                6 * 4
        );

        // set the sampler to texture unit 0
        GLES20.glUniform1i(
                GLES20.glGetUniformLocation(GlShape.factory.getTextProgram(), "texture"),
                0
        );

        final Color _col = ValueExtKt.requireValue(getColorSubject());
        final int textColorHandle = GLES20.glGetUniformLocation(GlShape.factory.getTextProgram(), "col");
        // Passes the colour as four separate components instead of an array.
        GLES20.glUniform4f(textColorHandle, _col.getRed(), _col.getGreen(), _col.getBlue(), _col.getAlpha());

        // Draw the glyph quads
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, glyphCount * 6);

        // Disable vertex arrays
        GLES20.glDisableVertexAttribArray(_attr1PosHandle);
        // Unbinds the texture and buffer so the next element starts clean; the program is left in
        // use.
        GLES20.glDisableVertexAttribArray(_attr2PosHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

}
