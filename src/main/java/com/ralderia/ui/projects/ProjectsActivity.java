/*
 * Lists speaker projects and carries out actions on them through the presenter. Shown projects are
 * stored in both the cached view state and the adapter. Tapping a row opens ProjectsActionDialog,
 * whose choice returns through onProjectAction. Deletion takes two steps: the project is parked in
 * viewState.pendingProject while a yes/no alert is up, and onButtonClick then deletes it or drops
 * it. Scrolling to the end emits on the presenter's refreshSubject, and pull-to-refresh calls
 * presenter.refresh.
 */
package com.ralderia.ui.projects;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.model2.SpeakerProject;
import app.di.AppComponent;
import app.ui.base.AdBannerActivity;

import com.ralderia.app.AlertDialogFragment;
import com.ralderia.app.AlertUtils;
import com.ralderia.app.R;
import com.ralderia.ui.projects.share.ShareProjectFragment;

import java.util.List;

public class ProjectsActivity extends AdBannerActivity<ProjectListView, ProjectListPresenter, ProjectListCachedPresenter>
                                implements ProjectListView, ProjectsActionDialog.ProjectsActionListener, AlertDialogFragment.AlertListener {
    private ProjectsAdapter adapter;
    @BindView(R.id.List)
    RecyclerView rListView;
    @BindView(R.id.Refresh)
    SwipeRefreshLayout rRefresh;

    @Override
    public void initialize() {
        ((AppComponent)getAppComponent()).injectProjects(presenter);
    }

    @Override
    @SuppressLint("WrongViewCast")
    protected void onAdHidden() {
        // Once the ad banner is hidden, the content's bottom margin drops to 0.
        setMarginBottom(findViewById(R.id.ContentView).getLayoutParams(), 0);
    }

    @Override
    public ProjectListPresenter createPresenter() {
        return new ProjectListPresenter();
    }

    @Override
    public ProjectListCachedPresenter createViewState() {
        return new ProjectListCachedPresenter();
    }

    @Override
    public void showProjects(List<SpeakerProject> projects) {
        // viewState keeps the list as well as the adapter, so the cached state matches what the
        // screen shows.
        viewState.setProjects(projects);
        adapter.setProjects(projects);
    }

    @Override
    public void onProjectAction(SpeakerProject project, ProjectsActionDialog.ProjectAction action) {
        switch (action) {
            case Open:
                presenter.loadProject(project);
                break;
            case Share:
                pushFragment(android.R.id.content, ShareProjectFragment.newInstance(project));
                break;
            case Delete:
                // Parked in viewState until the alert is answered, since the alert callback
                // carries no project.
                viewState.pendingProject = project;
                AlertUtils.showChooseAlert(this, R.string.delete_proj_sure, R.string.yes, R.string.no);
                break;
            case SaveNew:
                presenter.saveNewProject(project);
                break;
            case SaveAnyway:
                presenter.saveAnywayProject(project);
                break;
            case LoadFromCloud:
                presenter.loadProjectFromCloud(project);
                break;
        }
    }

    private void showActionDialog(SpeakerProject project) {
        ProjectsActionDialog.newInstance(project).show(getSupportFragmentManager(), "ACTION_SHEET");
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // Runs when setContentView in onCreate sets the layout, after super.onContentChanged. The
        // list and refresh views are used here, so they must be bound by then. The adapter's row
        // callback opens the action sheet.
        setLoadingListener(adapter = new ProjectsAdapter(tracker, project -> showActionDialog(project)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rListView.setLayoutManager(layoutManager);
        rListView.setAdapter(adapter);
        rListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // firstItem is the count of attached child views, so lastVisible is the position
                // just past the last one on screen. With 20 items, 6 children and a first visible
                // position of 14, lastVisible is 20, which reaches itemCount and asks for more.
                // This fires on every scroll event while the list is at the end.
                int firstItem = layoutManager.getChildCount();
                int itemCount = layoutManager.getItemCount();
                int lastVisible = firstItem + layoutManager.findFirstVisibleItemPosition();
                // near the end of the list: ask the presenter for more
                if (lastVisible >= itemCount)
                    presenter.refreshSubject.onNext(true);
            }
        });
        rRefresh.setOnRefreshListener(() -> onRefreshDone());
    }

    /**
     * The spinner is stopped right after refresh returns, not when new data arrives.
     */
    private void onRefreshDone() {
        presenter.refresh();
        if (rRefresh.isRefreshing())
            rRefresh.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projects_list);
    }

    @Override
    public void onButtonClick(AlertDialogFragment alert, int button) {
        // Button 0 deletes the parked project, if any. Every button, 0 included, clears it, so a
        // later alert cannot act on this choice.
        if (button == 0) {
            if (viewState.pendingProject != null)
                presenter.deleteProject(viewState.pendingProject);
        }
        viewState.pendingProject = null;
    }
}
