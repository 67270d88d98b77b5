/*
 * Shows a bottom sheet of actions for one project and reports the chosen action to the host.
 * newInstance stores the project in the arguments. setupDialog inflates and binds the sheet, reads
 * the project back, and makes visible only the rows its sync state allows. A row tap maps the view
 * id to a ProjectAction, calls the listener set in onAttach and dismisses the dialog; onDetach
 * drops the listener.
 */
package com.ralderia.ui.projects;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.model2.SpeakerProject;
import app.model2.SyncStatus;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralderia.app.R;

/**
 * More options chooser
 *
 */
public class ProjectsActionDialog extends BottomSheetDialogFragment {
    /**
     * Assigned on attach and set to null in onDetach. The host must implement ProjectsActionListener, or
     * the cast in onAttach throws ClassCastException.
     */
    private ProjectsActionListener listener;
    @BindView(R.id.SyncError)
    TextView rSyncError;
    @BindView(R.id.SaveNew)
    TextView rSaveNew;
    @BindView(R.id.Open)
    TextView rOpen;
    @BindView(R.id.Share)
    TextView rShare;
    @BindView(R.id.SaveAnyway)
    TextView rSaveAnyway;
    @BindView(R.id.FromCloud)
    TextView rFromCloud;
    @BindView(R.id.Delete)
    TextView rDelete;

    /**
     * One value per action row; the FromCloud row reports LoadFromCloud.
     */
    public enum ProjectAction {
        Open,
        Share,
        SaveNew,
        SaveAnyway,
        LoadFromCloud,
        Delete
    }

    /**
     * Implemented by the host activity; it receives the project on display and the row that was
     * tapped.
     */
    public interface ProjectsActionListener {
        void onProjectAction(SpeakerProject project, ProjectAction action);
    }

    private SpeakerProject selectedProject;

    /**
     * setupDialog reads the project back from PROJECT_KEY, so the dialog has to be created here
     * rather than with the bare constructor.
     */
    public static ProjectsActionDialog newInstance(SpeakerProject project) {
        Bundle args = new Bundle();
        args.putSerializable("PROJECT_KEY", project);
        ProjectsActionDialog fragment = new ProjectsActionDialog();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Both overloads cast the same host into the same field, so when both run there is still one
     * listener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (ProjectsActionListener)activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (ProjectsActionListener)context;
    }

    /**
     * ProjectsActionDialog_ViewBinding routes the six action rows here, and SyncError gets no
     * listener. An id matching no case calls nothing, but the dialog is still dismissed. This
     * relies on selectedProject, which setupDialog sets.
     */
    @OnClick
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.Open:
                listener.onProjectAction(selectedProject, ProjectAction.Open);
                break;
            case R.id.Share:
                listener.onProjectAction(selectedProject, ProjectAction.Share);
                break;
            case R.id.SaveNew:
                listener.onProjectAction(selectedProject, ProjectAction.SaveNew);
                break;
            case R.id.SaveAnyway:
                listener.onProjectAction(selectedProject, ProjectAction.SaveAnyway);
                break;
            case R.id.FromCloud:
                listener.onProjectAction(selectedProject, ProjectAction.LoadFromCloud);
                break;
            case R.id.Delete:
                listener.onProjectAction(selectedProject, ProjectAction.Delete);
                break;
        }
        getDialog().dismiss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View v = View.inflate(getContext(), R.layout.fragment_projects_bottom_sheet, null);
        dialog.setContentView(v);
        // ButterKnife.bind fills the r-fields, which the visibility switch below needs.
        ButterKnife.bind(this, v);

        // After setContentView the view has a parent inside the sheet. That parent's layout params
        // are cast to CoordinatorLayout params to reach the behavior, and the cast throws if the
        // parent sits in another layout type.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) v.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Dragging the sheet fully down hides it; dismissing here also closes the
                    // dialog around it.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        getDialog().dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        }
        // Rows are only ever switched to VISIBLE, so a row no case names keeps the visibility the
        // layout gives it. A null sync state throws here, as a switch on a null enum does.
        selectedProject = (SpeakerProject) getArguments().getSerializable("PROJECT_KEY");
        switch (selectedProject.getSyncState()) {
            case ErrorConflict:
            case Error:
                rSyncError.setVisibility(View.VISIBLE);
                rSyncError.setText(selectedProject.getSyncError());
                // Conflict shows SaveNew, SaveAnyway, FromCloud and Open. Plain Error shows Open,
                // plus Delete for a negative id and FromCloud otherwise: id -3 gives Open and
                // Delete, while id 12 gives Open and FromCloud.
                if (selectedProject.getSyncState() == SyncStatus.ErrorConflict) {
                    rSaveNew.setVisibility(View.VISIBLE);
                    rSaveAnyway.setVisibility(View.VISIBLE);
                    rFromCloud.setVisibility(View.VISIBLE);
                    rOpen.setVisibility(View.VISIBLE);
                } else {
                    rOpen.setVisibility(View.VISIBLE);
                    if (selectedProject.getId() < 0)
                        rDelete.setVisibility(View.VISIBLE);
                    else
                        rFromCloud.setVisibility(View.VISIBLE);
                }
                break;
            // Done and Sync leave the error row untouched and offer Open, Share and Delete.
            case Done:
            case Sync:
                rOpen.setVisibility(View.VISIBLE);
                rShare.setVisibility(View.VISIBLE);
                rDelete.setVisibility(View.VISIBLE);
                break;
        }
    }
}
