/*
 * Wraps a scene Shape for OpenGL rendering and keeps weak references to the shape, its parent
 * wrapper and the renderer. Each instance owns BehaviorSubjects for color, alpha, depth test,
 * opacity texture and light influence, and the constructor binds listeners to them that request
 * redraws or mark the shape opaque or translucent. bindGeometry relinks those subjects to the
 * current geometry's subjects, replacing any earlier links. Static shader and program handles are
 * shared by all instances; ShaderFactory fills them in loadAllShaders and deletes them in
 * deleteShaders, and its create method picks the subclass from the geometry type. dispose ends
 * subscriptions, releases the texture and deletes the vertex buffer.
 */
package app.render;

import android.content.Context;
import android.opengl.GLES20;

import app.binding2.Binder;
import app.geometry.Color;
import app.render.shapes.DefaultSolidModel;
import app.render.shapes.SolidModel;
import app.render.shapes.TextShape;
import app.scene.panel.Shape;

import com.ralderia.classes.OptionalValue;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.subjects.Subject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.FloatBuffer;
import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

public class GlShape implements Binder {
    /**
     * The only ShaderFactory instance. Its accessors forward to the static fields below, so every
     * GlShape in the process shares one set of compiled programs.
     */
    public static final ShaderFactory factory = new ShaderFactory();
    /**
     * Static handle fields default to 0 and stay 0 until loadAllShaders stores the values returned
     * by GL.
     */
    private static int simpleVertexShader;
    private static int simpleFragmentShader;
    private static int simpleProgram;
    private static int simpleLightVertexShader;
    private static int simpleLightFragmentShader;
    private static int simpleLightProgram;
    private static int textureVertexShader;
    private static int textureFragmentShader;
    private static int textureProgram;
    private static int textureLightVertexShader;
    private static int textureLightFragmentShader;
    private static int textureLightProgram;
    private static int textVertexShader;
    private static int textFragmentShader;
    private static int textProgram;
    /**
     * Set once from the shape's uuid and never changed.
     */
    private final String name;
    /**
     * A weak reference, so this wrapper never keeps the scene shape alive. Once the shape is
     * collected, render returns early and isVisible reports false.
     */
    private final WeakReference<Shape> shapeRef;
    /**
     * Null for a root shape. isVisible treats both a missing and a collected parent as visible.
     */
    private final WeakReference<GlShape> parentRef;
    /**
     * Container returned by getDisposables. dispose clears it first, separately from the
     * geometry-scoped subscriptions.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    /**
     * 0 means no GL buffer has been generated yet. uploadVertices creates one on first use and
     * reuses the same id for later uploads.
     */
    private int bufferId;
    /**
     * Texture loaded in the constructor when the shape names one, otherwise null unless
     * setRenderState assigns one. dispose releases it when present.
     */
    private TextureHolder renderState;
    /**
     * Every subject is created with a default, so each has a current value from construction,
     * before any geometry is bound.
     */
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Color> colorSubject;
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Float> alphaSubject;
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> depthTestSubject;
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> opacityTextureSubject;
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> lightInfluenceSubject;
    /**
     * Holds only the links made by bindGeometry. Clearing it on each call cuts the previous
     * geometry off from this shape's subjects.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable subscriptions = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /**
     * Weak, so the wrapper doesn't keep the renderer alive. VisibilityListener reads it and skips
     * the redraw once it is cleared.
     */
    private final WeakReference<SceneRenderer> rendererRef;
    /**
     * The last value passed to bindGeometry, which may be null.
     */
    private SolidModel geometry;

