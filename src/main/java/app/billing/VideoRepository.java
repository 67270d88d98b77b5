/*
 * Declares video operations on projects: presence checks, saving, titling, liking, hiding, showing
 * and paged queries. Each returns an RxJava Single except clearVideo and removeVideo, which return
 * nothing, and observeVideoCount, which is an Observable stream.
 */
package app.billing;

import app.model2.RatingStats;
import app.model2.SpeakerProject;

import com.ralderia.classes.OptionalValue;


import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface VideoRepository
{
    Single<Boolean> hasVideo(long projectId);

    void clearVideo(long projectId);

    Single<Boolean> observeVideo(long projectId);

    Single<RatingStats> getVideoStats(long projectId, long x);

    Single<Boolean> saveVideo(SpeakerProject project);

    void removeVideo(long projectId);

    Single<Boolean> saveVideoTitle(long i, long t, String title);

    Single<Boolean> likeVideo(SpeakerProject video);

    Single<Boolean> unlikeVideo(SpeakerProject video);

    /**
     * Shares the sort field and order enums with the manufacturer queries, paging by offset and
     * limit.
     */
    Single<List<SpeakerProject>> queryVideos(ProjectSortField field, SortOrder order, long offset, long limit);

    Single<OptionalValue<SpeakerProject>> findVideo(long i, String videoTitle, boolean debug);

    Single<List<SpeakerProject>> queryVideoPage(long id, long projectId, long i);

    Single<Boolean> hideVideo(SpeakerProject video);

    Single<Boolean> showVideo(SpeakerProject video);

    Observable<Boolean> observeVideoCount();
}
