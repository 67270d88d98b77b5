/*
 * Loads a speaker's shared projects page by page and pushes the growing list to the attached
 * views. Each value on refreshSignal starts a fetch only if loadState is Ready. fetchPage asks the
 * repository for 20 items starting at the current list size, appendProjects adds them and sets
 * Ready or End, and the view then redraws. reset empties the list and signals again, and a true
 * value from the repository's observeVideoCount also calls reset. projectRepository must be
 * injected before subscribeEvents runs.
 */
package com.ralderia.ui.speaker.sharedprojects;

import app.ui.BasePresenter;
import app.model2.Driver;
import app.model2.SpeakerProject;
import app.billing.VideoRepository;
import app.ui.base.AdsPresenter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class ProjectsPresenter extends AdsPresenter<ProjectsView> {

    VideoRepository projectRepository;


    private Driver speaker;
    /**
     * Also handed to the fragment's scroll listener. Only the fact that a value arrives matters,
     * not the value itself.
     */
    PublishSubject<Boolean> refreshSignal = PublishSubject.create();
    /**
     * Ready allows a fetch, Fetching blocks new ones until a page or an error arrives, and End
     * stops paging after a short page.
     */
    private BasePresenter.State loadState = BasePresenter.State.Ready;
    private List<SpeakerProject> projects = new ArrayList<>();


    public ProjectsPresenter(Driver speaker) {
        this.speaker = speaker;
    }


    @Override
    public void subscribeEvents() {
        super.subscribeEvents();

        //Постраничная загрузка проектов
        disposables.add(refreshSignal.filter(x -> tryStartFetch(x))
                .doOnNext(x -> showLoading(x))
                .switchMap(x -> Observable.wrap(fetchPage(x)).onErrorResumeNext(e -> fetchFailed(e)))
                .observeOn(scheduler)
                .doOnNext(x -> hideLoading(x))
                .subscribe(x -> refreshView(x), this::showError));

        //Обновляем список по сигналу репозитория
        disposables.add(projectRepository.observeVideoCount().filter(x -> x).observeOn(scheduler)
                .subscribe(x -> onRefresh(x)));

        // Requests the first page as soon as the subscriptions are in place.
        refreshSignal.onNext(true);
    }

    //region Приватные методы
    /**
     * Метод для обновления активных вьюшек со списком проектов
     */
    private void updateView() {
        runOnView(v -> renderProjectsList(v));
        runOnView(v -> renderEmptyState(v));
    }

    /**
     * Метод для принятия загрузки
     * @param value Некий флаг
     * @return Флаг подтверждения фетча
     */
    private boolean tryStartFetch(Boolean value) {
        // Acts as a gate: the first signal moves Ready to Fetching, and any signals that arrive
        // during the fetch are filtered out.
        if (loadState == BasePresenter.State.Ready) {
            loadState = BasePresenter.State.Fetching;
            return true;
        } else {
            return false;
        }
    }

    private void showLoading(Boolean value) {
        runOnView(v -> v.setLoading(true));
    }

    private ObservableSource<List<SpeakerProject>> fetchPage(Boolean value) {
        // The offset is the number of projects already loaded, for example 40 after two full
        // pages, and the page size is 20.
        return projectRepository.queryVideoPage(speaker.getId(), projects.size(), 20L).map(x -> appendProjects(x)).toObservable();
    }

    private Observable<List<SpeakerProject>> fetchFailed(Throwable e) {
        // On the scheduler, sets the state back to Ready so a later signal can retry, hides the
        // loading indicator and reports the error.
        return Observable.<List<SpeakerProject>>empty().observeOn(scheduler).doOnComplete(() -> {
            loadState = BasePresenter.State.Ready;
            runOnView(v -> v.setLoading(false));
            showError(e);
        });
    }

    private void hideLoading(List<SpeakerProject> result) {
        runOnView(v -> v.setLoading(false));
    }

    private void refreshView(List<SpeakerProject> x) {
        updateView();
    }

    /**
     * Метод для обновления данных о выборке
     * @param value Флаг обновления
     */
    private void onRefresh(Boolean value) {
        reset();
    }

    private void renderProjects(ProjectsView v) {
        v.showProjects(projects);
    }

    private void renderProjectsList(ProjectsView v) {
        v.showProjects(projects);
    }

    private void renderEmptyState(ProjectsView v) {
        v.showEmpty(projects.isEmpty());
    }


    private List<SpeakerProject> appendProjects(List<SpeakerProject> result) {
        projects.addAll(result);
        // A full page of 20 means more may follow. A shorter page, for example 7, sets End, so
        // tryStartFetch rejects later signals until reset.
        loadState = result.size() == 20 ? BasePresenter.State.Ready : BasePresenter.State.End;
        // Returns the presenter's own list, so the views receive that same list object.
        return projects;
    }
    //endregion



    //region Пулбичные методы
    /**
     * Метод для полной очистки списка и перевода поиска в начальное состояние
     */
    public void reset() {
        // Clearing the list first makes the next fetch start at offset 0.
        projects.clear();
        loadState = BasePresenter.State.Ready;
        runOnView(v -> renderProjects(v));
        refreshSignal.onNext(true);
    }
    //endregion
}
