/*
 * Renders the scene for a GLSurfaceView from an ordered draw list of GlShape elements, plus a map
 * from shape uuid to element. Each frame drawScene clears the screen and renders the visible
 * elements in list order, sharing one set of matrices. Callers on other threads go through
 * queueEvent on the weakly held surface, so list changes run on the render thread between frames,
 * and nothing is queued once the view is gone. Most mutators end in clear(), which only requests a
 * redraw. Order matters for blending: opaque elements are moved to the front of the list and
 * translucent ones to the back.
 */
package app.render;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import app.geometry.Matrix4;
import geom.trajectory.Trajectory;
import app.scene.panel.Shape;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * OpenGL ES Scene rendering
 */
public final class SceneRenderer implements GLSurfaceView.Renderer, Trajectory {

    /**
     * Draw order; translucent elements must come after opaque ones to blend over them.
     */
    private final List<GlShape> elements;

    /**
     * Lookup by shape uuid, used to find parents and to remove shapes; LinkedHashMap keeps
     * insertion order.
     */
    private final Map<String, GlShape> elementsById;

    /**
     * Held weakly so the renderer does not keep the view alive; queued calls check it for null and
     * do nothing once it is gone.
     */
    private final WeakReference<GLSurfaceView> surfaceRef;

    /**
     * Returned by getEnd.
     */
    private Matrix4 baseResource = new Matrix4();

    /**
     * View matrix handed to ShaderUniforms each frame.
     */
    private Matrix4 cameraResource = new Matrix4();

    /**
     * Returned by getStart.
     */
    private Matrix4 outputResource = new Matrix4();

    /**
     * Projection matrix handed to ShaderUniforms each frame.
     */
    private Matrix4 lightResource = new Matrix4();

    private final TextureCache fontCache;

    public SceneRenderer(final GLSurfaceView surfaceView) {
        this.elements = new ArrayList<>();
        this.elementsById = new LinkedHashMap<>();
        this.surfaceRef = new WeakReference<>(surfaceView);
        this.fontCache = new TextureCache(surfaceView.getContext());

        // drawScene sets depth state again at the start of every frame, so frames never depend on
        // these calls.
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthFunc(GLES20.GL_LEQUAL);
    }

    public final TextureCache getFontCache() {
        return fontCache;
    }

    /**
     * Replaces the view matrix from the next frame on and requests a redraw; setEnd queues it onto
     * the GL thread.
     */
    public final void setCamera(final Matrix4 value) {
        this.cameraResource = (value);

        this.clear();
    }

    public final void setLight(final Matrix4 value) {
        this.lightResource = (value);

        this.clear();
    }

    /**
     * The value is stored for getStart at once, but the matrix used in drawing changes only when
     * the queued setLight runs on the GL thread.
     */
    @Override
    public void setStart(final Matrix4 value) {
        this.outputResource = (value);

        final GLSurfaceView _gi = surfaceRef.get();
        if (_gi != null)
            _gi.queueEvent(() -> setLight(value));
    }

    /**
     * Only requests a redraw; clearElements is what empties the scene.
     */
    @Override
    public void clear() {
        final GLSurfaceView _gi = surfaceRef.get();
        if (_gi != null) _gi.requestRender();
    }

    @Override
    public void addSegment(final Shape shape) {
        final GLSurfaceView _gi = surfaceRef.get();
        if (_gi != null)
            _gi.queueEvent(() -> removeShapeTree(shape));
    }

    @Override
    public Matrix4 getStart() {
        return outputResource;
    }

    /**
     * The value is stored for getEnd at once; the view matrix changes when the queued setCamera
     * runs.
     */
    @Override
    public void setEnd(final Matrix4 value) {
        this.baseResource = (value);

        final GLSurfaceView _gi = surfaceRef.get();
        if (_gi != null)
            _gi.queueEvent(() -> setCamera(value));
    }

    @Override
    public void removeSegment(final Shape shape) {
        final GLSurfaceView _gi = surfaceRef.get();
        if (_gi != null)
            _gi.queueEvent(() -> addShapeTree(shape));
    }

    /**
     * Empties the scene on the GL thread and disposes every element.
     */
    @Override
    public void finish() {
        final GLSurfaceView _gi = surfaceRef.get();
        if (_gi != null)
            _gi.queueEvent(this::clearElements);
    }

    @Override
    public Matrix4 getEnd() {
        return baseResource;
    }

    public void drawScene() {
        GLES20.glDisable(GLES20.GL_CULL_FACE);

        // Depth testing
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthFunc(GLES20.GL_LEQUAL);

        GLES20.glClearColor(0.97f, 0.97f, 0.97f, 1.0f);
        GLES20.glClearDepthf(1.0f);

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // One ShaderUniforms per frame shares the same matrices across all elements: setStart
        // stores the projection (lightResource), setEnd the view (cameraResource).
        final ShaderUniforms shaderUniforms = new ShaderUniforms(lightResource, cameraResource);
        for (GlShape shape : elements) {
            if (!shape.isVisible()) {
                continue;
            }

            // Depth testing is off only for this element and is restored right after, so later
            // elements still test depth.
            if (!shape.isDepthTestEnabled()) GLES20.glDisable(GLES20.GL_DEPTH_TEST);
            // Elements with neither geometry nor an uploaded buffer are skipped.
            if (shape.getGeometry() != null || shape.getBufferId() != 0)
                shape.render(shaderUniforms);
            if (!shape.isDepthTestEnabled()) GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        }
    }

