/*
 * Declares speaker (Driver) data operations. ProjectRepository uses only loadSpeaker, always with
 * variant 0, both for a project's own speaker and for each graph's label, and treats an empty
 * OptionalValue as no speaker.
 */
package app.billing;

import app.model2.Driver;
import app.model2.SpeakerFilter;

import com.ralderia.classes.OptionalValue;


import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface ProjectDataSource {
    Single<List<Driver>> querySpeakers(long memberId, SpeakerFilter filter, ProjectSortField sort, SortOrder order, long offset, long limit);

    Single<List<Driver>> searchSpeakers(long memberId, String name, ProjectSortField sort, SortOrder order, long offset, long limit);

    Single<OptionalValue<Driver>> loadSpeaker(long id, int variant);
    Single<Double> computeSize(int memberId, int category);

    void selectSpeaker(Driver speaker);
    void syncRecentlyUsed(List<Driver> speakers);
    void removeSpeaker(long id);
    Observable<Boolean> observeDirty();
    Observable<List<Driver>> RxRecentlySpeakers();
    Single<Boolean> refreshSpeakers(long id);
    Observable<Long> observeCount();
}