    /**
     * The subjects are created first because the bindAction calls at the end of the constructor
     * attach listeners to them.
     */
    public GlShape(Shape shape, GlShape parent, SceneRenderer renderer) {
        this.colorSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(Color.presets.getWhite());
        this.alphaSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(1.0F);
        Boolean disabled = Boolean.FALSE;
        // Shapes test depth unless their geometry turns it off, also before that is bound.
        this.depthTestSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(Boolean.TRUE);
        this.opacityTextureSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(disabled);
        this.lightInfluenceSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(disabled);
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        this.name = shape.getUuid();
        this.shapeRef = new WeakReference<>(shape);
        this.parentRef = parent == null ? null : new WeakReference<>(parent);
        WeakReference<SceneRenderer> weakReference = new WeakReference<>(renderer);
        this.rendererRef = weakReference;
        // When getTexture() returns a non-empty string, the texture is loaded through the
        // renderer's font cache during construction. Otherwise renderState stays null.
        boolean noTexture = shape.getTexture().length() == 0;
        if (!noTexture) {
            this.renderState = renderer.getFontCache().loadTexture(shape.getTexture());
        }
        // Geometry changes go to GeometryListener, which queues a GeometryRefresh on the renderer,
        // and that task then calls bindGeometry.
        io.reactivex.rxjava3.subjects.BehaviorSubject<OptionalValue<SolidModel>> property = shape.getGeometrySubject();
        // Mask 4 leaves the disposable container at its default.
        Binder.BinderDefaults.bindAction(this, property, new GeometryListener(renderer, this), null, 4, null);

        // The color, depth-test, opacity-texture and light-influence listeners only request a
        // redraw. The alpha listener also marks this shape opaque or translucent.
        Binder.BinderDefaults.bindAction(this, colorSubject, new ColorListener(renderer), null, 4, null);
        Binder.BinderDefaults.bindAction(this, alphaSubject, new AlphaListener(renderer, this), null, 4, null);
        Binder.BinderDefaults.bindAction(this, depthTestSubject, new DepthTestListener(renderer), null, 4, null);
        Binder.BinderDefaults.bindAction(this, opacityTextureSubject, new OpacityTextureListener(renderer), null, 4, null);
        Binder.BinderDefaults.bindAction(this, lightInfluenceSubject, new LightInfluenceListener(renderer), null, 4, null);
    }

    /**
     * These static setters and the matching getters only store or return handles, with no checks.
     * Callers reach them through ShaderFactory.
     */
    public static final void setTextFragmentShader(int value) {
        textFragmentShader = value;
    }

    public static final void setTextProgram(int value) {
        textProgram = value;
    }

    public static final void setTextVertexShader(int value) {
        textVertexShader = value;
    }

    public static final void setTextureFragmentShader(int value) {
        textureFragmentShader = value;
    }

    public static final void setTextureLightFragmentShader(int value) {
        textureLightFragmentShader = value;
    }

    public static final void setTextureLightProgram(int value) {
        textureLightProgram = value;
    }

    public static final void setTextureLightVertexShader(int value) {
        textureLightVertexShader = value;
    }

    public static final void setTextureProgram(int value) {
        textureProgram = value;
    }

    public static final void setTextureVertexShader(int value) {
        textureVertexShader = value;
    }

    public static final int getSimpleFragmentShader() {
        return simpleFragmentShader;
    }

    public static final int getSimpleLightFragmentShader() {
        return simpleLightFragmentShader;
    }

    public static final int getSimpleLightProgram() {
        return simpleLightProgram;
    }

    public static final int getSimpleLightVertexShader() {
        return simpleLightVertexShader;
    }

    public static final int getSimpleProgram() {
        return simpleProgram;
    }

    public static final int getSimpleVertexShader() {
        return simpleVertexShader;
    }

    public static final int getTextFragmentShader() {
        return textFragmentShader;
    }

    public static final int getTextProgram() {
        return textProgram;
    }

    public static final int getTextVertexShader() {
        return textVertexShader;
    }

    public static final int getTextureFragmentShader() {
        return textureFragmentShader;
    }

    public static final int getTextureLightFragmentShader() {
        return textureLightFragmentShader;
    }

    public static final int getTextureLightProgram() {
        return textureLightProgram;
    }

    public static final int getTextureLightVertexShader() {
        return textureLightVertexShader;
    }

    public static final int getTextureProgram() {
        return textureProgram;
    }

    public static final int getTextureVertexShader() {
        return textureVertexShader;
    }

    public static final void setSimpleFragmentShader(int value) {
        simpleFragmentShader = value;
    }

    public static final void setSimpleLightFragmentShader(int value) {
        simpleLightFragmentShader = value;
    }

    public static final void setSimpleLightProgram(int value) {
        simpleLightProgram = value;
    }

    public static final void setSimpleLightVertexShader(int value) {
        simpleLightVertexShader = value;
    }

