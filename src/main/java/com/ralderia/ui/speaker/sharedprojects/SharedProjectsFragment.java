/*
 * Shows one speaker's shared projects in a list with pull-to-refresh and paging. newInstance
 * stores the speaker in the fragment arguments, and createPresenter reads it back to build a
 * ProjectsPresenter. onViewCreated wires up the adapter, a vertical layout manager, the swipe
 * handler and a scroll listener that is given the presenter's refreshSignal. The presenter calls
 * showProjects and showEmpty, which save the values in the view state and update the screen.
 * Tapping a row opens that project by its id.
 */
package com.ralderia.ui.speaker.sharedprojects;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.LoadMoreAdapter;
import app.model2.Driver;
import app.model2.SpeakerProject;
import app.navigation.Navigator;
import app.ui.base.BaseFragment;

import butterknife.BindView;

import app.di.AppComponent;
import com.ralderia.app.R;

import java.util.List;

public class SharedProjectsFragment extends BaseFragment<ProjectsView, ProjectsPresenter, ProjectsViewState> implements ProjectsView {

    //region Наблюдаемые переменные
    @BindView(R.id.SwipeRefresh) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ListView) RecyclerView listView;
    @BindView(R.id.EmptyMessage) TextView emptyMessage;
    //endregion

    //region Управляющие компоненты
    private ProjectsAdapter adapter;
    private LoadMoreAdapter.LoadMoreScrollListener scrollListener;
    //endregion



    //region Статические методы
    /**
     * Factory метод для создания экземпляра фрагмента с проектами динамика
     *
     * @param speaker Владельщец проектов
     * @return Экземпляр фрагмента
     */
    public static SharedProjectsFragment newInstance(Driver speaker) {
        Bundle args = new Bundle();
        // The Driver is stored as a Serializable under this key, and createPresenter reads it back
        // with the same key.
        args.putSerializable("SPEAKER_KEY", speaker);

        SharedProjectsFragment fragment = new SharedProjectsFragment();
        fragment.setArguments(args);

        return fragment;
    }
    //endregion

    //region Системные методы
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shared_projects, container, false);
    }
    //endregion

    //region Методы BaseFragment<ProjectsView, ProjectsPresenter, ProjectsViewState>
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Avatar requests from the rows are added to the fragment's disposables.
        adapter = new ProjectsAdapter(tracker, presenter, disposables);
        adapter.setClickListener(this::openProject);

        setLoadingListener(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(this::refreshProjects);

        // The listener receives the presenter's refreshSignal. Extra signals sent while a page is
        // loading are dropped by the presenter's gate.
        scrollListener = new LoadMoreAdapter.LoadMoreScrollListener(layoutManager, presenter.refreshSignal);
        listView.addOnScrollListener(scrollListener);
    }

    @Override
    public void initialize() {
        ((AppComponent) getAppComponent()).injectSharedProjects(presenter);
    }

    @Override
    public void showProjects(List<SpeakerProject> projects) {
        viewState.setProjects(projects);
        adapter.setProjects(projects);
    }

    @Override
    public void showEmpty(boolean empty) {
        viewState.setEmpty(empty);
        // An empty list hides the RecyclerView completely and shows the message in its place.
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyMessage.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public ProjectsPresenter createPresenter() {
        Driver speaker = (Driver)getArguments().getSerializable("SPEAKER_KEY");
        return new ProjectsPresenter(speaker);
    }

    @Override
    public ProjectsViewState createViewState() {
        return new ProjectsViewState();
    }
    //endregion

    //region Приватные методы
    private void openProject(SpeakerProject project) {
        Navigator.openSharedProject(getActivity(), project.getId());
    }

    /**
     * Метод для обновления списка проектов при "скролле" экрана вниз
     */
    private void refreshProjects() {
        // The swipe spinner stops at once, and reset then clears the list and requests the first
        // page again.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        presenter.reset();
    }

    //endregion
}
