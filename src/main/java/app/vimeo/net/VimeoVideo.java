/*
 * Turns a parsed video map into a page of playable files. The video id is read from video.id, and
 * each entry of request.files.progressive becomes a VimeoUrl. The id is exposed as the layout name
 * and the files as the page's images.
 */
package app.vimeo.net;

import app.story.media.StoryImage;
import app.story.media.StoryPage;

import com.ralderia.classes.util.MapGettersKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class VimeoVideo implements StoryPage
{
    private final String videoId;
    private final List<StoryImage> urls;

    /**
     * The given list is stored as is, not copied, so later changes made through the caller's
     * reference show up here.
     */
    public VimeoVideo(String videoId, List<? extends StoryImage> urls) {
        this.videoId = videoId;
        this.urls = (List<StoryImage>)urls;
    }

    @Override
    public String getLayoutName() {
        return videoId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<StoryImage> listImages() {
        return (List<StoryImage>)urls;
    }

    public VimeoVideo(Map<String, ?> m) {
        // The id comes from the nested video map, and the file list is parsed from the same root
        // map by parseUrls.
        this(MapGettersKt.getString(MapGettersKt.getMap(m, "video", null), "id", null),
        parseUrls(m));
    }

    private static List<VimeoUrl> parseUrls(Map<String, ?> m) {
        List<VimeoUrl> result = new ArrayList<>();

        final Map<String, Object> files = MapGettersKt.getMap(MapGettersKt.getMap(m, "request", null), "files", null);
        // Each progressive file map becomes one VimeoUrl, kept in the same order as in the source
        // list.
        final List<Map<String, Object>> urls = MapGettersKt.getMapListOrDefault(files, "progressive");

        for (final Map<String, Object> url : urls) {
            result.add(new VimeoUrl(url));
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VimeoVideo)) {
            return false;
        }
        VimeoVideo other = (VimeoVideo) o;
        // Equality needs the same id and the same files in the same order; the same files in
        // another order compare unequal.
        return Objects.equals(getLayoutName(), other.getLayoutName())
            && Objects.equals(listImages(), other.listImages());
    }

    @Override
    public int hashCode() {
        return getLayoutName().hashCode() * 31 + listImages().hashCode();
    }

    @Override
    public String toString() {
        return "VimeoVideoNet(videoId=" + getLayoutName() + ", urls=" + listImages() + ")";
    }
}