    public static final void setSimpleProgram(int value) {
        simpleProgram = value;
    }

    public static final void setSimpleVertexShader(int value) {
        simpleVertexShader = value;
    }

    @Override
    public <V> void bind2Way(Subject<V> first, Subject<V> second, DisposableContainer container) {
        // Delegates to the Binder default, which links two subjects of the same type without
        // mapping.
        Binder.BinderDefaults.bind2WayIdentity(this, first, second, container);
    }

    /**
     * The order is store, clear, then bind. Clearing before binding stops the old geometry from
     * writing into the shape subjects. Those subjects keep their last values until the new
     * geometry emits. A null geometry just leaves everything unbound. BufferedGlShape calls this
     * first and then uploads vertices.
     */
    public void bindGeometry(SolidModel geometry) {
        this.geometry = geometry;
        this.subscriptions.clear();
        if (geometry != null) {
            io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> visibleSubject = geometry.getShowFaces();
            // Changes to the showFaces flag only trigger a redraw through VisibilityListener, and
            // the flag is not stored here.
            bindAction(visibleSubject, new VisibilityListener(this), subscriptions);
            io.reactivex.rxjava3.subjects.BehaviorSubject<Color> geometryColor = geometry.getColor();
            // Geometry color flows into colorSubject, and ColorListener then requests a redraw.
            bind(geometryColor, colorSubject, subscriptions);
            io.reactivex.rxjava3.subjects.BehaviorSubject<Double> geometryAlpha = geometry.getOpacity();
            // Opacity is narrowed from Double to Float on the way in. For example, 0.5 becomes
            // 0.5f and AlphaListener marks the shape translucent, while 1.0 marks it opaque.
            bindT(geometryAlpha, alphaSubject, DoubleToFloat.instance, subscriptions);
            io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> geometryDepthTest = geometry.getDepthTestSubject();
            // The depth-test, opacity-texture and light-influence flags below are copied one to
            // one into the shape's subjects.
            bind(geometryDepthTest, depthTestSubject, subscriptions);
            io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> geometryOpacityTexture = geometry.getOpacityTextureSubject();
            bind(geometryOpacityTexture, opacityTextureSubject, subscriptions);
            io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> geometryLightInfluence = geometry.getLightInfluenceSubject();
            bind(geometryLightInfluence, lightInfluenceSubject, subscriptions);
        }
    }

    @Override
    public io.reactivex.rxjava3.disposables.CompositeDisposable getDisposables() {
        // The constructor-scoped container, distinct from the geometry-scoped subscriptions.
        return this.disposables;
    }

    public final SolidModel getGeometry() {
        return this.geometry;
    }

    public final WeakReference<SceneRenderer> getRendererRef() {
        return this.rendererRef;
    }

    protected final io.reactivex.rxjava3.subjects.BehaviorSubject<Float> getAlphaSubject() {
        return this.alphaSubject;
    }

    protected final io.reactivex.rxjava3.subjects.BehaviorSubject<Color> getColorSubject() {
        return this.colorSubject;
    }

    protected final io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> getLightInfluenceSubject() {
        return this.lightInfluenceSubject;
    }

    public final WeakReference<Shape> getShapeRef() {
        return this.shapeRef;
    }

    @Override
    public <V, T> void bind2WayMapped(Subject<V> first, Subject<T> second, Function1<? super V, ? extends T> forward,
            Function1<? super T, ? extends V> backward, DisposableContainer container) {
        Binder.BinderDefaults.bind2WayMapped(this, first, second, forward, backward, container);
    }

    public final TextureHolder getRenderState() {
        return this.renderState;
    }

    public final String getName() {
        return this.name;
    }

    public final int getBufferId() {
        return this.bufferId;
    }

    /**
     * Reads the subject's current value. It is true from construction until a bound geometry emits
     * false.
     */
    public final boolean isDepthTestEnabled() {
        Object depthTest = this.depthTestSubject.getValue();
        return (Boolean) depthTest;
    }