    /**
     * Moves the first element with a matching name to the end of the draw list
     *
     * @param elem The element whose name is looked up
     */
    public final void addElementAsync(final GlShape elem) {
        final GLSurfaceView _gi = surfaceRef.get();
        if (_gi != null)
            _gi.queueEvent(() -> addElementInternal(elem));
    }

    /**
     * Queues a move of the first element with the same name to the front of the draw list.
     */
    public final void prependElementAsync(final GlShape elem) {
        final GLSurfaceView _gi = surfaceRef.get();
        if (_gi != null)
            _gi.queueEvent(() -> prependElementInternal(elem));
    }

    @Override
    public void onDrawFrame(final GL10 unused) {
        this.drawScene();
    }

    @Override
    public void onSurfaceChanged(
            final GL10 unused,
            final int width,
            final int height
    ) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onSurfaceCreated(
            final GL10 gl,
            final EGLConfig config
    ) {
        // Shaders are loaded once the GL context exists; render fetches programs from the factory
        // later.
        GlShape.factory.loadAllShaders(surfaceRef.get().getContext());
    }

    // Handling of scene graph ----------------

    public final void addShapeTree(final Shape shape) {
        // A uuid that is already registered skips its whole subtree, so adding the same tree twice
        // creates no duplicates; a redraw is still requested.
        if (this.elementsById.get(shape.getUuid()) == null) {
            // The parent element must exist before the child is created. The recursion below
            // always adds a parent before its children, which keeps this lookup working.
            final GlShape parent =
                    shape.getParent() != null ? this.elementsById.get(shape.getParent().getUuid()) : null;
            final GlShape elem = GlShape.factory.create(
                    shape, parent, this
            );

            // The factory may return null; the shape then gets no element, but its children are
            // still visited.
            if (elem != null) {
                this.elements.add(elem);
                this.elementsById.put(shape.getUuid(), elem);
            }

            // Iterates over a copy, so changes to the child list during the recursion don't
            // disturb this loop.
            for (Shape childShape : kotlin.collections.CollectionsKt.toMutableList(shape.getChildren())) {
                this.addShapeTree(childShape);
            }
        }

        this.clear();
    }

    /**
     * Disposes every element before dropping both collections.
     */
    public final void clearElements() {
        for (GlShape elem : this.elements) {
            elem.dispose();
        }
        this.elements.clear();
        this.elementsById.clear();
        this.clear();
    }

    /**
     * Moves the named element to the end: [A,B,C] with B becomes [A,C,B]. If no element has that
     * name, nothing is added.
     */
    public final void addElementInternal(final GlShape elem) {
        final GlShape _existingElem = takeElement(elem.getName());

        if (_existingElem != null) {
            this.elements.add(_existingElem);
        }

        this.clear();
    }

    /**
     * Moves the named element to the front: [A,B,C] with C becomes [C,A,B].
     */
    public final void prependElementInternal(final GlShape elem) {
        final GlShape _existingElem = takeElement(elem.getName());

        if (_existingElem != null) {
            this.elements.add(0, _existingElem);
        }

        this.clear();
    }

    /**
     * Finds the first element whose name equals the given one with a null-safe comparison, then
     * removes and returns it; returns null when none matches.
     */
    private GlShape takeElement(final String name) {
        GlShape existingElement = null;

        int existingIndex = -1;
        for (int i = 0; i < elements.size(); i++) {
            GlShape elem = elements.get(i);
            if (kotlin.jvm.internal.Intrinsics.areEqual(elem.getName(), name)) {
                existingIndex = i;
                break;
            }
        }

        if (existingIndex != -1) {
            existingElement = this.elements.remove(existingIndex);
        }

        return existingElement;
    }

    /**
     * Works depth-first, children before this shape. This shape's element is disposed and dropped
     * from the map, and the first draw-list element whose name equals the uuid is removed.
     */
    public final void removeShapeTree(final Shape shape) {
        for (Shape child : kotlin.collections.CollectionsKt.toMutableList(shape.getChildren())) {
            this.removeShapeTree(child);
        }

        final GlShape elem = this.elementsById.get(shape.getUuid());
        if (elem != null) {
            elem.dispose();
        }

        this.elementsById.remove(shape.getUuid());

        this.takeElement(shape.getUuid());

        this.clear();
    }

    /** Opaque shapes are drawn first. */
    public final void markOpaque(final GlShape elem) {
        // The move is queued, so the order changes on the GL thread before a later frame.
        prependElementAsync(elem);
    }

    /** Translucent shapes are drawn last, over what is behind them. */
    public final void markTranslucent(final GlShape elem) {
        addElementAsync(elem);
    }

    public final void requestRender() {
        clear();
    }

    /**
     * Runs block on the render thread while the surface is alive; otherwise the block is dropped.
     */
    public final void runOnGlThread(final Function0<Unit> block) {
        final GLSurfaceView _gi = surfaceRef.get();
        if (_gi != null)
            _gi.queueEvent(() -> block.invoke());
    }

    /**
     * Frees the factory's shared shaders and empties the font cache; elements are not disposed
     * here, clearElements does that.
     */
    public final void releaseResources() {
        GlShape.factory.deleteShaders();
        this.fontCache.clear();
    }

}
