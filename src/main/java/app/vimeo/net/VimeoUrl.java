/*
 * Immutable description of one video file: id, width, height, frame rate, address and quality.
 * These are exposed through the StoryImage getters, where getDepth returns the frame rate and
 * getFormat the quality. It can be built from a parsed map, where missing keys default to null
 * strings and zero numbers.
 */
package app.vimeo.net;

import app.speaker.types.VideoQuality;
import app.story.media.StoryImage;

import com.ralderia.classes.util.MapGettersKt;

import java.util.Map;
import java.util.Objects;

/** url (file) for vimeo video in a format */
public final class VimeoUrl implements StoryImage
{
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

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getDepth() {
        return fps;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public VideoQuality getFormat() {
        return quality;
    }

    /**
     * Reads the keys id, width, fps, url, quality and height; the quality string is turned into a
     * VideoQuality through fromRawValue.
     */
    public VimeoUrl(Map<String, ?> m) {
        this(MapGettersKt.getString(m, "id", null),
        MapGettersKt.getInt(m, "width", 0),
        MapGettersKt.getInt(m, "fps", 0),
        MapGettersKt.getString(m, "url", null),
        VideoQuality.companion.fromRawValue(MapGettersKt.getString(m, "quality", null)),
        MapGettersKt.getInt(m, "height", 0));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VimeoUrl)) {
            return false;
        }
        VimeoUrl other = (VimeoUrl) o;
        // Compares all six fields; Objects.equals allows id and url to be null on either side.
        return Objects.equals(getId(), other.getId())
            && getWidth() == other.getWidth()
            && getDepth() == other.getDepth()
            && Objects.equals(getUrl(), other.getUrl())
            && getFormat() == other.getFormat()
            && getHeight() == other.getHeight();
    }

    @Override
    public int hashCode() {
        // Combines the same six fields, in the same order as equals, with the usual multiplier of
        // 31, so equal objects hash alike.
        return ((((getId().hashCode() * 31 + getWidth()) * 31 + getDepth()) * 31 + getUrl().hashCode()) * 31
            + getFormat().hashCode()) * 31 + getHeight();
    }

    @Override
    public String toString() {
        // Labels getDepth as fps and getFormat as quality, matching the map keys the values came
        // from.
        return "VimeoUrlNet(id=" + getId() + ", width=" + getWidth() + ", fps=" + getDepth() + ", url=" + getUrl()
            + ", quality=" + getFormat() + ", height=" + getHeight() + ")";
    }
}