    /**
     * Recurses up the parent chain, so a shape counts as visible only when its own shape and every
     * reachable ancestor are visible. For example, a visible child under a hidden parent yields
     * false. A collected parent ends the chain as visible, and a collected own shape yields false.
     */
    public final boolean isVisible() {
        WeakReference<GlShape> parentRef = this.parentRef;
        boolean parentVisible;
        GlShape parent;
        if (parentRef != null && (parent = parentRef.get()) != null) {
            parentVisible = parent.isVisible();
        } else {
            parentVisible = true;
        }

        if (parentVisible) {
            Shape shape = this.shapeRef.get();
            boolean shapeVisible;
            if (shape != null) {
                shapeVisible = shape.isVisible();
            } else {
                shapeVisible = false;
            }

            if (shapeVisible) {
                return true;
            }
        }

        return false;
    }

    public final void setRenderState(TextureHolder renderState) {
        this.renderState = renderState;
    }

    /**
     * Generates the GL buffer lazily when bufferId is 0, and later uploads replace the contents of
     * the same buffer. The size is in bytes, at four per float, so 10 points (30 floats) upload
     * 120 bytes. The buffer is unbound afterwards so that later GL calls don't write into it.
     */
    protected final void uploadVertices(FloatBuffer floatBuffer) {
        int[] idBuffer;
        if (this.bufferId == 0) {
            idBuffer = new int[]{0};
            GLES20.glGenBuffers(1, idBuffer, 0);
            this.bufferId = idBuffer[0];
        }

        GLES20.glBindBuffer(34962, this.bufferId);
        GLES20.glBufferData(34962, floatBuffer.capacity() * 4, floatBuffer, 35048);
        GLES20.glBindBuffer(34962, 0);
    }

    @Override
    public <V> void bindAction(Observable<V> source, Function1<? super V, Unit> action, DisposableContainer container) {
        Binder.BinderDefaults.bindAction(this, source, action, container);
    }

    /**
     * Both subscription containers are disposed before anything else, so no listener fires on a
     * shape that is being torn down. Then the texture is released and the GL buffer deleted.
     * Because of the GL calls, this needs the thread that owns the GL context.
     */
    public void dispose() {
        this.getDisposables().dispose();
        this.subscriptions.dispose();
        TextureHolder holder = this.renderState;
        if (holder != null) {
            holder.release();
        }

        int[] bufferIds = new int[]{this.bufferId};
        GLES20.glDeleteBuffers(1, bufferIds, 0);
        this.bufferId = -1;
    }

    @Override
    public <V, T> void bindT(Observable<V> source, Subject<T> target, Function1<? super V, ? extends T> mapper,
            DisposableContainer container) {
        Binder.BinderDefaults.bindMapped(this, source, target, mapper, container);
    }

    @Override
    public Scheduler getMainScheduler() {
        // RxAndroid's scheduler for the Android main thread.
        Scheduler scheduler = AndroidSchedulers.mainThread();
        return scheduler;
    }

    @Override
    public <V> void bind(Observable<V> source, Subject<V> target, DisposableContainer container) {
        Binder.BinderDefaults.bind(this, source, target, container);
    }

    // The base shape draws nothing; subclasses render their geometry.
    public void render(ShaderUniforms env) {
    }

    /**
     * The private constructor leaves `factory` as the only instance. All of its state lives in
     * GlShape's static fields.
     */
    public static final class ShaderFactory {
        private ShaderFactory() {
        }

        public final void setSimpleVertexShader(int value) {
            GlShape.setSimpleVertexShader(value);
        }

        public final void setTextFragmentShader(int value) {
            GlShape.setTextFragmentShader(value);
        }

        public final void setTextProgram(int value) {
            GlShape.setTextProgram(value);
        }

        public final void setTextVertexShader(int value) {
            GlShape.setTextVertexShader(value);
        }

        public final void setTextureFragmentShader(int value) {
            GlShape.setTextureFragmentShader(value);
        }

        public final void setTextureLightFragmentShader(int value) {
            GlShape.setTextureLightFragmentShader(value);
        }

        public final void setTextureLightProgram(int value) {
            GlShape.setTextureLightProgram(value);
        }

        public final void setTextureLightVertexShader(int value) {
            GlShape.setTextureLightVertexShader(value);
        }

        public final void setTextureProgram(int value) {
            GlShape.setTextureProgram(value);
        }

