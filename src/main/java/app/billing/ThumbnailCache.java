/*
 * Resolves an image URL, optionally at a given size, to a local file path.
 */
package app.billing;

import io.reactivex.rxjava3.core.Single;

public interface ThumbnailCache
{

    Single<String> getThumbnail(String url, int width, int height);

    Single<String> getThumbnailDefault(String url);

}
