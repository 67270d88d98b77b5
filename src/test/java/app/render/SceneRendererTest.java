package app.render;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Looper;
import app.geometry.Matrix4;
import app.geometry.Scene;
import app.geometry.Vector3D;
import app.render.shapes.BoxShape;
import app.scene.panel.Shape;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SceneRendererTest.UniformsGles.class)
public class SceneRendererTest {

    /** The GLES shadow draws nothing; this one also keeps the matrices uploaded per uniform. */
    @Implements(GLES20.class)
    public static class UniformsGles extends ShadowGLES20 {
        static final Map<Integer, String> names = new HashMap<>();
        static final Map<String, float[]> matrices = new HashMap<>();
        static int depthTestOff;

        @Implementation
        protected static void glDisable(int cap) {
            if (cap == GLES20.GL_DEPTH_TEST) depthTestOff++;
        }

        @Implementation
        protected static int glGetUniformLocation(int program, String name) {
            names.put(name.hashCode(), name);
            return name.hashCode();
        }

        @Implementation
        protected static void glUniformMatrix4fv(int location, int count, boolean transpose, float[] value, int offset) {
            // ES 2.0 takes column-major matrices only: with transpose set it uploads nothing (GL_INVALID_VALUE).
            if (!transpose) matrices.put(names.get(location), value.clone());
        }
    }

    @Test
    public void frameUploadsTheProjectionAsPmAndTheViewAsVmWithTheDepthTestOn() throws InterruptedException {
        GlSurface surface = new GlSurface(RuntimeEnvironment.getApplication());
        SceneRenderer renderer = surface.getRenderer();
        Scene scene = new Scene(renderer);
        scene.getCamera().setViewport(800.0, 600.0);
        scene.getCamera().setEye(new Vector3D(0.0, 0.0, 10.0));
        Shape box = new Shape(null, "");
        box.setGeometry(new BoxShape(4.0, 2.0, 2.0, true, null));
        scene.addShape(box);

        // The surface's GL thread runs the queued scene changes (it never gets a surface to draw
        // on here); once it reaches the latch, a frame is drawn as that thread would draw it.
        // Twice: the GL thread makes the GL shape, whose geometry binding then comes back from
        // the main thread to the GL thread.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            CountDownLatch queued = new CountDownLatch(1);
            surface.queueEvent(queued::countDown);
            assertTrue(queued.await(5, TimeUnit.SECONDS));
        }
        renderer.onDrawFrame(null);

        // The camera's defaults: 70 degrees, near 1, far 20000.
        Matrix4 projection = new Matrix4(Math.toRadians(70.0), 800.0 / 600.0, 1.0, 20000.0);
        assertArrayEquals(columnMajor(projection), UniformsGles.matrices.get("pm"), 0f);
        assertArrayEquals(columnMajor(scene.getCamera().getViewMatrix()), UniformsGles.matrices.get("vm"), 0f);
        // A solid box is drawn with the depth test on.
        assertEquals(0, UniformsGles.depthTestOff);
    }

    private static float[] columnMajor(Matrix4 m) {
        float[] t = new float[16];
        Matrix.transposeM(t, 0, m.toFloatArray(), 0);
        return t;
    }
}