        public final void setTextureVertexShader(int value) {
            GlShape.setTextureVertexShader(value);
        }

        /**
         * The subclass is chosen from the runtime type of the shape's geometry at creation time,
         * and the checks run in this order. A null or unmatched geometry gets DefaultGlShape. A
         * later change to another geometry type is still bound to the wrapper chosen here.
         */
        public final GlShape create(Shape shape, GlShape parent, SceneRenderer renderer) {
            SolidModel geometry = shape.getGeometry();
            return geometry instanceof DefaultSolidModel
                    ? (GlShape) (new BufferedGlShape(shape, parent, renderer))
                    : (geometry instanceof TextShape
                    ? (GlShape) (new TextElement(shape, parent, renderer))
                    : (geometry instanceof app.render.shapes.Shape
                    ? (GlShape) (new MeshElement(shape, parent, renderer))
                    : (GlShape) (new DefaultGlShape(shape, parent, renderer))));
        }

        /**
         * Always returns the program handle, whether linking succeeded or not. A failure is only
         * printed when the info log is non-empty, and a null log counts as empty.
         */
        public final int linkProgram(int vertex, int fragment, String name) {
            String log;
            int program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, vertex);
            GLES20.glAttachShader(program, fragment);
            GLES20.glLinkProgram(program);
            String infoLog = GLES20.glGetProgramInfoLog(program);
            if (infoLog != null) {
                log = infoLog;
            } else {
                log = "";
            }

            boolean empty;
            if (log.length() == 0) {
                empty = true;
            } else {
                empty = false;
            }

            if (!empty) {
                System.out.println("LINK PROGRAM " + name + " ERROR - " + log);
            }

            return program;
        }

        /**
         * Like linkProgram, this returns the shader handle whatever the compile result, and prints
         * only a non-empty info log.
         */
        public final int compileShader(int type, String source, String name) {
            String log;
            int shader = GLES20.glCreateShader(type);
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            String infoLog = GLES20.glGetShaderInfoLog(shader);
            if (infoLog != null) {
                log = infoLog;
            } else {
                log = "";
            }

            boolean empty;
            if (log.length() == 0) {
                empty = true;
            } else {
                empty = false;
            }

            if (!empty) {
                System.out.println("COMPILE SHADER " + name + " ERROR - " + log);
            }

            return shader;
        }

        /**
         * Deletes each vertex and fragment pair, then its program. The static handles keep their
         * old values afterwards.
         */
        public final void deleteShaders() {
            GLES20.glDeleteShader(this.getSimpleVertexShader());
            GLES20.glDeleteShader(this.getSimpleFragmentShader());
            GLES20.glDeleteProgram(this.getSimpleProgram());
            GLES20.glDeleteShader(this.getSimpleLightVertexShader());
            GLES20.glDeleteShader(this.getSimpleLightFragmentShader());
            GLES20.glDeleteProgram(this.getSimpleLightProgram());
            GLES20.glDeleteShader(this.getTextureVertexShader());
            GLES20.glDeleteShader(this.getTextureFragmentShader());
            GLES20.glDeleteProgram(this.getTextureProgram());
            GLES20.glDeleteShader(this.getTextureLightVertexShader());
            GLES20.glDeleteShader(this.getTextureLightFragmentShader());
            GLES20.glDeleteProgram(this.getTextureLightProgram());
            GLES20.glDeleteShader(this.getTextVertexShader());
            GLES20.glDeleteShader(this.getTextFragmentShader());
            GLES20.glDeleteProgram(this.getTextProgram());
        }

        public final int getSimpleFragmentShader() {
            return GlShape.getSimpleFragmentShader();
        }

        public final int getSimpleLightFragmentShader() {
            return GlShape.getSimpleLightFragmentShader();
        }

        public final int getSimpleLightProgram() {
            return GlShape.getSimpleLightProgram();
        }

        public final int getSimpleLightVertexShader() {
            return GlShape.getSimpleLightVertexShader();
        }

        public final int getSimpleProgram() {
            return GlShape.getSimpleProgram();
        }

        public final int getSimpleVertexShader() {
            return GlShape.getSimpleVertexShader();
        }

        public final int getTextFragmentShader() {
            return GlShape.getTextFragmentShader();
        }

