/*
 * Fetches a video by using the last path segment of its URL as a key, loading that page from
 * PageRepository and wrapping it in a VimeoVideo.
 */
package app.billing;

import app.cache.Optional2;
import app.story.PageRepository;
import app.story.media.StoryPage;
import app.vimeo.VimeoVideo;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import kotlin.text.StringsKt;


public final class OnlineVideoSource implements VideoSource
{

    private final PageRepository onlineApi;


    public OnlineVideoSource(Scheduler queue, PageRepository online)
    {
        this.onlineApi = online;
    }

    private static final VimeoVideo toVimeoVideo(Optional2 optional)
    {
        StoryPage page = (StoryPage) optional.getValue();

        return new VimeoVideo(page);
    }

    private final String retrieveId(String url)

    {
        // For "a/b/123" the key is "123"; a URL with no slash is used whole.
        return StringsKt.substringAfterLast(url, "/", url);
    }

    @Override
    public Single<VimeoVideo> getVideo(String url)
    {
        Single single = onlineApi.getByKey2(retrieveId(url)).map(OnlineVideoSource::toVimeoVideo);

        return single;
    }

}
