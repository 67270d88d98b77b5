/*
 * Sets up a GLES 2.0 surface with 8-bit RGBA, a 24-bit depth buffer and no stencil, attaches a
 * SceneRenderer, and redraws only on request.
 */
package app.render;

import android.content.Context;
import android.opengl.GLSurfaceView;

public final class GlSurface extends GLSurfaceView {
  private SceneRenderer renderer;

  public GlSurface(Context context) {
    super(context);
    setEGLContextClientVersion(2);
    setEGLConfigChooser(8, 8, 8, 8, 24, 0);
    // The cast routes the call to GLSurfaceView.setRenderer, which starts rendering, instead of
    // this class's overload, which only stores the field.
    setRenderer((GLSurfaceView.Renderer) (renderer = new SceneRenderer(this)));
    setRenderMode(RENDERMODE_WHEN_DIRTY);
  }

  public final SceneRenderer getRenderer() {
    return renderer;
  }

  public final void setRenderer(SceneRenderer renderer) {
    this.renderer = renderer;
  }

}