        public final int getTextProgram() {
            return GlShape.getTextProgram();
        }

        public final int getTextVertexShader() {
            return GlShape.getTextVertexShader();
        }

        public final int getTextureFragmentShader() {
            return GlShape.getTextureFragmentShader();
        }

        public final int getTextureLightFragmentShader() {
            return GlShape.getTextureLightFragmentShader();
        }

        public final int getTextureLightProgram() {
            return GlShape.getTextureLightProgram();
        }

        public final int getTextureLightVertexShader() {
            return GlShape.getTextureLightVertexShader();
        }

        public final int getTextureProgram() {
            return GlShape.getTextureProgram();
        }

        public final int getTextureVertexShader() {
            return GlShape.getTextureVertexShader();
        }

        /**
         * Each of the five programs is built in order: vertex shader, fragment shader, then link.
         * The link reads the two handles that were just stored, so it must come after both
         * compiles. The first type code goes with every vertex source and the second with every
         * fragment source. All of this needs a current GL context.
         */
        public final void loadAllShaders(Context context) {
            this.setSimpleVertexShader(this.loadShader(35633, "simple_vs.glsl", context));
            this.setSimpleFragmentShader(this.loadShader(35632, "simple_fs.glsl", context));
            this.setSimpleProgram(this.linkProgram(this.getSimpleVertexShader(), this.getSimpleFragmentShader(), "simpleProg"));
            this.setSimpleLightVertexShader(this.loadShader(35633, "simple_light_vs.glsl", context));
            this.setSimpleLightFragmentShader(this.loadShader(35632, "simple_light_fs.glsl", context));
            this.setSimpleLightProgram(this.linkProgram(this.getSimpleLightVertexShader(), this.getSimpleLightFragmentShader(), "simpleLightProg"));
            this.setTextureVertexShader(this.loadShader(35633, "texture_vs.glsl", context));
            this.setTextureFragmentShader(this.loadShader(35632, "texture_fs.glsl", context));
            this.setTextureProgram(this.linkProgram(this.getTextureVertexShader(), this.getTextureFragmentShader(), "textureProg"));
            this.setTextureLightVertexShader(this.loadShader(35633, "texture_light_vs.glsl", context));
            this.setTextureLightFragmentShader(this.loadShader(35632, "texture_light_fs.glsl", context));
            this.setTextureLightProgram(this.linkProgram(this.getTextureLightVertexShader(), this.getTextureLightFragmentShader(), "textureLightProg"));
            this.setTextVertexShader(this.loadShader(35633, "text_vs.glsl", context));
            this.setTextFragmentShader(this.loadShader(35632, "text_fs.glsl", context));
            this.setTextProgram(this.linkProgram(this.getTextVertexShader(), this.getTextFragmentShader(), "textProg"));
        }

        /**
         * Reads the whole asset as UTF-8 text, closes the reader, then compiles the text using the
         * path as the name in error logs. An IOException, such as a missing asset, is rethrown
         * unchecked through sneakyThrow, so callers need no throws clause.
         */
        public final int loadShader(int shaderType, String path, Context context) {
            try {
                InputStream stream = context.getAssets().open(path);
                Charset charset = Charsets.UTF_8;
                InputStreamReader streamReader = new InputStreamReader(stream, charset);
                String source;
                try (BufferedReader reader = new BufferedReader(streamReader, 8192)) {
                    source = TextStreamsKt.readText(reader);
                }
                stream.close();
                return this.compileShader(shaderType, source, path);
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }

        public final void setSimpleFragmentShader(int value) {
            GlShape.setSimpleFragmentShader(value);
        }

        public final void setSimpleLightFragmentShader(int value) {
            GlShape.setSimpleLightFragmentShader(value);
        }

        public final void setSimpleLightProgram(int value) {
            GlShape.setSimpleLightProgram(value);
        }

        public final void setSimpleLightVertexShader(int value) {
            GlShape.setSimpleLightVertexShader(value);
        }

        public final void setSimpleProgram(int value) {
            GlShape.setSimpleProgram(value);
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased at runtime, so the original exception
            // propagates unchanged. The RuntimeException return type only lets callers write
            // throw.
            throw (T) thrown;
        }
    }
}
