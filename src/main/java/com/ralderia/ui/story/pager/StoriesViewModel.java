/*
 * Tracks which story in an id list is current, starting at the requested story's index when the
 * list contains it. Each emission of the shared visibleFlag takes the latest index and adds one;
 * an index past the end navigates to the scenario instead of being posted.
 */
package com.ralderia.ui.story.pager;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.MainViewModel;

import com.ralderia.classes.util.LiveDataKt;
import com.ralderia.classes.util.PredicateKt;
import com.ralderia.ui.story.StoriesShared;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public final class StoriesViewModel extends MainViewModel {

    public StoriesShared storiesShared;
    private final List<String> storyIds;
    private final String startStoryId;

    private final MutableLiveData<Integer> currentIndex;

    public StoriesViewModel(List<String> ids, String startId, Application app) {
        super(app);
        this.storyIds = ids;
        this.startStoryId = startId;
        // Starting at 0 makes an unknown start id fall back to the first story.
        this.currentIndex = new MutableLiveData<>(0);
    }

    /**
     * The visible value is ignored: any emission, true or false, advances.
     */
    private static final Integer advanceIndex(Boolean visible, Integer index) {
        return index + 1;
    }

    private static final void onIndexChanged(StoriesViewModel viewModel, Integer it) {
        // E.g. with 3 ids, index 2 becomes 3, which navigates away and posts nothing.
        if (it >= viewModel.getIds().size()) {
            viewModel.navigateToScenario();
        } else {
            viewModel.getCurrentIndex().postValue(it);
        }
    }

    public final List<String> getIds() {
        return this.storyIds;
    }

    public final StoriesShared getStoriesShared() {
        return this.storiesShared;
    }

    public final MutableLiveData<Integer> getCurrentIndex() {
        return this.currentIndex;
    }

    @Override
    public void startObservers() {
        super.startObservers();
        // indexOf gives the first match, or -1 when the id is absent.
        int idIndex = this.storyIds.indexOf(this.startStoryId);
        if (idIndex != -1) {
            this.currentIndex.postValue(idIndex);
        }

        StoriesViewModel viewModel = this;
        Disposable disposable = getStoriesShared().visibleFlag().withLatestFrom(LiveDataKt.toObservable(this.currentIndex), (visible, index) -> advanceIndex(visible, index))
                .subscribe(it -> onIndexChanged(viewModel, it));
        PredicateKt.evaluate(disposable, getDisposables());
    }

}
