/*
 * Base view model for a story page that asks the reader to choose. It exposes the page's localized
 * title, description and action-button label as LiveData, and sends chosen codes to the shared
 * story state. storiesShared must be injected before submitChoices or signalCompleted runs, or
 * getStoriesShared throws. Subclasses call super.startObservers to fill the three labels and then
 * post their own data.
 */
package com.ralderia.ui.story.choice;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.story.model.StoryPage;
import app.ui.base.MainViewModel;
import app.ui.util.LocaleUtilsKt;

import com.ralderia.app.R;
import com.ralderia.ui.story.StoriesShared;
import com.ralderia.ui.story.StoryPageAction;

import java.util.List;

public class ChoicePageViewModel extends MainViewModel {

    public ChoicePageViewModel(final StoryPage pageA, final Application applicationA) {
        super(applicationA);
        m_page = pageA;
        title = new MutableLiveData<String>("");
        subtitle = new MutableLiveData<String>("");
        actionLabel = new MutableLiveData<String>("");
    }

    protected final String buildSelectionSummary() {
        // Cases are checked in order. A chooseMax of 0 picks the plain string before min is looked
        // at, min 0 picks the max-only plural, and equal bounds pick the exact-count plural.
        // Otherwise, for min 2 and max 5, the range plural is chosen by quantity 2 with arguments
        // 2 and 5.
        if( m_page.getChooseMax() == 0)
            return getString(R.string.story_details_multi_thing);

        if(m_page.getChooseMin() == 0)
            return getQuantityString(R.plurals.story_details_max_thing, m_page.getChooseMax(), m_page.getChooseMax());

        if(m_page.getChooseMin() == m_page.getChooseMax())
            return getQuantityString(R.plurals.story_details_n_thing, m_page.getChooseMax(), m_page.getChooseMax());

        return getQuantityString(R.plurals.story_details_n_from_m_thing, m_page.getChooseMin(), m_page.getChooseMin(), m_page.getChooseMax());
    }

    public final MutableLiveData<String> getActionLabel() { return actionLabel; }

    public final MutableLiveData<String> getSubtitle() { return subtitle; }

    public final StoryPage getPage() { return m_page; }

    public final StoriesShared getStoriesShared() {
        StoriesShared shared = storiesShared;
        if (shared != null) {
            return shared;
        }
        // Injected after construction; using it earlier is an error
        throw new IllegalStateException("storiesShared has not been initialized");
    }

    public final MutableLiveData<String> getTitle() { return title; }

    protected final void signalCompleted() {
        getStoriesShared().loadingFlag().onNext(true);
    }

    protected final void submitChoices(List<String> codes, List<String> values) {
        // The action goes to pageSubject before the loading flag is raised, so its listeners see
        // the answer first.
        getStoriesShared().pageSubject().onNext(new StoryPageAction(m_page, codes, values));
        signalCompleted();
    }

    @Override
    public void startObservers() {
        super.startObservers();

        title.postValue(LocaleUtilsKt.pickLocalizedEntry(m_page).getTitle());
        subtitle.postValue(LocaleUtilsKt.pickLocalizedEntry(m_page).getDesc());
        // An empty localized button text falls back to the generic send string.
        actionLabel.postValue(LocaleUtilsKt.pickLocalizedEntry(m_page).getActionBtn().isEmpty() ? getString(R.string.send) : LocaleUtilsKt.pickLocalizedEntry(m_page).getActionBtn());

    }

    private final StoryPage m_page;
    public StoriesShared storiesShared;

    private final MutableLiveData<String> title;
    private final MutableLiveData<String> subtitle;
    private final MutableLiveData<String> actionLabel;
}
