/*
 * Holds one video address with its id, width, height, fps and quality as an immutable value, with
 * field-by-field equality, hashing and text output. It is built either from the six values or from
 * a StoryImage. VimeoVideo makes one for each image of a page.
 */
package app.vimeo;

import app.speaker.types.VideoQuality;
import app.story.media.StoryImage;

import kotlin.jvm.internal.Intrinsics;

public final class VimeoUrl {
    private final String id;
    private final int width;
    private final int fps;
    private final String url;
    private final VideoQuality quality;
    private final int height;

    public VimeoUrl(String id, int width, int fps, String url, VideoQuality quality, int height) {
        this.id = id;
        this.width = width;
        this.fps = fps;
        this.url = url;
        this.quality = quality;
        this.height = height;
    }

    public final VideoQuality getQuality() {
        return quality;
    }

    public final String getUrl() {
        return url;
    }

    public VimeoUrl(StoryImage entity) {
        // Maps the image's fields by position: its depth fills fps and its format fills quality.
        this(entity.getId(), entity.getWidth(), entity.getDepth(), entity.getUrl(), entity.getFormat(), entity.getHeight());
    }

    @Override
    public boolean equals(Object other) {
        // Identity check first; after it, any object that is not a VimeoUrl, null included, is
        // unequal.
        if (this == other) return true;
        if (!(other instanceof VimeoUrl)) return false;

        VimeoUrl that = (VimeoUrl) other;

        // Strings are compared with Kotlin's null-aware equality, and ints and the quality enum
        // with ==, so two instances are equal only when all six fields match.
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (this.width != that.width) return false;
        if (this.fps != that.fps) return false;
        if (!Intrinsics.areEqual(this.url, that.url)) return false;
        if (this.quality != that.quality) return false;
        if (this.height != that.height) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the six fields in equals' order, using multiplier 31, so equal instances hash
        // alike, while width 1 with fps 2 differs from width 2 with fps 1.
        int result = this.id.hashCode();
        result = result * 31 + this.width;
        result = result * 31 + this.fps;
        result = result * 31 + this.url.hashCode();
        result = result * 31 + this.quality.hashCode();
        result = result * 31 + this.height;
        return result;
    }

    @Override
    public String toString() {
        return "VimeoUrl(id=" + this.id + ", width=" + this.width + ", fps=" + this.fps + ", url=" + this.url + ", quality=" + this.quality + ", height=" + this.height + ')';
    }
}
