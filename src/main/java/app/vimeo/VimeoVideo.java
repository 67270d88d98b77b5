/*
 * Groups a video id with its list of address entries and gives the pair value equality. Built from
 * a StoryPage, it takes the page's layout name as the id and turns each of the page's images into
 * a VimeoUrl through toUrls.
 */
package app.vimeo;

import app.story.media.StoryImage;
import app.story.media.StoryPage;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VimeoVideo {
    private final String videoId;
    private final List<VimeoUrl> urls;

    public VimeoVideo(String videoId, List<VimeoUrl> urls) {
        this.videoId = videoId;
        this.urls = urls;
    }

    public final List<VimeoUrl> getUrls() {
        return urls;
    }

    public VimeoVideo(StoryPage entity) {
        this(entity.getLayoutName(), VimeoVideo.toUrls(entity.listImages()));
    }

    private static List<VimeoUrl> toUrls(Iterable<StoryImage> images) {
        // Sizes the list to the images' count when they form a collection, and to 10 otherwise;
        // the images' order is kept.
        ArrayList<VimeoUrl> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));
        for (StoryImage image : images) {
            result.add(new VimeoUrl(image));
        }

        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VimeoVideo)) return false;

        VimeoVideo that = (VimeoVideo) other;

        if (!Intrinsics.areEqual(this.videoId, that.videoId)) return false;
        // List equality goes element by element in order and relies on VimeoUrl.equals, so the
        // same entries in another order make two videos unequal.
        if (!Intrinsics.areEqual(this.urls, that.urls)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the id hash and the list hash with the same multiplier 31, consistent with
        // equals.
        int result = this.videoId.hashCode();
        result = result * 31 + this.urls.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "VimeoVideo(videoId=" + this.videoId + ", urls=" + this.urls + ')';
    }
}
