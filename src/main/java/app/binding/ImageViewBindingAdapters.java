/*
 * Binding helpers that load an ImageView from a file path or a resource id, clearing the image
 * when the path is null.
 */
package app.binding;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewBindingAdapters {
    public static final ImageViewBindingAdapters INSTANCE = new ImageViewBindingAdapters();

    private ImageViewBindingAdapters() {
    }

    public static final void setImagePath(ImageView view, String path) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (path == null) {
            view.setImageDrawable(null);
        } else {
            // decodeFile returns null when the file is missing or cannot be decoded, so a bad path
            // also leaves the view with no image.
            view.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    public static final void setImageResourceId(ImageView view, int resourceId) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setImageResource(resourceId);
    }
}
