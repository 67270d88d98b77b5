/*
 * Resolves a video URL to a VimeoVideo as a single asynchronous result.
 */
package app.billing;

import app.vimeo.VimeoVideo;

import io.reactivex.rxjava3.core.Single;

public interface VideoSource
{

    Single<VimeoVideo> getVideo(String url);

}
