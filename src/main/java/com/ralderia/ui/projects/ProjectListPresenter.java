/*
 * Pages through the repository's video list twenty at a time, sorted by edit date descending, and
 * hands the growing list to the ProjectListView. Each project action shows the preloader and calls
 * one repository method; most hide the preloader on success, while loadProject closes the view
 * instead. Every page request is a true value on refreshSubject: tryStartFetch admits it only in
 * Ready, fetchPage queries from the current list size, and appendProjects decides whether more can
 * follow. reset, refresh and a true value from observeVideoCount restart paging from offset zero.
 * subscribeEvents must run first, because a PublishSubject drops values sent before it has
 * subscribers.
 */
package com.ralderia.ui.projects;

import app.ui.BaseView;
import app.ui.BasePresenter.State;
import app.model2.SpeakerProject;
import app.billing.ProjectSortField;
import app.billing.SettingsStore;
import app.billing.SortOrder;
import app.billing.SyncController;
import app.billing.VideoRepository;
import app.enclosure.ui.PassiveSnapshot;
import app.ui.base.AdsPresenter;

import com.ralderia.classes.OptionalValue;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class ProjectListPresenter extends AdsPresenter<ProjectListView> {
    VideoRepository repository;
    SettingsStore connectivity;
    SyncController preferences2;
    PassiveSnapshot projectStore;
    PublishSubject<Boolean> refreshSubject = PublishSubject.create();
    /**
     * Ready means another page may be requested, Fetching that one is in flight, End that the last
     * page came back short; appendProjects, the fetch error path and reset are what move it on.
     */
    State loadState = State.Ready;
    /**
     * One list kept across pages; this same instance is passed to showProjects, so appending or
     * clearing here changes what the view was given.
     */
    List<SpeakerProject> projects = new ArrayList<>();

    private void onSaveNewDone(Boolean value) {
        runOnView(v -> {
            v.setPreloaderVisible(false);
        });
    }

    /**
     * Runs on each fetched page before it reaches the UI. Example: after two full pages the list
     * holds 40; a third page of 7 makes it 47 and sets End, so tryStartFetch drops every later
     * trigger until reset.
     */
    private List appendProjects(List pagedProjects) {
        projects.addAll(pagedProjects);

        // A full page of 20 means more projects may follow.
        loadState = (pagedProjects.size() == 20) ? State.Ready : State.End;
        return projects;
    }

    private void pushProjects(ProjectListView view) {
        view.showProjects(projects);
    }

    private void onDeleteDone(Boolean value) {
        runOnView(view -> view.setPreloaderVisible(false));
    }

    /**
     * The first trigger in Ready switches to Fetching and passes; triggers during Fetching or
     * after End are dropped, so repeated triggers never start duplicate page loads.
     */
    private boolean tryStartFetch(Boolean b) {
        if (loadState == State.Ready) {
            loadState = State.Fetching;
            return true;
        }

        return false;
    }

    private void reloadAfterRefresh(Boolean b) {
        reset();
    }

    private void onFetchStart(Boolean b) {
        runOnView(v -> v.setLoading(true));
    }

    /**
     * The offset is the count already loaded, so page n starts at 20 × (n − 1). On failure the
     * state goes back to Ready so a later trigger can retry, and the error becomes an empty stream
     * so it cannot terminate the outer refreshSubject chain.
     */
    private ObservableSource<List> fetchPage(Boolean b) {
        return repository
                .queryVideos(ProjectSortField.DateEdit, SortOrder.Desc, projects.size(), 20L)
                .map(this::appendProjects)
                .toObservable()
                .observeOn(scheduler)
                .onErrorResumeNext(e -> {
                    loadState = State.Ready;
                    runOnView(v -> v.setLoading(false));
                    showError(e);
                    return Observable.empty();
                });
    }

    private void onFetchDone(List r) {
        runOnView(v -> v.setLoading(false));
    }

    private void onFetchResult(List r) {
        runOnView(v -> pushProjects(v));
    }

    private void onCloudLoadDone(Boolean value) {
        runOnView(v -> v.setPreloaderVisible(false));
    }

    private void onProjectLoaded(OptionalValue result) {
        if (result.hasValue()) {
            projectStore.setFrom((SpeakerProject) result.getValue(), false);
        }
        runOnView(BaseView::Close);
    }

    private void pushProjectsAfterClear(ProjectListView view) {
        view.showProjects(projects);
    }

    private void onSaveAnywayDone(Boolean value) {
        runOnView(v -> v.setPreloaderVisible(false));
    }

    public void deleteProject(SpeakerProject project) {
        showMessage("Delete-Project");

        runOnView(view -> view.setPreloaderVisible(true));
        disposables
                .add(repository
                        .hideVideo(project)
                        .observeOn(scheduler)
                        .subscribe(this::onDeleteDone, this::showError));
    }

    public void loadProjectFromCloud(SpeakerProject project) {
        showMessage("Load-From-Cloud-Project");

        runOnView(view -> view.setPreloaderVisible(true));
        disposables
                .add(repository
                        .likeVideo(project)
                        .observeOn(scheduler)
                        .subscribe(this::onCloudLoadDone, this::showError));
    }

    public void loadProject(SpeakerProject project) {
        showMessage("Load-Project");

        runOnView(view -> view.setPreloaderVisible(true));
        disposables
                .add(repository
                        .findVideo(project.getId(), project.getUuid(), true)
                        .observeOn(scheduler)
                        .subscribe(this::onProjectLoaded, this::showError));
    }

    /**
     * The list is emptied and the state set to Ready before the trigger, so tryStartFetch admits
     * it even while a fetch is in flight; switchMap then disposes that older request in favour of
     * the new one from offset zero.
     */
    public void reset() {
        projects.clear();

        loadState = State.Ready;
        runOnView(this::pushProjectsAfterClear);
        refreshSubject.onNext(Boolean.TRUE);
    }

    public void refresh() {
        // The sync starts only when both checks pass, its result and errors are ignored, and the
        // list is reset at once rather than after the sync finishes.
        if (connectivity.isOfflineEnabled() && countFlow.isPremium()) {
            disposables.add(preferences2.sync(false).subscribe(value -> {}, e -> {}));
        }

        reset();
    }

    public void saveAnywayProject(SpeakerProject project) {
        showMessage("Save-Anyway-Project");

        runOnView(view -> view.setPreloaderVisible(true));
        disposables
                .add(repository
                        .saveVideo(project)
                        .observeOn(scheduler)
                        .subscribe(this::onSaveAnywayDone, this::showError));
    }

    public void saveNewProject(SpeakerProject project) {
        showMessage("Save-New-Project");

        runOnView(view -> view.setPreloaderVisible(true));
        disposables
                .add(repository
                        .showVideo(project)
                        .observeOn(scheduler)
                        .subscribe(this::onSaveNewDone, this::showError));
    }

    @Override
    public void subscribeEvents() {
        super.subscribeEvents();

        disposables
                .add(refreshSubject
                        .filter(this::tryStartFetch)
                        .doOnNext(this::onFetchStart)
                        .switchMap(this::fetchPage)
                        .observeOn(scheduler)
                        .doOnNext(this::onFetchDone)
                        .subscribe(this::onFetchResult, this::showError));

        disposables
                .add(repository
                        .observeVideoCount()
                        .filter(v -> v)
                        .observeOn(scheduler)
                        .subscribe(this::reloadAfterRefresh));

        // Requests the first page once both subscriptions are in place.
        refreshSubject.onNext(Boolean.TRUE);
    }
}
