/*
 * Owns one GL texture built from a Bitmap and counts its users: the constructor uploads the bitmap
 * with mipmaps and holds the first reference, retain and release adjust the count, and at zero the
 * weakly held TextureCache is asked to release the holder. Within this class glDeleteTextures is
 * called only by deleteTexture.
 */
package app.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.lang.ref.WeakReference;

public class TextureHolder {
  private final int textureId;
  private int refCount;
  private final String key;
  private final WeakReference<TextureCache> manager;

  /**
   * Needs a current GL context on the calling thread; the texture is unbound at the end so the
   * binding does not carry into later drawing code.
   */
  public TextureHolder(String key, Bitmap bitmap, TextureCache manager) {
    this.refCount = 1;
    this.key = key;
    this.manager = new WeakReference(manager);
    int[] texID = new int[1];
    GLES20.glGenTextures(1, texID, 0);
    this.textureId = texID[0];
    GLES20.glBindTexture(3553, this.textureId);
    // nearest-mipmap-linear minification, nearest magnification
    GLES20.glTexParameteri(3553, 10241, 9986);
    GLES20.glTexParameteri(3553, 10240, 9728);
    GLUtils.texImage2D(3553, 0, bitmap, 0);
    GLES20.glGenerateMipmap(3553);
    GLES20.glBindTexture(3553, 0);
  }

  public final void retain() {
    ++this.refCount;
  }

  public final void deleteTexture() {
    int[] texID = new int[]{this.textureId};
    GLES20.glDeleteTextures(1, texID, 0);
  }

  public final int getTextureId() {
    return this.textureId;
  }

  public final String getKey() {
    return this.key;
  }

  /**
   * Example: after construction and one retain the count is 2; two releases bring it to 0 and hand
   * the holder to the cache, but if the cache has been garbage-collected nothing happens.
   */
  public final void release() {
    --this.refCount;
    if (this.refCount <= 0) {
      TextureCache cache = (TextureCache)this.manager.get();
      if (cache != null) {
        cache.releaseTexture(this);
      }
    }

  }
}
